/*
 * Wraps a virtual-app SDK reached through VirtualControl and ApkLoader in one lazily created
 * singleton that turns every SDK exception into a false or null result. Install, uninstall, open
 * and list calls first check the login, then run initVirtual. initVirtual clears the old virtual
 * data when the user token changes, starts the loader once, and rebuilds and applies a
 * VirtualInitConfig on every call. installedPackages is a shared cache of package names.
 * getAllApps refills it, install and uninstall edit it, and checkIsInstall and isLocalCloudApp
 * read it. supportInstall returns the status codes that gate these checks.
 */
package com.lorvirel.appstore.utils.virtual

import android.content.Intent
import android.os.Build
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.CommonConstants
import com.lorvirel.common.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import top.drararen.blackbox.manager.BlackBoxAdapter
import tv.huan.cloud.VirtualControl
import tv.huan.cloud.VirtualInitConfig
import tv.huan.cloud.entity.HPackageInfo
import tv.huan.cloud.entity.LocalVirtualCache
import tv.huan.cloud.strategy.HuaweiStrategy
import tv.huan.plugin.loader.ApkLoader
import tv.huan.plugin.loader.entity.InstallApkResult

/**
 * 虚拟应用管理器，负责处理所有虚拟应用相关的操作
 */
class VirtualManager private constructor() {
    /**
     * Package-name cache that stays null until getAllApps or updateInstalledCache first fills it;
     * lookups use indexOf, and only updateInstalledCache takes the object lock.
     */
    private var installedPackages: ArrayList<String>? = null

    /**
     * Stops clearUserCache from launching a second clear while one is running; it is volatile so
     * that the reset made on the IO thread is seen by callers.
     */
    @Volatile
    private var isClearingCache = false

    // 存储当前使用的配置，用于检测 deviceId 是否变化
    private var config: VirtualInitConfig? = null
    /**
     * This type id is passed to addStrategy and to each VirtualControl call, so that they all
     * address the same registered strategy.
     */
    private val virtualType = 3

    // SDK初始化完成标志
    @Volatile
    private var isSdkInitialized = false

