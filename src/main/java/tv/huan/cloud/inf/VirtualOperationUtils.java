/*
 * Static helpers that act on an IVirtualOperation. Cache cleanup, action reports and user-data
 * backups are routed to the IStrategy that the operation's strategy table holds for a type.
 * dealDifference reconciles locally cached virtual apps against an online HPackageInfo list,
 * uninstalling mismatches through ApkLoader and dropping their records through VControlUtils.
 * isAppComplete checks that a package is installed and that its unpacked directory has content.
 */
package tv.huan.cloud.inf;

import java.io.File;
import java.util.List;

import tv.huan.cloud.VirtualControl;
import tv.huan.cloud.entity.HPackageInfo;
import tv.huan.cloud.entity.LocalVirtualCache;
import tv.huan.cloud.impl.VControlUtils;
import tv.huan.cloud.impl.VPathUtils;
import tv.huan.cloud.utils.ConvertUtils;
import tv.huan.cloud.utils.LogUtils;
import tv.huan.cloud.utils.PackageUtils;
import tv.huan.plugin.loader.ApkLoader;

/**
 * Description: IVirtualOperation 接口工具类
 */
public final class VirtualOperationUtils {

    /**
     * 交给对应类型的策略清理缓存
     */
    public static void cleanCache(IVirtualOperation operation, int type) {
        // Nothing happens when there is no strategy table or no strategy for type; the strategy
        // receives every cached app plus the type and does its own selection.
        if (operation.getStrategies() == null) {
            return;
        }
        IStrategy strategy = operation.getStrategies().get(type);
        if (strategy != null) {
            strategy.cleanCache(operation.getCachedApps(), type);
        }
    }


