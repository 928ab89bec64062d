/*
 * Base application that runs app-wide start-up and activity tracking in the main process only. Its
 * own lifecycle callback, installed by initApp, records each created activity, counts started
 * minus stopped activities to detect moving between foreground and background, and reports
 * resumes. The overridden registerActivityLifecycleCallbacks wraps every callback. Plugin-runtime
 * activities reach only the bookkeeping of that own callback. clearActivityStack finishes the
 * recorded activities. Subclasses supply initCore, plus optional hooks for other processes and for
 * entering the background.
 */
package com.lorvirel.appstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.appstore.download.TaskManager;
import com.lorvirel.appstore.newUI.HomeActivity;
import com.lorvirel.appstore.router.RouterInitializer;
import com.lorvirel.appstore.utils.ActivityTracker;
import com.lorvirel.appstore.utils.DeviceUserInfoUtil;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.PackageUtil;
import com.lorvirel.appstore.utils.ProcessUtil;
import com.lorvirel.appstore.utils.WebViewHooker;
import com.lorvirel.appstore.utils.permission.PermissionManager;
import com.lorvirel.appstore.widget.video.list.PageListPlayManager;
import com.lorvirel.common.network.encode.EncodeUtils;
import com.lanbefen.appstore.R;
import com.lanbefen.plugin.core.introduce_host_lib.PluginHost;

import java.util.ArrayList;

import tv.lanbefen.base_lib.irouter.Router;

public abstract class BaseApplication extends Application {

    /**
     * One simple class name per created, not yet destroyed activity; duplicates are allowed, and
     * each removal takes out the first equal name.
     */
    public final ArrayList<String> activityNames = new ArrayList<>();
    /**
     * Live activities in creation order; null until the first creation and reset to null whenever
     * it empties, so readers must check for null.
     */
    protected ArrayList<Activity> activityStack;

    private int startedCount; // 记录已开启的 Activity 个数，用于判断程序在前台还是后台
    /**
     * Callback built in registerLifecycleCallbacks; the registration override compares against it
     * by identity to decide which wrapper also tracks plugin activities.
     */
    private ActivityLifecycleCallbacks ownCallbacks;
    /**
     * Set true when the started count drops to 0 and false when it climbs back to 1.
     */
    public boolean inBackground = false;

