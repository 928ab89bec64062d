/*
 * Shows a loading screen with the target app's label while the wrapped intent is started through
 * BlackBoxCore's activity manager on a background thread. launch packs the intent, its package and
 * the user id into extras and opens this activity in a new task from the core context. onCreate
 * reads them back and finishes if the intent or the package info is missing. After the first
 * pause, the next resume finishes the screen. onStop clears the handler, finishes and dismisses
 * SystemWindow.
 */
package top.drararen.blackbox.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import top.drararen.blackbox.BlackBoxCore;
import top.drararen.blackbox.R;
import top.drararen.blackbox.utils.Slog;

public class VirtualLauncherActivity extends Activity {

    public static final String TAG = "VirtualLauncherActivity";

    public static final String KEY_INTENT = "launch_intent";
    public static final String KEY_PKG = "launch_pkg";
    public static final String KEY_USER_ID = "launch_user_id";

    /**
     * The handler is static and shared by every instance, so onStop's clear drops any toast still
     * pending.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private boolean isRunning = false;
    private boolean enableSystemWindow;

    private static final boolean isAppStore = true;

    public static void launch(Intent intent, int userId) {
        Intent launchIntent = new Intent();
        launchIntent.setClass(BlackBoxCore.getContext(), VirtualLauncherActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra(KEY_INTENT, intent);
        // The package comes from getPackage, so an intent addressed only by component passes null
        // to onCreate's lookup.
        launchIntent.putExtra(KEY_PKG, intent.getPackage());
        launchIntent.putExtra(KEY_USER_ID, userId);

        BlackBoxCore.getContext().startActivity(launchIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Intent launchIntent = intent.getParcelableExtra(KEY_INTENT);
        String pkg = intent.getStringExtra(KEY_PKG);
        // If the extra is absent, the user id defaults to 0.
        int userId = intent.getIntExtra(KEY_USER_ID, 0);

        PackageInfo packageInfo = BlackBoxCore.getBPackageManager().getPackageInfo(pkg, 0, userId);
        if (packageInfo == null) {
            Slog.e(TAG, pkg + " not installed!");
            finish();
            return;
        }
        String name = (String) packageInfo.applicationInfo.loadLabel(BlackBoxCore.getPackageManager());
        Log.d(TAG, "onCreate: enableSystemWindow = " + enableSystemWindow);

        setContentView(R.layout.virtual_activity_launcher_appstore);
        TextView tip = findViewById(R.id.app_name);
        tip.setText("正在从云端加载 " + name);

        // Starting off the main thread lets the loading layout draw while the launch proceeds.
        new Thread(() -> BlackBoxCore.getBActivityManager().startActivity(launchIntent, userId)).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first pause, typically when the launched app covers this screen, marks the launch as
        // underway.
        isRunning = true;

        // The toast appears after 3000 ms, unless onStop clears the handler before then.
        if (isAppStore)
            handler.postDelayed(() -> Toast.makeText(VirtualLauncherActivity.this, "云应用打开中，请耐心等待～", Toast.LENGTH_LONG).show(), 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after a pause means the launch already happened, so the screen closes
        // instead of showing again.
        if (isRunning) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        finish();
        Log.d(TAG, "onStop: dismiss");
        SystemWindow.get().dismiss();
    }
}
