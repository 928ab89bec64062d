/*
 * Shows the plugin-load screen and finishes it when its positive button is clicked.
 */
package com.lorvirel.appstore.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.appstore.R;

public final class PluginLoadActivity extends AppCompatActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_plugin_load);
        Button btn = this.findViewById(R.id.btn_positive);
        // If the layout has no btn_positive view, no listener is attached and the screen must be
        // left another way, such as the back key.
        if (btn != null) {
            // The button takes focus first so a key press can trigger it at once.
            btn.requestFocus();
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCloseClicked(PluginLoadActivity.this, view);
                }
            });
        }

    }

    private static final void onCloseClicked( PluginLoadActivity activity,  View view) {
        activity.finish();
    }
}
