/*
 * Shows a small floating window over other apps each time the service is started, unless one is
 * already showing. floatView also serves as the shown flag: it is non-null while the window is
 * attached and reset to null on removal. Either button removes the window. The positive button
 * first opens CleanActivity in a new task.
 */
package com.lorvirel.appstore.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirel.appstore.newUI.CleanActivity;
import com.lanbefen.appstore.R;

public class CleanService extends Service implements View.OnClickListener {
    private WindowManager windowManager;
    private View floatView;

    @Override
    public void onCreate() { super.onCreate(); }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatView();
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatView() {
        // The window manager is fetched once and reused for every later add and remove.
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        if (floatView != null) {
            return;
        }
        // A start command while the window is shown keeps that window; otherwise a new one is
        // inflated and added.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A system alert window type draws above other apps' windows, not inside an activity.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // With BOTTOM|RIGHT gravity, x and y count inward from the right and bottom edges. The
        // window therefore sits 10 px in from the bottom-right corner.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.x = 10;
        layoutParams.y = 10;
        layoutParams.dimAmount = 0.5f;
        layoutParams.screenBrightness = 0.5f;
        // WRAP_CONTENT sizes the window to the inflated layout instead of the full screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatView = LayoutInflater.from(this).inflate(R.layout.window_clean, null);
        // Listeners are bound before addView, so the window is clickable as soon as it appears.
        bindClickListeners();
        windowManager.addView(floatView, layoutParams);
    }

    private void bindClickListeners() {
        TextView positive = (TextView) floatView.findViewById(R.id.btn_positive);
        // Focus starts on the positive button, so it is the one selected first.
        positive.requestFocus();
        positive.setOnClickListener(this);
        ((TextView) floatView.findViewById(R.id.btn_negative)).setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (view.getId() == R.id.btn_positive) {
            Intent intent = new Intent(getApplicationContext(), CleanActivity.class);
            intent.setPackage(getApplicationContext().getPackageName());
            // Required when starting an activity from a non-activity context such as a service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("goHome", "true");
            intent.putExtra("STARTUP", true);
            startActivity(intent);
        }
        // Runs for both buttons. For the positive button it runs after startActivity, so the
        // window is gone whichever button is pressed.
        removeFloatView();
    }

    /**
     * Expects floatView to be attached. Clearing the field lets the next start command add a new
     * window.
     */
    private void removeFloatView() {
        windowManager.removeView(floatView);
        floatView = null;
    }
}
