// Stand-in for the Huan cloud SDK's virtual-app operation contract (vendor SDK, not served by any registry).
package tv.huan.cloud.inf;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import tv.huan.cloud.entity.AppOpenResult;
import tv.huan.cloud.entity.HPackageInfo;
import tv.huan.cloud.entity.LocalVirtualCache;
import tv.huan.plugin.loader.entity.InstallApkResult;

public interface IVirtualOperation {
    void backupPopApkUserData(List<LocalVirtualCache> removeDatas);

    List<HPackageInfo> getInstallApps(int type, boolean isDifference);

    void dealDifference(List<HPackageInfo> packages, int type);

    List<LocalVirtualCache> getCachedApps();

    boolean clearVirtualByType(int type, boolean enableBackUp);

    HashMap<Integer, IStrategy> getStrategies();

    void cleanCache(int type);

    void report(int type, String pkg, String appName, String version, int actionType);

    InstallApkResult install(String apkPath, int type, String apkIcon, String apkLabel);

    boolean enableVirtualComplete(String packageName);

    boolean uninstall(String packageName, int type);

    AppOpenResult openApp(String pkg, int type, Intent paramsIntent, IProgressListener listener);
}