    companion object {
        /**
         * The JvmName keeps the generated Java getter from clashing with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: VirtualManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VirtualManager() }

        @JvmStatic
        fun getInstance(): VirtualManager = instance
    }

    /**
     * Any throwable is reported as false, so callers treat an exception the same as a clear that
     * did not succeed.
     */
    private suspend fun clearVirtualByType(clearCache: Boolean): Boolean {
        return try {
            VirtualControl.getHolder().clearVirtualByType(virtualType, clearCache)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    private fun clearInstalledCache() {
        installedPackages?.clear()
    }

    /**
     * 检测deviceId是否变更
     */
    fun isDeviceIdMismatch(): Boolean {
        // The user token serves as the deviceId in VirtualInitConfig, so the token is compared
        // here.
        val newDeviceId = LoginManager.instance.currentUser?.userToken

        // 如果新的deviceId为空，让 isMismatch为false
        if (newDeviceId.isNullOrEmpty()) {
            return false
        }

        // 尚未初始化过配置时不算变更
        val currentConfig = config ?: return false
        // The comparison is against the deviceId of the last built config, so this is true only
        // after an earlier init that used a different token.
        return (currentConfig.deviceId != newDeviceId)
    }

    /**
     * 初始化SDK（只初始化一次）
     */
    private fun initSdk() {
        if (isSdkInitialized) {
            return
        }

        // The flag is set before the loader calls run, so a second call returns at once even while
        // the first is still inside init.
        isSdkInitialized = true
        ApkLoader.getInstance().init(applicationContext(), BlackBoxAdapter())
        ApkLoader.getInstance().applicationOnCreate(applicationContext())
    }

    /**
     * 初始化虚拟应用SDK
     */
    suspend fun initVirtual(): Boolean {
        try {
            // 检查API是否支持
            val sdkInt = Build.VERSION.SDK_INT
            // The accepted range runs from LOLLIPOP up to one below S. For example, API 30 passes
            // and API 31 is rejected; supportInstall uses the same range.
            return if (sdkInt in Build.VERSION_CODES.LOLLIPOP..(Build.VERSION_CODES.S - 1)) {

                if (!LoginManager.instance.isLoggedIn) {
                    return false
                }

                // 获取用户设备ID
                val deviceId: String? = LoginManager.instance.currentUser?.userToken

                // After a token change the cached names are dropped and the SDK data is cleared
                // before the new config is built; if the clear fails, the method returns false and
                // builds no new config.
                if (isDeviceIdMismatch()) {
                    //清理上次的缓存
                    installedPackages?.clear()
                    // 尝试清理旧数据，根据结果决定操作
                    if (!clearVirtualByType(false)) {
                        log("initVirtual", "清理空间失败，不允许执行初始化操作")
                        return false
                    }
                }

                // 初始化SDK（只初始化一次）
                initSdk()
                // 创建虚拟应用配置
                val maxCache = Api.totalMemory;
                // A totalMemory of 2048 or less gives a max cache size of 2, and a larger value
                // gives 3; for example, 1536 gives 2 and 4096 gives 3.
                val maxCacheSize = if (maxCache <= 2048f) 2 else 3;
                // The config is rebuilt and VirtualControl.init runs on every call, not only the
                // first; only initSdk runs once.
                config = VirtualInitConfig.Builder()
                    .setMaxCacheSize(maxCacheSize)
                    .addStrategy(
                        virtualType,
                        HuaweiStrategy().withStoreConfig(
                            "https://appstorecloud.example",
                            "https://dl-appstorecloud.example/project/cloud/",
                            "upload_apks",
                            false,
                            JsonMerge.getDeviceNumber(),
                            CommonConstants.getChannel(applicationContext()),
                            CommonConstants.getProduct(applicationContext()),
                            JsonMerge.getDeviceModel(),
                            "vendortv"
                        )
                    )
                    .setDeviceId(deviceId)
                    .setOpenLog(true)
                    .build()

                // 执行初始化
                VirtualControl.getHolder().init(applicationContext(), config);

                return true
            } else {
                log("initVirtual", "设备不支持，跳过初始化")
                false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 检测应用是否安装了云应用
     */
    suspend fun checkIsInstall(packageName: String, timeoutMills: Long = 5000): Boolean {
        // Called with defaults: no DownloadInfo, outPut true and isInit false, so only the
        // network, API, AppConfig and login checks apply.
        if (supportInstall() != 1) {
            log("checkIsInstall", "不符合云应用逻辑，跳过")
            return false
        }

        try {
            // Refreshes the cache through getAllApps, which itself runs initVirtual. A timeout or
            // failure is swallowed, and the check then reads whatever the cache holds.
            withTimeout(timeoutMills) {
                getAllApps()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // 检查缓存是否已初始化
        if (installedPackages.isNullOrEmpty()) {
            log("checkIsInstall", "未查询到该用户的云应用列表，跳过")
            return false
        }

        val index = installedPackages!!.indexOf(packageName)

        log("checkIsInstall", "检测用户安装云应用的状态：$packageName ，isInstalled:${index != -1}")

        return index != -1
    }

    /**
     * 检查用户是否已登录
     */
    fun isUserLoggedIn(): Boolean {
        // Only currentUser is tested here, while initVirtual tests isLoggedIn, so a call can pass
        // this check and still stop in initVirtual.
        if (LoginManager.instance.currentUser == null) {
            log("checkIsInit", "用户未登录，跳过")
            return false
        }
        return true
    }

    /**
     * 判断是不是云应用
     */
    fun isLocalCloudApp(packageName: String?): Boolean {
        // 参数校验
        if (packageName.isNullOrEmpty()) {
            log("checkLocalClodApp", "packageName:$packageName 异常跳过")
            return false
        }
        // Unlike checkIsInstall, this method never refreshes the cache; it only reads the names
        // already stored, so it can stay non-suspending.
        if (supportInstall() != 1) {
            log("checkLocalClodApp", "不符合云应用逻辑，跳过")
            return false
        }

        // 检查缓存是否已初始化
        if (installedPackages.isNullOrEmpty()) {
            log("checkLocalClodApp", "未查询到该用户的云应用列表，跳过")
            return false
        }

        val index = installedPackages!!.indexOf(packageName)
        log("checkLocalClodApp", "检车用户安装云应用的状态：$packageName ，isInstalled:${index != -1}")
        return index != -1
    }

    /**
     * 清理用户缓存
     */
    fun clearUserCache(clearCache: Boolean = false) {
        // Skipped when no config has been built yet or when a clear is already running.
        if (config != null && !isClearingCache) {
            isClearingCache = true
            // A new scope is created on each call, so the method returns before the clear
            // finishes.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val ok = clearVirtualByType(clearCache)
                    log("clearUserCache", "clearSpace result :$ok ")
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    // Resetting in finally means a failed clear does not block later clears.
                    isClearingCache = false
                }
            }
        }
    }

    /**
     * 获取所有已安装的虚拟应用。
     *
     * @param isSimple 传给 SDK 的查询模式，默认为 true；为 true 时会先确保初始化并刷新本地包名缓存。
     * @return 返回已安装应用的列表，每个应用表示为一个 `HPackageInfo` 对象；未登录或失败时返回 null。
     */
    suspend fun getAllApps(isSimple: Boolean = true): List<HPackageInfo>? {
        if (!isUserLoggedIn()) {
            return null
        }
        // Only simple mode runs initVirtual and refreshes the cache; with false, the SDK is
        // queried directly.
        if (isSimple) {
            if (initVirtual() == false) {
                log("getAllApps", "初始化失败，跳过")
                return null
            }
        }

        val installApkList = try {
            VirtualControl.getHolder().getInstallApps(virtualType, isSimple)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        } ?: return null
        if (isSimple) {
            // The cache is emptied and then refilled. For example, a cache of [a, b] with an SDK
            // result of [b, c] becomes [b, c].
            clearInstalledCache()
            // 更新缓存
            if (installedPackages.isNullOrEmpty()) {
                this.installedPackages = ArrayList()
            }
            for (item in installApkList) this.installedPackages?.add(item.packageName)
            log("getAllApps", "cacheSize: ${this.installedPackages?.size ?: 0}")
        }

        return installApkList
    }

    /**
     * 获取已缓存的虚拟应用，未登录或失败时返回 null
     */
    fun getCachedApps(): List<LocalVirtualCache>? {
        if (!isUserLoggedIn()) {
            return null
        }
        return try {
            VirtualControl.getHolder().cachedApps
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 安装虚拟应用
     */
    suspend fun install(
        packageName: String,
        apkPath: String,
        iconPath: String,
        appName: String
    ): InstallApkResult? {
        if (!isUserLoggedIn()) {
            return null
        }
        if (initVirtual() == false) {
            log("install", "初始化失败，跳过安装")
            return null
        }
        val installApkResult =
            try {
                VirtualControl.getHolder().install(apkPath, virtualType, iconPath, appName)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        log("install", "installApkResult:$installApkResult")
        // A result counts as a success when isSuccess is true or code equals 1; either way the
        // cache is updated.
        val success = installApkResult != null && (installApkResult.isSuccess || installApkResult.code == 1)
        log("install", "installApkResult:${installApkResult?.isSuccess}  ${installApkResult?.code}")
        if (success) {
            // The package name from the result takes precedence, and the packageName argument is the fallback.
            val name = installApkResult?.packageName ?: packageName
            // An empty name skips the cache update, so no blank entry is added.
            if (!name.isNullOrEmpty()) {
                updateInstalledCache(name, true)
            }
        }
        return installApkResult
    }

    /**
     * 更新本地已安装包名缓存
     */
    @Synchronized
    fun updateInstalledCache(packageName: String, add: Boolean) {
        tryCatch {
            // An empty list is replaced with a fresh one. An add skips names already present, and
            // a remove deletes only the first match.
            if (installedPackages.isNullOrEmpty()) {
                this.installedPackages = ArrayList()
            }
            val index = installedPackages!!.indexOf(packageName)
            if (add) {
                if (index == -1) {
                    this.installedPackages!!.add(packageName)
                }
            } else {
                if (index != -1) {
                    this.installedPackages!!.removeAt(index)
                }
            }
        }
    }


    /**
     * 卸载虚拟应用
     */
    suspend fun uninstall(packageName: String): Boolean {
        if (!isUserLoggedIn()) {
            return false
        }
        if (initVirtual() == false) {
            log("uninstall", "初始化失败，跳过卸载")
            return false
        }
        val uninstalled = try {
            VirtualControl.getHolder().uninstall(packageName, virtualType)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        // The name is removed from the cache only when the SDK reports the uninstall as done.
        if (uninstalled) {
            updateInstalledCache(packageName, false)
        }
        return uninstalled
    }

    /**
     * 打开虚拟应用
     * @param packageName 包名
     * @param intent 可选的 Intent，用于传递额外参数
     * @param success 可选的状态回调
     * @return 是否成功打开
     */
    suspend fun openApp(packageName: String, intent: Intent?, success: ((Int) -> Unit)?) : Boolean {
        if (!isUserLoggedIn()) {
            return false
        }
        if (initVirtual() == false) {
            log("openApp", "初始化失败，跳过打开")
            return false
        }
        // checkIsInstall runs supportInstall and getAllApps, and getAllApps runs initVirtual
        // again, so opening an app initializes twice.
        if (!checkIsInstall(packageName)) {
            log("openApp", "packageName:$packageName,应用未安装，跳过")
            return false
        }

        var isOpen = false
        try {
            // The SDK state codes are passed to the optional callback; a null result from the SDK
            // counts as not opened.
            val appConfig =
                VirtualControl.getHolder().openApp(packageName, virtualType, intent) { state ->
                    success?.invoke(state)
                }
            isOpen = appConfig?.isOpen ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return isOpen
    }

    /*
     * @return 返回虚拟容器的整型状态码
     *  -1: 网络异常
     *  -2: API不支持
     *  -3: AppConfig 配置不支持
     *  -4: 应用不兼容
     *  -5: 用户未登录
     *  -6：空间不足
     *  1: 支持虚拟安装
     */
    fun supportInstall(
        info: DownloadInfo? = null,
        outPut: Boolean = true,
        isInit: Boolean = false
    ): Int {
        //网络异常
        if (!NetworkUtils.isNetworkAvailable(applicationContext())) {
            // The checks run in a fixed order and the first failure returns. Both -4 and -5 can
            // come from two different checks.
            log("supportInstall", "网络异常，跳过")
            return -1
        }

        // 检查API是否支持
        val sdkInt = Build.VERSION.SDK_INT
        if (!(sdkInt in Build.VERSION_CODES.LOLLIPOP..(Build.VERSION_CODES.S - 1))) {
            log("supportInstall", "API不支持，跳过")
            return -2
        }

        // 检查配置是否支持虚拟安装
        if (!AppConfig.isVirtualInstallSupported()) {
            log("supportInstall", "设备不支持虚拟安装，跳过")
            return -3
        }

        // 更新状态的应用不兼容
        if (info != null && info.isUpgrade) {
            log("supportInstall", "更新状态，应用不兼容，跳过")
            return -4
        }

        // 检查应用是否支持
        if (null != info && (info.cloudDiskInstallFlag == 0 || !info.isDefaultApp())) {
            log("supportInstall", "应用不兼容，跳过")
            return -4
        }

        //用户未登录
        if (!isInit && !LoginManager.instance.isLoggedIn) {
            log("supportInstall", "用户未登录，跳过")
            return -5
        }

        //用户没有选择安装到虚拟空间
        if (!outPut && info != null && info.userVirtualInstall == 0) {
            log("supportInstall", "check 用户未抉择可以安装到虚拟空间，跳过")
            return -5
        }

        // 空间不足
        if (info != null && !StorageChecker.hasEnoughVirtualStorage(
                info,
                if (outPut) 3 else 2,
                outPut
            )
        ) {
            return -6
        }

        return 1
    }
}
