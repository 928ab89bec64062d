/*
 * Manages apps that run inside an ApkLoader plugin environment: it installs, opens, uninstalls and
 * clears them, grouped by an integer type that selects an IStrategy from the init config. init
 * must run first; it stores the config, hands the context to VControlUtils, loads the RSA keys and
 * starts each strategy's own init on a background pool. Operations that need a strategy check the
 * SDK level, the strategy, its init params and, if the strategy asks, the network. They then read
 * the per-type cache.json that the strategy restores. Each writes cache.json back locally, uploads
 * it through the strategy, and reports a numeric action code. State is shared through the
 * singleton's config, VControlUtils' static context and per-package and per-type folders on disk.
 */
package tv.huan.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tv.huan.cloud.entity.AppOpenResult;
import tv.huan.cloud.entity.Error;
import tv.huan.cloud.entity.HPackageInfo;
import tv.huan.cloud.entity.LocalVirtualCache;
import tv.huan.cloud.entity.VCacheInfo;
import tv.huan.cloud.impl.VControlUtils;
import tv.huan.cloud.impl.VPathUtils;
import tv.huan.cloud.inf.IProgressListener;
import tv.huan.cloud.inf.IStrategy;
import tv.huan.cloud.inf.IVirtualOperation;
import tv.huan.cloud.inf.VirtualOperationUtils;
import tv.huan.cloud.manager.SimulationProgressManager;
import tv.huan.cloud.utils.ConvertUtils;
import tv.huan.cloud.utils.LogUtils;
import tv.huan.cloud.utils.NetworkUtil;
import tv.huan.cloud.utils.PackageUtils;
import tv.huan.cloud.utils.RsaUtils;
import tv.huan.cloud.utils.ThreadPoolUtils;
import tv.huan.plugin.loader.ApkLoader;
import tv.huan.plugin.loader.StartAppException;
import tv.huan.plugin.loader.entity.InstallApkResult;

/**
 * Singleton entry point for the virtual app operations; several interface methods only forward to
 * VirtualOperationUtils with this instance, so those helpers can reach the config and the other
 * operations.
 */
public class VirtualControl implements IVirtualOperation {

    /**
     * Holder idiom: the JVM creates Instance when Holder is first loaded, which happens on the
     * first getHolder call, and class initialization guarantees a single construction even across
     * threads.
     */
    private static class Holder {
        static VirtualControl Instance = new VirtualControl();
    }

    public static VirtualControl getHolder(){
        return Holder.Instance;
    }

    /**
     * Private so that Holder.Instance stays the only instance.
     */
    private VirtualControl() {
    }

    /**
     * Null until init succeeds; getInstallApps, clearVirtualByType, install, uninstall and openApp
     * test for null and return a failure value instead of throwing.
     */
    private VirtualInitConfig mConfig;

    public VirtualInitConfig getConfig() {
        return mConfig;
    }

    /**
     * Validation comes before any assignment, so a rejected call leaves the previous config, log
     * flag and keys untouched. Callers get IllegalArgumentException for an SDK below 5.0, a null
     * config or an empty strategy map.
     */
    public void init(Context context, VirtualInitConfig config) throws IllegalArgumentException{
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new IllegalArgumentException("BlackBox Only supports Android 5.0 and above!");
        }
        if (config == null) {
            throw new IllegalArgumentException("config must not be null");
        }
        // Operations look strategies up by their type key, so at least one entry is required.
        if (config.getStrategies() == null || config.getStrategies().isEmpty()) {
            throw new IllegalArgumentException("please config virtual operation strategy with your type");
        }

