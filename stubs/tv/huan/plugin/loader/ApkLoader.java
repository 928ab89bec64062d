// Stand-in for the Huan virtual-app loader (a virtual-app runtime over the BlackBox engine; vendor, not served by
// any registry). No virtual environment exists here: nothing installs, opens or runs, nothing is reported as running.
package tv.huan.plugin.loader;

import android.content.Context;
import android.content.Intent;

import top.drararen.blackbox.manager.BlackBoxAdapter;
import tv.huan.plugin.loader.entity.InstallApkResult;

public class ApkLoader {
    private static final ApkLoader INSTANCE = new ApkLoader();
    private static final String NOT_AVAILABLE = "virtual environment not available";

    public static ApkLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, BlackBoxAdapter adapter) {
    }

    public void applicationOnCreate(Context context) {
    }

    public InstallApkResult installApp(String apkPath) {
        return InstallApkResult.create(false, -1, NOT_AVAILABLE);
    }

    public boolean uninstallApp(String packageName) {
        return false;
    }

    public boolean checkAppInstalled(String packageName) {
        return false;
    }

    public boolean openApp(String packageName) throws StartAppException {
        throw new StartAppException(NOT_AVAILABLE);
    }

    public boolean startApp(Intent intent) throws StartAppException {
        throw new StartAppException(NOT_AVAILABLE);
    }

    /** -1: no virtual app process is running. */
    public int isBAppRunning(Context context) {
        return -1;
    }

    public void killBAppProcess(Context context) {
    }

    public void killBServerPid(Context context) {
    }

    /** No virtual server runs, so it never holds the app from exiting. */
    public boolean checkBServerEnableExit(Context context) {
        return true;
    }
}
