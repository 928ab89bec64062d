/*
 * Polls every five seconds on the main thread for the host process whose name ends in ":p0", and
 * stops the watched package once that process is found but is neither visible nor foreground.
 * doWatcher queues the first poll and a one-shot 60-second timeout check. Each poll in listen
 * queues the next one through loop, so polling runs as a chain of delayed messages. All state
 * lives in the static handler's queue, which every caller shares. close, a background stop, or a
 * timeout that finds nothing running clears that whole queue and so ends the chain.
 */
package top.drararen.blackbox.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import top.drararen.blackbox.BlackBoxCore;

public class ProcessWatcher {

    private static final String TAG = "ProcessWatcher";
    /**
     * Messages are dispatched by what: poll messages carry the package name in obj, and timeout
     * messages carry nothing.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_INTERVAL:
                    listen((String) msg.obj);
                    break;
                case FLAG_TIMEOUT:
                    // Polling ends here only when isBAppRunning returns -1. Otherwise it keeps
                    // going past 60 seconds with no further timeout check.
                    if (BlackBoxCore.get().isBAppRunning(BlackBoxCore.getContext()) == -1) {
                        Log.e(TAG, "loop:  p0 进程未存活，轮询超时");
                        // A null token removes every pending message and callback on this handler,
                        // including the next queued poll.
                        handler.removeCallbacksAndMessages(null);
                    }
                    break;
            }
        }
    };


    /**
     * With polls five seconds apart and a 60000 ms timeout, about twelve polls run before the
     * timeout check.
     */
    private static final long INTERVAL_TIME = 5000L;
    private static final int FLAG_INTERVAL = 1;
    private static final int FLAG_TIMEOUT = 2;
    private static final long MAX_TIMEOUT = 60000L;
    private static volatile ProcessWatcher instance;

    private ProcessWatcher() {
    }

    public static ProcessWatcher get() {
        return getInstance();
    }

    /**
     * Double-checked locking on a volatile field means at most one instance is created, even
     * across threads.
     */
    private static ProcessWatcher getInstance() {
        if (instance == null) {
            synchronized (ProcessWatcher.class) {
                if (instance == null) {
                    instance = new ProcessWatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 轮询执行
     *
     * @param packageName 包名
     */
    private static void loop(String packageName) {
        Log.e(TAG, "loop: 开启轮询");
        Message message = Message.obtain();
        message.what = FLAG_INTERVAL;
        message.obj = packageName;
        handler.sendMessageDelayed(message, INTERVAL_TIME);
    }

    /**
     * 监听 p0 进程状态
     *
     * @param packageName 包名
     */
    private static void listen(String packageName) {
        // Returning before loop ends the chain, so a null or empty name never reschedules.
        if (TextUtils.isEmpty(packageName)) return;

        // The value stays -1 when the system service, the process list or a matching name is
        // missing.
        int p0RunningStatus = -1;
        ActivityManager activityManager = (ActivityManager) BlackBoxCore.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                String p0ProcessName = BlackBoxCore.get().getHostPackageName() + ":p0";
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(p0ProcessName)) {
                        p0RunningStatus = appProcess.pid;
                        int importance = appProcess.importance;
                        // Any other importance level, such as service or cached, counts as
                        // background.
                        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE ||
                                importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            Log.e(TAG, "startWatcher: p0 进程存活在前台");
                        } else {
                            Log.e(TAG, "startWatcher: p0 进程退到后台, 杀进程");
                            BlackBoxCore.get().stopPackage(packageName, 0);
                            handler.removeCallbacksAndMessages(null);
                            // Returning here skips loop, so no further poll is queued after the
                            // stop.
                            return;
                        }
                        break;
                    }
                }
            }
        }

        // A missing process is only logged, and polling continues below.
        if (p0RunningStatus == -1) {
            Log.e(TAG, "startWatcher: p0 进程不存在");
        }

        loop(packageName);
    }

    public void close() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * 监听应用是否处于后台
     *
     * @param packageName 应用包名
     */
    public void doWatcher(String packageName) {
        // Each call starts another independent chain plus another timeout, so repeated calls poll
        // in parallel.
        loop(packageName);
        Message message = Message.obtain();
        message.what = FLAG_TIMEOUT;
        handler.sendMessageDelayed(message, MAX_TIMEOUT);
    }
}