    private void addActivity(Activity activity) {
        activityNames.add(activity.getClass().getSimpleName());
        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }
        activityStack.add(activity);
    }

    private void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
            // Resetting to null makes an empty stack look the same as before any activity was
            // created.
            if (activityStack.size() == 0) {
                activityStack = null;
            }
        }
        activityNames.remove(activity.getClass().getSimpleName());
    }

    private void trackResumed() {
        ActivityTracker.Companion.getInstance().trackResumed();
    }

    private void onAppForeground() {
        // A new activity normally starts before the previous one stops, so switching screens moves
        // the count 1→2→1 and never fires either transition.
        startedCount++;
        if (startedCount == 1) { // 应用回到前台
            inBackground = false;
            TaskManager.Companion.getInstance().cancelExitJob();
        }
    }

    private void onAppBackground() {
        startedCount--;
        if (startedCount == 0) { // 程序回到后台了
            inBackground = true;
            // The subclass hook runs first, before the list player is recycled and checkAndExit is
            // called.
            onEnterBackground();
            PageListPlayManager.Companion.getInstance().recyclePlayer();
            TaskManager.Companion.getInstance().checkAndExit(true);
        }
    }

    private void registerLifecycleCallbacks() {
        // ownCallbacks is assigned while the argument is evaluated, before the overridden
        // registerActivityLifecycleCallbacks runs, so that override recognises it; registering it
        // any other way would stop plugin tracking.
        registerActivityLifecycleCallbacks(ownCallbacks = new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Android 8.0 throws when a translucent activity requests a fixed orientation, so
                // those activities keep their own and all others are forced to landscape.
                if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && DeviceUtil.isActivityTranslucent(activity)
                )) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                onAppForeground();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                trackResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                onAppBackground();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in every process, before the main-process check.
        boot.context.ContextInitializer.init(this);

        if (!ProcessUtil.instance.isMainProcess(this)) {
            onOtherProcessAttach();
        }
    }

    protected void onOtherProcessAttach() {

    }

    public void clearActivityStack(Boolean isComplete) {
        Log.v("clearActivityStack", "isComplete " + isComplete);
        try {
            if (activityStack != null && activityStack.size() != 0) {
                // With isComplete true and a permission request pending, only the pending flag is
                // cleared and no activity is finished.
                if (isComplete && PermissionManager.Companion.getInstance().isPendingRequest()) {
                    PermissionManager.Companion.getInstance().setPendingRequest(false);
                    return;
                }
                // finish() does not remove the entry here; removal happens later in the destroyed
                // callback, so indexing over the live list stays stable.
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity activity = activityStack.get(i);
                    String homeName;
                    // When isComplete is false and the first activity is the package's launcher
                    // activity, it is told to go back to the launcher instead of being finished.
                    if (i == 0 && !isComplete && !TextUtils.isEmpty(
                            homeName = PackageUtil.INSTANCE.getLauncherActivityName(this, getPackageName()))
                            && activity.getClass().getName().equals(homeName)) {
                        ((HomeActivity) activity).onBackToLauncher();
                    } else {
                        activity.finish();
                    }
                }
            }
        } catch (Throwable e) {
            // Any error ends the loop, so activities after the failing one stay open.
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list itself, or null when no activity is recorded.
     */
    public ArrayList<Activity> getActivityStack() {
        return activityStack;
    }

    protected void initApp() {
        WebViewHooker.hookWebView(this);

        initCore();
        DeviceUserInfoUtil.INSTANCE.initDeviceInfo(this);

        // initApp is reached from onCreate only in the main process, so only that process tracks
        // activities and the foreground count.
        registerLifecycleCallbacks();
        // The plugin upgrade manager keeps its parts under the app's files folder.
        app.upgrade.UpgradeManager.INSTANCE.initialize(getFilesDir().getAbsolutePath());
        // The server, report and plugin addresses saved under service_config (defaults on the first run).
        com.lorvirel.appstore.json.GlobalConfig.INSTANCE.initGlobalServices();
        com.lorvirel.appstore.service.InitLauncher.Companion.getInstance().startInitialization(
                this,
                "application_create");
        // Plugin host and router failures are printed and swallowed, so application start-up still
        // completes.
        try {
            PluginHost.init(this, false);
            Router.init(new RouterInitializer());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the main process runs the full initialization.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!ProcessUtil.instance.isMainProcess(this)) {
            onOtherProcessCreate();
            return;
        }
        // Initialized with a string resource before initApp, so every step in initApp can already
        // use EncodeUtils.
        EncodeUtils.init(getString(R.string.publicK));
        initApp();
    }

    protected void onOtherProcessCreate() {

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.v("BaseApplication", "onLowMemory ");
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.v("BaseApplication", "onTrimMemory " + level);
    }

    /**
     * True before the first start and whenever every started activity has stopped again.
     */
    public Boolean isNoActivityStarted() {
        return startedCount == 0;
    }

    /**
     * Called once per move to the background, when the started count reaches 0, before the player
     * is recycled.
     */
    protected void onEnterBackground() {

    }

    /**
     * Subclass start-up, called from initApp after the WebView hook and before device info is
     * loaded.
     */
    public abstract void initCore();

    /**
     * Every callback registered on this application is wrapped, including ones registered by
     * libraries. Host activities pass through unchanged. Plugin activities skip the wrapped
     * callback; only the wrapper around this class's own callback updates the activity list,
     * resume tracking and foreground count for them. Pause and save-state events of plugin
     * activities are dropped.
     */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Decided once per registration by identity; only the wrapper around the callback built in
        // registerLifecycleCallbacks handles plugin activities, and every other wrapper ignores
        // them.
        final boolean tracksPlugins = callback == ownCallbacks;
        super.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                if (isHostActivity(activity)) {
                    callback.onActivityCreated(activity, bundle);
                } else if (tracksPlugins) {
                    addActivity(activity);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (isHostActivity(activity)) {
                    callback.onActivityDestroyed(activity);
                } else if (tracksPlugins) {
                    removeActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (isHostActivity(activity)) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (isHostActivity(activity)) {
                    callback.onActivityResumed(activity);
                } else if (tracksPlugins) {
                    trackResumed();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                if (isHostActivity(activity)) {
                    callback.onActivitySaveInstanceState(activity, bundle);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (isHostActivity(activity)) {
                    callback.onActivityStarted(activity);
                } else if (tracksPlugins) {
                    // Plugin starts and stops feed the same counter as host ones, so moving
                    // between a host screen and a plugin screen keeps the app in the foreground.
                    onAppForeground();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (isHostActivity(activity)) {
                    callback.onActivityStopped(activity);
                } else if (tracksPlugins) {
                    onAppBackground();
                }
            }

            // Activities of the plugin runtime are only tracked, never passed to the wrapped callback.
            private boolean isHostActivity(Activity activity) {
                // Prefix match on the full class name, so any class in that package or its
                // subpackages counts as a plugin activity.
                return !(activity.getClass().getName().startsWith("com.lanbefen.plugin.plugin_runtime"));
            }
        });
    }
}