        this.mConfig = config;
        // Global switch read by LogUtils for every later log call.
        LogUtils.isDebug = config.isOpenLog();
        // Must come before the operations run: install, uninstall and openApp read
        // VControlUtils.sContext for network checks and process control.
        VControlUtils.init(context);
        //init rsa key
        RsaUtils.initKey(
                context.getString(R.string.public_key),
                context.getString(R.string.privacy_key)
        );
        //异步调用init
        if (config.getStrategies() != null) {
            // Strategy init runs on the cached pool, so init returns before these finish. An
            // exception thrown by one strategy's init ends the loop, and strategies later in map
            // order are then not initialized.
            ThreadPoolUtils.executeByCached(new ThreadPoolUtils.BaseSimpleBaseTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    for (Map.Entry<Integer,IStrategy> entry : config.getStrategies().entrySet()) {
                        entry.getValue().init();
                    }
                    return null;
                }

                // Nothing is signalled when all strategies finish.
                @Override
                public void onSuccess(Void v) {
                }
            });
        }

    }

    /**
     * Called from install and openApp on a background thread with the entries that pushCacheApp
     * evicted from the local cache queue.
     */
    @Override
    public void backupPopApkUserData(List<LocalVirtualCache> removeDatas) {
        VirtualOperationUtils.backupAndRemoveCachedData(this,removeDatas);
    }

    /**
     * Returns null when the SDK is below 5.0, there is no config, the type has no strategy, its
     * params are invalid or cache.json cannot be parsed. Otherwise it returns the app list of that
     * type's cache.json.
     */
    @Override
    public List<HPackageInfo> getInstallApps(int type, boolean isDifference) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.e("getInstallApps : 当前 Android 版本低于 5.0，不显示应用");
            return null;
        }

        IStrategy strategy = null;
        if (getStrategies() != null) {
            strategy = getStrategies().get(type);
        } else {
            return null;
        }

        if (strategy == null) {
            return null;
        }

        if (!strategy.checkValidInitParams()) {
            LogUtils.e("getInstallApps :: strategy init params is not valid,please check your config!");
            return null;
        }

        // One cache.json per type; the strategy first writes its stored copy to this path.
        File cacheFile = VPathUtils.getCacheJsonByType(type);
        boolean recoverySuccess = strategy.recoveryCacheJson(
                cacheFile.getAbsolutePath()
        );
        LogUtils.e("recoveryCacheJson - " + cacheFile.getAbsolutePath() + " | result = " + recoverySuccess);
        // The file is parsed even when recovery returned false, so a copy already on disk still
        // serves the list.
        VCacheInfo cacheInfo = VControlUtils.getCacheJson(cacheFile.getAbsolutePath());
        if (cacheInfo == null) {
            return null;
        }

        //同步的话,本地cache进行一次初始化
        if (isDifference) {
            // install, uninstall and openApp all pass true, so every one of them reconciles this
            // list before using it.
            dealDifference(cacheInfo.getApps(),type);
        }

        return cacheInfo.getApps();
    }

    @Override
    public void dealDifference(List<HPackageInfo> packages,int type) {
        VirtualOperationUtils.dealDifference(this,packages,type);
    }

    @Override
    public List<LocalVirtualCache> getCachedApps() {
        return VControlUtils.getCacheApps();
    }

    /**
     * Removes every locally cached app of one type, optionally backing up its user data first. It
     * then wipes the type's folder and cache. Returns false only for an SDK below 5.0 or a missing
     * config or strategy; per-app failures are logged and do not change the result.
     */
    @Override
    public boolean clearVirtualByType(int type, boolean enableBackUp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.e("clearType :: BlackBox Only supports Android 5.0 and above!");
            return false;
        }
        if (mConfig == null || mConfig.getStrategy(type) == null) {
            LogUtils.e("clearType :: get match strategy is null, Please check your config strategies");
            return false;
        }

        IStrategy strategy = mConfig.getStrategy(type);

        // Only entries whose type matches are touched; apps cached under other types keep their
        // data.
        List<LocalVirtualCache> dataList = getCachedApps();
        //遍历本地已安装APP,进行移除操作
        if (dataList != null && !dataList.isEmpty()) {
            for (LocalVirtualCache localVirtualCache : dataList) {
                //check pkg type
                if (localVirtualCache.getType() == type) {
                    LogUtils.e("clearType :: start remove virtual cache : [ packageName = " + localVirtualCache.getPackageName() + " | type = " + localVirtualCache.getType() + " ]");
                    VControlUtils.removeCacheApp(localVirtualCache.getPackageName(), type, true);
                    // The backup result is only logged, so a failed backup does not stop the
                    // uninstall below.
                    if (strategy != null && enableBackUp) {
                        //backup userdata
                        boolean result = strategy.backupUserData(
                                localVirtualCache.getPackageName(),
                                VPathUtils.getAppDataDir(localVirtualCache.getPackageName()).getAbsolutePath()
                        );
                        LogUtils.e("clearType :: backupUserData result : " + result);
                    }
                    boolean removeResult = ApkLoader.getInstance().uninstallApp(localVirtualCache.getPackageName());
                    LogUtils.e("clearType :: clear app virtual data result = " + removeResult);
                }
            }
        }

        // The folder is deleted and recreated only if it already exists, so a missing folder stays
        // missing.
        File typeRootFolder = VPathUtils.getTypeRootDir(type);
        if (typeRootFolder.exists()) {
            PackageUtils.deleteFolder(typeRootFolder);
            //重新创建
            typeRootFolder.mkdirs();
            LogUtils.e("clearType :: delete type Folder : " + typeRootFolder.getAbsolutePath());
        }

        // Runs after the folder delete, so it also runs when the folder did not exist.
        cleanCache(type);

        return true;
    }

    /**
     * Null before init; getInstallApps treats that as "no apps" and returns null.
     */
    @Override
    public HashMap<Integer, IStrategy> getStrategies() {
        if (mConfig == null) {
            return null;
        }

        return mConfig.getStrategies();
    }

    @Override
    public void cleanCache(int type) {
        VirtualOperationUtils.cleanCache(this,type);
    }

    @Override
    public void report(int type, String pkg, String appName, String version, int actionType) {
        VirtualOperationUtils.reportAction(this,type,pkg,appName,version,actionType);
    }

    /**
     * Installs an APK into the virtual environment for one type and records it in that type's
     * cache.json. Each check returns a failed InstallApkResult carrying an Error code. The result
     * is null only if ApkLoader returns null.
     */
    @Override
    public InstallApkResult install(String apkPath,int type, String apkIcon, String apkLabel) {
        LogUtils.e("install :: apkPath = " + apkPath + " | type = " + type + " | apkIcon = " + apkIcon + " | bannerIcon = " + apkLabel);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return InstallApkResult.create(false, Error.Error_Other.getCode(), "BlackBox Only supports Android 5.0 and above!");
        }
        // Covers both a missing init and a type with no strategy configured.
        if (mConfig == null || mConfig.getStrategy(type) == null) {
            Error error = Error.Error_TypeStrategy;
            return InstallApkResult.create(false, error.getCode(), error.getMessage());
        }

        IStrategy strategy = mConfig.getStrategy(type);

        if (!strategy.checkValidInitParams()) {
            Error error = Error.Error_ParamInValid;
            return InstallApkResult.create(false, error.getCode(), error.getMessage());
        }

        if (TextUtils.isEmpty(apkPath)) {
            Error error = Error.Error_ApkPath;
            return InstallApkResult.create(false, error.getCode(), error.getMessage());
        }

        // Only strategies that ask for it block installs while offline.
        if (strategy.isCheckNetwork() && !NetworkUtil.INSTANCE.isConnect(VControlUtils.sContext.getApplicationContext())) {
            LogUtils.e("install :: Network is disconnect, Prohibit the use of virtual environments!");
            Error error = Error.Error_Network;
            return InstallApkResult.create(false, error.getCode(), error.getMessage());
        }
        LogUtils.e("install :: 检查 cache.json 环境");

        // Stays -1 when the package is not yet in this type's list. Otherwise it holds the value
        // from checkInstallVersion; 1 rejects the install.
        int updateType = -1;
        // The APK is parsed before anything else, since the package name and version drive every
        // later lookup.
        HPackageInfo apkPackageInfo = VControlUtils.getApkInfoByPath(apkPath);
        if (apkPackageInfo == null) {
            Error error = Error.Error_ApkParse;
            return InstallApkResult.create(false, error.getCode(), error.getMessage());
        }
        String packageName = apkPackageInfo.getPackageName();

        // True when this type's restored list already has the same package with the same type.
        boolean isInstalled = ConvertUtils.filter(
                getInstallApps(type,true),
                hPackageInfo -> hPackageInfo.getPackageName().equals(packageName) && hPackageInfo.getType() == type
        );
        if (isInstalled) {
            //该应用在U盘已安装,进行版本检测
            LogUtils.e("install :: 当前应用 packageName = $packageName 在U盘中已安装，进行版本检查！");
            updateType = VControlUtils.checkInstallVersion(
                    packageName,
                    type,
                    apkPackageInfo.getVersionCode()
            );
            LogUtils.e("install :: 判断 Apk 版本判断 ：updateType = " + updateType);
            // Rejected installs report action 0x4, the same code every later failure path in this
            // method reports.
            if (updateType == 1) {
                LogUtils.e("install :: U盘已安装或有更高版本的记录！");
                report(type,
                        apkPackageInfo.getPackageName(),
                        apkPackageInfo.getAppName(),
                        apkPackageInfo.getVersionName(),
                        0x4
                );
                Error error = Error.Error_IsInstall;
                return InstallApkResult.create(false, error.getCode(),packageName, error.getMessage());
            }else {
                LogUtils.e("install :: U盘应用可以进行更新！");
            }
        }
        //查看本地cache app中是否存在要安装的app数据,2. 执行备份操作
        List<LocalVirtualCache> localCache = ConvertUtils.filterList(
                VControlUtils.getCacheApps(),
                cache -> cache.getPackageName().equals(packageName) && cache.getType() != type
        );
        // The app data folder is keyed only by package name, so data left by another type is
        // handed to that type's strategy and then deleted. This keeps the new type from inheriting
        // it. Only the first matching entry is used, and without that type's strategy the folder
        // is left in place.
        if (localCache != null && !localCache.isEmpty()) {
            LocalVirtualCache cache = localCache.get(0);
            IStrategy otherStrategy = mConfig.getStrategy(cache.getType());
            if (otherStrategy != null) {
                LogUtils.e("install :: " + packageName + " - 本地app数据来源于 type = " + cache.getType() + " 上传到指定策略");
                otherStrategy.backupUserData(packageName, VPathUtils.getAppDataDir(packageName).getAbsolutePath());
                PackageUtils.deleteFolder(VPathUtils.getAppDataDir(packageName));
            }
        }

        InstallApkResult result = null;
        //未安装过 或者 可以升级
        LogUtils.e("install :: 未安装过 或 可以更新，开始安装 -- installApp");
        // Installs even when updateType came back as something other than 1, which counts as
        // allowed to update.
        result = ApkLoader.getInstance().installApp(apkPath);
        if (result != null && result.isSuccess) {
            LogUtils.e("install :: 安装完成，刷新 cache.json 的记录！");
            //4. 写入本地cache.json文件
            boolean saveSuccess = VControlUtils.save(packageName, apkPackageInfo, type, apkIcon, apkLabel, false);
            LogUtils.e("install :: cache.json 文件写入结果：saveSuccess = " + (saveSuccess ? "成功" : "失败"));

            if (!saveSuccess) {
                //5. 删除进程数据
                if (updateType == 2 ||  updateType == 3 || updateType == -1) {
                    LogUtils.e("install :: updateType == 2 || updateType == 3 || updateType == -1 || cache.json 文件写入本地失败，删除 app lib 目录数据");
                    VControlUtils.deleteLocalAppData(packageName);
                }
                report(type,
                        apkPackageInfo.getPackageName(),
                        apkPackageInfo.getAppName(),
                        apkPackageInfo.getVersionName(),
                        0x4
                );
                Error error = Error.Error_WriteFile;
                return InstallApkResult.create(false, error.getCode(),packageName, error.getMessage());
            }

            //6. 上传到服务器
            boolean uploadSuccess = strategy.saveCacheJson(VPathUtils.getCacheJsonByType(type).getAbsolutePath());
            LogUtils.e("install :: cache.json 文件备份到云端结果：uploadSuccess = " + (!uploadSuccess ? "失败" : "成功"));
            if (!uploadSuccess) {
                if (updateType == 2  || updateType == 3|| updateType == -1) {
                    LogUtils.e("install :: updateType == 2 || updateType == 3 || updateType == -1 || cache.json 上传失败，删除 app lib 目录数据");
                    VControlUtils.deleteLocalAppData(packageName);
                }
                report(type,
                        apkPackageInfo.getPackageName(),
                        apkPackageInfo.getAppName(),
                        apkPackageInfo.getVersionName(),
                        0x4
                );
                Error error = Error.Error_UploadFile;
                return InstallApkResult.create(false, error.getCode(),packageName, error.getMessage());
            }

            //7. 放入到安装缓存队列 app caches sp
            LogUtils.e("install :: 放入到安装缓存队列 app caches sp -- ");
            // Adds the package to the local cache queue and returns the entries the queue pushed
            // out, which may be empty or null.
            List<LocalVirtualCache> removeDatas = VControlUtils.pushCacheApp(
                    packageName,
                    type,
                    apkPackageInfo.getVersionCode(),
                    apkPackageInfo.getAppName(),
                    apkPackageInfo.getVersionName()
            );
            // The predicate tests for an empty package name, and the action deletes that entry's
            // local app data right away.
            ConvertUtils.filterNotWithDo(removeDatas,cache -> TextUtils.isEmpty(cache.getPackageName()),cache -> {
                LogUtils.e("install :: 删除不在缓存队列中的app数据 -- removePkg = " + cache.getPackageName());
                VControlUtils.deleteLocalAppData(cache.getPackageName());
            });

            String finalPackageName = packageName;
            // APK backup and backup of evicted apps' data run after this method returns, so their
            // outcome is not part of the result.
            VControlUtils.executeBackground("installTask", () -> {
                //8. 备份 apk 到 指定策略
                LogUtils.e("install :: 备份当前安装的 apk 到 指定策略 -- ");
                strategy.backupApk(finalPackageName,VPathUtils.getBaseApkDir(finalPackageName).getAbsolutePath());
                //9. 备份移除应用数据 到 指定策略
                LogUtils.e("install :: 备份 移除队列的应用数据 到 指定策略 -- ");
                backupPopApkUserData(removeDatas);
            });
        }
        //9. 异常反馈
        LogUtils.e("install :: return data -- ");
        // Success reports 0x3 and failure 0x4. A failed loader result has its code replaced by
        // Error_Other, and a null result is returned without a report.
        if (result != null) {
            report(type,
                    apkPackageInfo.getPackageName(),
                    apkPackageInfo.getAppName(),
                    apkPackageInfo.getVersionName(),
                    result.isSuccess ? 0x3 : 0x4
            );

            if (!result.isSuccess) {
                result.code = Error.Error_Other.getCode();
            }
        }

        return result;
    }

    /**
     * openApp uses this to decide whether the stored virtual install can be launched as is or must
     * be reinstalled.
     */
    @Override
    public boolean enableVirtualComplete(String packageName) {
        return VirtualOperationUtils.isAppComplete(this,packageName);
    }

    /**
     * Uninstalls a package for one type. Returns false on an SDK below 5.0, an empty name, a
     * missing or invalid strategy, no network when one is required, or when the package is not in
     * this type's list. Returns true only once local files are deleted, cache.json is uploaded and
     * the strategy has removed the package.
     */
    @Override
    public boolean uninstall(String packageName, int type) {
        LogUtils.e("uninstall :: packageName = " + packageName + " | type = " + type);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        if (mConfig == null || mConfig.getStrategy(type) == null) {
            LogUtils.e("uninstall :: mConfig.getStrategy(type) == null");
            return false;
        }

        IStrategy strategy = mConfig.getStrategy(type);

        if (!strategy.checkValidInitParams()) {
            LogUtils.e("uninstall :: strategy init params is not valid,please check your config!");
            return false;
        }

        if (strategy.isCheckNetwork() && !NetworkUtil.INSTANCE.isConnect(VControlUtils.sContext.getApplicationContext())) {
            LogUtils.e("uninstall :: Network is disconnect, Prohibit the use of virtual environments!");
            return false;
        }

        //获取列表安装记录
        List<HPackageInfo> infos = getInstallApps(type,true);

        if (infos == null || infos.isEmpty()) {
            LogUtils.e(packageName + " 未安装过");
            return false;
        }

        // Only the first match is used, and only for the app name and version in reports.
        List<HPackageInfo> dataInfos = ConvertUtils.filterList(infos, info -> packageName.equals(info.getPackageName()));
        if (dataInfos == null || dataInfos.isEmpty()) {
            return false;
        }

        HPackageInfo model = dataInfos.get(0);

        // The loader uninstall is attempted only when this type also holds the package in the
        // local cache queue. An app cached under another type stays installed in the loader.
        boolean hasPkgApps = ConvertUtils.filter(
                VControlUtils.getCacheApps(),
                cache -> packageName.equals(cache.getPackageName()) && cache.getType() == type
        );

        LogUtils.e("uninstall :: cacheApps.contains : hasPkgApps = " + hasPkgApps);

        //2. 从 virtual 中卸载
        if (hasPkgApps) {
            LogUtils.e("uninstall : 在本地缓存队列中，直接卸载删除 - " + packageName);
            // Skipping the loader call when nothing is installed avoids uninstalling an absent
            // app; the uninstall result itself is only logged.
            boolean virtualIsInstall = ApkLoader.getInstance().checkAppInstalled(packageName);

            LogUtils.e("uninstall : virtual 中的安装结果: " + (virtualIsInstall ? "安装过" : "没安装记录"));
            if (virtualIsInstall) {
                boolean uninstallVirtualApp = ApkLoader.getInstance().uninstallApp(packageName);
                LogUtils.e("uninstall : virtual 的卸载结果：" + uninstallVirtualApp);
            }
        }

        LogUtils.e("uninstall : 现在进行物理删除应用相关的缓存文件！");
        //3. 删除本地文件: cacheJson, app data
        boolean deleteState = VControlUtils.deletePkgAllDataFiles(packageName, type, hasPkgApps, true);
        // Both failure paths report 0xa, and success reports 0x9.
        if (!deleteState) {
            LogUtils.e("uninstall : cache.json 文件写入失败！" );
            report(type,
                    packageName,
                    model.getAppName(),
                    model.getVersionName(),
                    0xa
            );
            return false;
        }
        //4. 上传到服务器
        boolean saveResult = strategy.saveCacheJson(
                VPathUtils.getCacheJsonByType(type).getAbsolutePath()
        );
        LogUtils.e("uninstall : strategy saveCacheJson result = " + saveResult);
        if (!saveResult) {
            report(type,
                    packageName,
                    model.getAppName(),
                    model.getVersionName(),
                    0xa
            );
            return false;
        }

        //从策略中删除该应用
        strategy.remove(packageName);
        report(type,
                packageName,
                model.getAppName(),
                model.getVersionName(),
                0x9
        );
        return true;
    }

    //实现app打开,open_*
    @Override
    public AppOpenResult openApp(String pkg, int type, Intent paramsIntent, IProgressListener listener) {
        LogUtils.e("openApp :: packageName = " + pkg + " | type = " + type);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Error error = Error.Error_Other;
            return AppOpenResult.error(pkg, error.getCode(), "BlackBox Only supports Android 5.0 and above!");
        }
        // 强制停止当前正在运行的进程
        ApkLoader.getInstance().killBAppProcess(VControlUtils.sContext.getApplicationContext());
        SimulationProgressManager.INSTANCE.start(listener);
        if (TextUtils.isEmpty(pkg)) {
            LogUtils.e("openApp :: packageName isEmpty!");
            stopProgress();
            Error error = Error.Error_Open_PackageEmpty;
            return AppOpenResult.error(pkg, error.getCode(), error.getMessage());
        }

        if (mConfig == null || mConfig.getStrategy(type) == null) {
            LogUtils.e("openApp :: get match strategy is null, Please check your config strategies");
            stopProgress();
            Error error = Error.Error_Open_TypeStrategy;
            return AppOpenResult.error(pkg, error.getCode(), error.getMessage());
        }

        IStrategy strategy = mConfig.getStrategy(type);

        if (!strategy.checkValidInitParams()) {
            LogUtils.e("openApp :: strategy init params is not valid,please check your config!");
            stopProgress();
            Error error = Error.Error_Open_ParamInValid;
            return AppOpenResult.error(pkg, error.getCode(), error.getMessage());
        }

        if (strategy.isCheckNetwork() && !NetworkUtil.INSTANCE.isConnect(VControlUtils.sContext.getApplicationContext())) {
            LogUtils.e("openApp :: Network is disconnect, Prohibit the use of virtual environments!");
            stopProgress();
            Error error = Error.Error_Open_Network;
            return AppOpenResult.error(pkg, error.getCode(), error.getMessage());
        }
        //1. 首先检查当前运行环境是否支持运行
        LogUtils.e("openApp :: 首先检查当前运行环境是否支持运行");
        List<HPackageInfo> localInfo = getInstallApps(type,true);
        //1. 安装记录是否存在
        boolean hasStrategyApk = ConvertUtils.filter(
                localInfo,
                hPackageInfo -> hPackageInfo.getPackageName().equals(pkg) && hPackageInfo.getType() == type
        );
        // model starts as a probe holding only pkg. When the list has a match it is replaced by
        // the stored record found with indexOf, which compares through HPackageInfo.equals.
        HPackageInfo model = new HPackageInfo();
        model.setPackageName(pkg);
        // only look the record up when it exists, otherwise fall through to the "not installed" error
        if (hasStrategyApk) {
            model = localInfo.get(localInfo.indexOf(model));
        }

        // A package missing from this type's restored list fails with Error_Open_ApkNotInstall and
        // no report.
        if (hasStrategyApk) {
            LogUtils.e("openApp :: 列表 strategy 中有安装记录");
            //2. 安装缓存文件是否存在
            boolean virtualComplete = enableVirtualComplete(pkg);
            LogUtils.e("openApp :: " + pkg + " - virtual 运行环境：" + (virtualComplete ? "完整" : "缺失" ));
            List<LocalVirtualCache> localCache = VControlUtils.getCacheApps();

            //3. 本地运行安装列表中是否存在,是否直接跳转界面
            LogUtils.e("openApp :: 检查virtual应用数据来源");
            // The virtual install is trusted only if the environment is complete and the local
            // queue holds pkg for this same type. Otherwise the APK is fetched from the strategy
            // and reinstalled.
            boolean hasAppInstall = ConvertUtils.filter(
                    localCache,
                    cache -> cache.getPackageName().equals(pkg) && cache.getType() == type
            );
            //检查数据来源是否一致 virtual 和 启动器本身
            if (virtualComplete && hasAppInstall) {
                LogUtils.e("openApp ：本地环境来源匹配正确，当前应用 packageName = " + pkg + " 可以直接运行！");
            } else {
                LogUtils.e("openApp :: 本地环境不完整 或 来源 不一致，重新进行安装");
                // The stored MD5 lets the strategy restore the matching APK. An empty path and a
                // missing file both fail with Error_Open_ApkNotExist and report 0x8.
                String apkPath = strategy.recoveryApk(pkg, model.getMd5());
                if (TextUtils.isEmpty(apkPath)) {
                    LogUtils.e("openApp : apk 文件缺失，重新安装失败, openApp 失败！");
                    report(type,
                            model.getPackageName(),
                            model.getAppName(),
                            model.getVersionName(),
                            0x8
                    );
                    stopProgress();
                    return AppOpenResult.error(pkg, Error.Error_Open_ApkNotExist.getCode(), Error.Error_Open_ApkNotExist.getMessage());
                }

                File apkFile = new File(apkPath);
                LogUtils.e("openApp ：同步 strategy 中的 apk 路径 ：" + apkFile.getAbsolutePath());
                boolean exists = apkFile.exists();
                LogUtils.e("openApp ：查找历史APK是否存在 ：bool = " + exists);
                if (!exists) {
                    LogUtils.e("openApp ：apk 文件缺失，重新安装失败, openApp 失败！");
                    report(type,
                            model.getPackageName(),
                            model.getAppName(),
                            model.getVersionName(),
                            0x8
                    );
                    stopProgress();
                    return AppOpenResult.error(pkg, Error.Error_Open_ApkNotExist.getCode(), Error.Error_Open_ApkNotExist.getMessage());
                }

                //1. 本地日志文件安装记录是否存在
                List<LocalVirtualCache> localUserDataCache = ConvertUtils.filterList(
                        localCache,
                        cache -> cache.getPackageName().equals(pkg) && cache.getType() != type
                );
                // Same handover as in install: user data that another type left in the package's
                // data folder is backed up to that type's strategy, then the folder is deleted
                // before reinstalling.
                if (localUserDataCache != null && !localUserDataCache.isEmpty()) {
                    LogUtils.e("openApp ：本地的用户数据来自其它渠道，执行备份操作");
                    //1.1 本地数据来源其它 type 缓存, 上传其备份用户数据
                    LocalVirtualCache localVirtualCache = localUserDataCache.get(0);
                    IStrategy otherStrategy = getStrategies().get(localVirtualCache.getType());
                    if (otherStrategy != null) {
                        boolean result = otherStrategy.backupUserData(
                                pkg,
                                VPathUtils.getAppDataDir(localVirtualCache.getPackageName()).getAbsolutePath()
                        );
                        LogUtils.e("openApp : otherStrategy backupUserData : result = " + result);
                        PackageUtils.deleteFolder(VPathUtils.getAppDataDir(pkg));
                    }
                }

                LogUtils.e("openApp :: 开始安装 -- ：" + pkg);
                InstallApkResult result = ApkLoader.getInstance().installApp(apkFile.getAbsolutePath());
                LogUtils.e("openApp ：packageName  = " + pkg + " 重新安装结果 : " + result.isSuccess);
                // The restored APK is deleted whenever the strategy asks for it, whether or not
                // the reinstall succeeded.
                if (strategy.isDelBackupApk()) {
                    apkFile.delete();
                    LogUtils.e("openApp : 安装流程已执行，删除缓存到本地的 apk 文件 ：" + apkPath);
                }

                if (!result.isSuccess) {
                    report(type,
                            model.getPackageName(),
                            model.getAppName(),
                            model.getVersionName(),
                            0x8
                            );
                    stopProgress();
                    return AppOpenResult.error(pkg, Error.Error_Open_ReInstallFail.getCode(), Error.Error_Open_ReInstallFail.getMessage());
                }
            }

            //5. 记录open 次数
            LogUtils.e("openApp : 缓存到安装列表文件 cache.json -- ");
            // Each open adds one to the usage count; for example, a record at 4 is saved as 5.
            int count = model.getUsageCount() + 1;
            model.setUsageCount(count);
            //6. 写入到本地cache.json 文件
            boolean saveSuccess = VControlUtils.save(pkg, model, type, null, null, true);

            LogUtils.e("openApp :: cache.json 文件写入结果：saveSuccess = " + (saveSuccess ? "成功" : "失败"));
            if (!saveSuccess) {
                report(type,
                        model.getPackageName(),
                        model.getAppName(),
                        model.getVersionName(),
                        0x8
                );
                stopProgress();
                return AppOpenResult.error(pkg, Error.Error_Open_WriteFile.getCode(), Error.Error_Open_WriteFile.getMessage());
            }
            //7. 上传到服务器
            boolean uploadSuccess = strategy.saveCacheJson(VPathUtils.getCacheJsonByType(type).getAbsolutePath());
            LogUtils.e("openApp :: cache.json 文件备份到云端结果：uploadSuccess = " + (uploadSuccess ? "成功" : "失败"));
            if (!uploadSuccess) {
                report(type,
                        model.getPackageName(),
                        model.getAppName(),
                        model.getVersionName(),
                        0x8
                );
                stopProgress();
                return AppOpenResult.error(pkg, Error.Error_Open_UploadFile.getCode(), Error.Error_Open_UploadFile.getMessage());
            }
            //8. 恢复用户数据
            Future backupFuture = VControlUtils.asyncTaskWithLock("recoveryUserData" , () ->
                    LogUtils.e("openApp ：恢复用户数据的结果: " + strategy.recoveryUserData(
                    pkg,
                    VPathUtils.getAppDataDir(pkg).getAbsolutePath()
            )));
            //9. 放入到安装缓存队列 app caches sp
            List<LocalVirtualCache> removeDatas = VControlUtils.pushCacheApp(pkg, type, model.getVersionCode(), model.getAppName(), model.getVersionName());
            LogUtils.e("openApp ：查看是否有 app 从缓存队列移除："+removeDatas);
            if (removeDatas != null && !removeDatas.isEmpty()) {
                for (LocalVirtualCache removePkg : removeDatas) {
                    LogUtils.e("openApp ：删除不在缓存队列中的app数据 -- " + removePkg.getPackageName());
                    VControlUtils.deleteLocalAppData(removePkg.getPackageName());
                }

                VControlUtils.executeBackground("backupPopApkUserData",() -> backupPopApkUserData(removeDatas));
            }
            //等待用户数据恢复结束
            if (backupFuture != null) {
                try {
                    // Recovery errors are only logged, so the app still launches if user data
                    // could not be restored.
                    backupFuture.get();
                } catch (ExecutionException e) {
                    LogUtils.e("openApp :: recoveryUserDataByPkg error : " + e.getLocalizedMessage());
                } catch (InterruptedException e) {
                    LogUtils.e("openApp :: recoveryUserDataByPkg error : " + e.getLocalizedMessage());
                }
            }
            LogUtils.e("openApp ：数据同步执行完毕，直接打开应用");
        }else {
            LogUtils.e("openApp ：未安装过该apk，openApp 失败！");
            stopProgress();
            return AppOpenResult.error(pkg, Error.Error_Open_ApkNotInstall.getCode(), Error.Error_Open_ApkNotInstall.getMessage());
        }

        LogUtils.e("openApp :: return data -- ");
        try {
            boolean startResult = false;
            // A caller-supplied intent is started as given; otherwise the loader opens the package
            // by name. Either way success reports 0x7 and failure 0x8.
            if (paramsIntent != null) {
                startResult = ApkLoader.getInstance().startApp(paramsIntent);
            } else {
                //执行打开
                startResult = ApkLoader.getInstance().openApp(pkg);
            }
            report(type,
                    model.getPackageName(),
                    model.getAppName(),
                    model.getVersionName(),
                    startResult ? 0x7 : 0x8
            );
            stopProgress();
            return startResult ? AppOpenResult.success(pkg) :
                    AppOpenResult.error(pkg, Error.Error_Other.getCode(), Error.Error_Other.getMessage());
        } catch (StartAppException e) {
            LogUtils.e("openApp ：error - " + e.getLocalizedMessage());
            report(type,
                    model.getPackageName(),
                    model.getAppName(),
                    model.getVersionName(),
                    0x8
            );
            stopProgress();
            return AppOpenResult.error(pkg, Error.Error_Other.getCode(), Error.Error_Other.getMessage());
        }
    }

    /**
     * Ends the simulated progress started in openApp; each openApp return after that start calls
     * this.
     */
    private void stopProgress() {
        SimulationProgressManager.INSTANCE.stop();
    }
}