    /**
     * 检测本地虚拟应用缓存与线上名单是否一致，不一致时直接卸载删除。
     */
    public static void dealDifference(IVirtualOperation operation, List<HPackageInfo> infos, int type) {
        LogUtils.e("dealDifference -- type = " + type);
        try {
            // The predicate matches caches whose type differs from type; ConvertUtils decides
            // which caches reach the action. Any Exception from the helper or the action is caught
            // below and only logged, so the method never throws one.
            ConvertUtils.filterNotWithDo(operation.getCachedApps(),
                    (cache) -> cache.getType() != type,
                    (hCache) -> {
                        if (infos != null) { // 检测本地缓存与线上是否一致
                            HPackageInfo probe = new HPackageInfo();
                            probe.setPackageName(hCache.getPackageName());
                            probe.setType(type);
                            probe.setVersionCode(hCache.getVersionCode());
                            // Lookup goes through HPackageInfo equality. probe carries package
                            // name, type and version code for whichever fields that equality
                            // compares.
                            boolean needUninstallApp = infos.indexOf(probe) == -1;
                            if (!needUninstallApp) {
                                // A cache at version 3 against an online entry at version 4 ends
                                // up uninstalled: either equality already misses it, or this
                                // comparison flags it.
                                HPackageInfo onlineInfo = infos.get(infos.indexOf(probe));
                                if (onlineInfo.getVersionCode() != hCache.getVersionCode()) {
                                    needUninstallApp = true;
                                } else {
                                    LogUtils.e("recoveryCacheJson - " + hCache.getPackageName() + " | " + "在本地的虚拟应用缓存与线上的一致，无需处理");
                                }
                            }
                            if (needUninstallApp) {
                                // 与线上不一致时，直接卸载并移除该记录
                                LogUtils.e("recoveryCacheJson - " + hCache.getPackageName() + " | " + "在本地的虚拟应用缓存与线上的不一致，直接卸载删除");
                                // The uninstall result is only logged; VControlUtils removes the
                                // cache record even when uninstalling fails.
                                boolean uninstalled = ApkLoader.getInstance().uninstallApp(hCache.getPackageName());
                                LogUtils.e("recoveryCacheJson - " + hCache.getPackageName() + " | " + "卸载删除结果 : " + uninstalled);
                                VControlUtils.removeCacheApp(hCache.getPackageName(), hCache.getType(), true);
                            }
                        } else {
                            // With no online list at all, every cache passed to the action is
                            // uninstalled and dropped.
                            LogUtils.e("recoveryCacheJson - " + hCache.getPackageName() + " | " + "在本地的虚拟应用缓存与线上的不一致，直接卸载删除");
                            boolean uninstalled = ApkLoader.getInstance().uninstallApp(hCache.getPackageName());
                            LogUtils.e("recoveryCacheJson - " + hCache.getPackageName() + " | " + "卸载删除结果 : " + uninstalled);
                            VControlUtils.removeCacheApp(hCache.getPackageName(), hCache.getType(), true);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e("dealDifference -- error : " + e.getLocalizedMessage());
        }
    }

    /**
     * 判断虚拟 app 是否完整
     */
    public static boolean isAppComplete(IVirtualOperation operation, String packageName) {
        // Every check must hold: ApkLoader reports the package installed, the unpacked app
        // directory exists, PackageUtils finds it non-empty, and listFiles returns at least one
        // entry; listFiles gives null when the path is not a readable directory.
        boolean isCacheInstall = ApkLoader.getInstance().checkAppInstalled(packageName);
        LogUtils.e("openApp :: virtual 检查app运行环境是否完整：" + isCacheInstall);
        File appDir = VPathUtils.getAppDir(packageName);
        boolean isDirectoryEmpty = PackageUtils.isDirectoryEmpty(appDir);
        boolean hasLibs = isCacheInstall && appDir.exists() && !isDirectoryEmpty && appDir.listFiles() != null && appDir.listFiles().length > 0;
        LogUtils.e("openApp ：检查 appDir 解压目录是否存在: hasLibs = " + hasLibs);
        return hasLibs;
    }

    /**
     * 上报事件信息
     */
    public static void reportAction(IVirtualOperation operation, int type, String packageName, String appName, String versionName, int status) {
        // Skips silently when there is no strategy table, no strategy for type, or no config to
        // supply the device id.
        if (operation.getStrategies() == null) {
            return;
        }
        IStrategy strategy = operation.getStrategies().get(type);
        if (strategy != null && null != VirtualControl.getHolder().getConfig()) {
            strategy.reportAction(VirtualControl.getHolder().getConfig().getDeviceId(), type, packageName, appName, versionName, status);
        }
    }

    /**
     * 备份并删除【要删除队列】中应用的数据
     */
    public static void backupAndRemoveCachedData(IVirtualOperation operation, List<LocalVirtualCache> delPckList) {
        // A null or empty queue, or a missing or empty strategy table, makes this a no-op.
        if (null != delPckList && !delPckList.isEmpty()) {
            LogUtils.e("backupPopApkUserData -- 备份移除缓存队列的应用数据到指定路径 -- ");
            // 获取策略
            if (operation.getStrategies() == null || operation.getStrategies().isEmpty()) {
                return;
            }
            for (LocalVirtualCache item : delPckList) {
                IStrategy strategy = operation.getStrategies().get(item.getType());
                File appDataDir = VPathUtils.getAppDataDir(item.getPackageName());
                // The data folder is deleted only after a successful backup. It stays when the
                // backup fails or no strategy exists for the item's type.
                if (appDataDir.exists()) { // 如果存在应⽤数据，进⾏备份操作
                    if (strategy != null) {
                        LogUtils.e("backupPopApkUserData -- 执行备份，备份后删除");
                        // operation.report gets status 5 after a successful backup and 6 after a
                        // failed one; an item without a data directory is skipped with no report.
                        boolean isSuccess = strategy.backupUserData(item.getPackageName(), appDataDir.getAbsolutePath());
                        if (isSuccess) {
                            operation.report(item.getType(), item.getPackageName(), item.getAppName(), item.getVersionName(), 5);
                            PackageUtils.deleteFolder(appDataDir);
                        } else {
                            operation.report(item.getType(), item.getPackageName(), item.getAppName(), item.getVersionName(), 6);
                        }
                    }
                }
            }
        }
    }
}
