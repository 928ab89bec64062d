/*
 * Receives activity-manager process callbacks and acts only when a process under this app's uid,
 * other than the current process, loses its foreground activities. In that case it asks ApkLoader
 * whether isBAppRunning reports a pid. If it does, it calls killBServerPid and killBAppProcess,
 * then tells the UnregisterListener to detach this observer. The remaining callbacks do nothing.
 */
package com.lorvirel.appstore.utils.virtual;

import android.app.IProcessObserver;
import android.content.Context;
import android.os.RemoteException;

import com.lorvirel.common.ext.Logger;

import tv.huan.plugin.loader.ApkLoader;

/**
 *  进程的监听,监听虚拟环境的生命周期
 */


public class ProcessObservable extends IProcessObserver.Stub {
    private final Context context;
    private final UnregisterListener unregisterListener;

    public interface UnregisterListener {
        void unregister();
    }

    public ProcessObservable(Context context, UnregisterListener listener) {
        this.context = context;
        this.unregisterListener = listener;
    }

    @Override
    public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities)
            throws RemoteException {
        // Logged before any filtering, so every callback shows up, including callbacks for other
        // apps' processes.
        Logger.INSTANCE.netD("onForegroundActivitiesChanged0  uid:" + uid + "  pid:" + pid + "  "
                + foregroundActivities, true);
        // 不是我们自己的进程，我们就不管
        if (uid != android.os.Process.myUid())
            return;

        Logger.INSTANCE.netD("onForegroundActivitiesChanged1  uid:" + uid + "  pid:" + pid + "  "
                + foregroundActivities, true);

        // 只处理退到后台的情况
        if (foregroundActivities)
            return;

        // The current process moving to the background is ignored; only another process of the
        // same uid counts.
        if (pid == android.os.Process.myPid())
            return;

        // 判断退出的进程 有没有启动BApplication
        int cloudPid = ApkLoader.getInstance().isBAppRunning(context);
        Logger.INSTANCE.netD("onForegroundActivitiesChanged  cloudPid:" + cloudPid, true);
        // Any value other than -1 is treated as a running BApp. Both kills happen before the
        // listener is asked to unregister.
        if (cloudPid != -1) {
            // 处理BApplication的死亡
            ApkLoader.getInstance().killBServerPid(context);
            ApkLoader.getInstance().killBAppProcess(context);
            unregisterListener.unregister();
            Logger.INSTANCE.netD("cloudApp isBl killed", true);
        }
    }


    @Override
    public void onProcessDied(int pid, int uid) throws RemoteException {

    }


    public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
        // 未使用
    }

    public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
        // 未使用
    }

    public void onProcessStateChanged(int pid, int uid, int procState) {
        // 未使用

    }

    public void onImportanceChanged(int pid, int uid, int importance) {
        // 未使用

    }
}
