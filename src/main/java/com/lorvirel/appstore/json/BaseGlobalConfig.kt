/*
 * Holds the app store's service addresses and restores them from an EnvServiceCacheModel kept
 * under one shared-preferences key. initGlobalServices starts a background coroutine that either
 * writes a default cache on first run or replays the cached base, report and plugin addresses into
 * AppConfig and this object's fields, calling the subclass's setReleaseHost or setDebugHost.
 * refresh runs from that path to replace the cached device model with the current one and pass the
 * change on to the Api, the unique id and the IoT connection. update, getGlobalServicesCache and
 * reset write, read or remove that same cache entry.
 */
package com.lorvirel.appstore.json

import android.os.Build
import android.text.TextUtils
import com.lorvirel.appstore.json.model.EnvDevModel
import com.lorvirel.appstore.json.model.EnvServiceCacheModel
import com.lorvirel.appstore.json.model.ServiceModel
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.getStringArray
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 全局接口和数据源
 * 可以在运行时动态修改被引用的数据源
 */
abstract class BaseGlobalConfig {

    /**
     * Constant ids and keys; SERVICES_CACHE is the shared-preferences key that every cache read
     * and write in this class uses.
     */
    object Config {
        /**
         * 基础接口 编号
         */
        const val BASE: Int = 0

        /**
         * report接口 编号
         */
        const val REPORT: Int = 1

        /**
         * plugin接口 编号
         */
        const val PLUGIN: Int = 2

        /**
         * deviceModel 编号
         */
        const val DEVICEMODEL: Int = 3

        /**
         * 跳转至桌面 key
         */
        internal const val GoHomeKey: String = "goHome"

        /**
         * 接入插件代码加载耗时 key
         */
        internal const val PluginLoadTimeKey: String = "pluginLoadTime"

        /**
         * 插件更新耗时 key
         */
        internal const val PluginUpdateTimeKey: String = "pluginUpdateTime"

        /**
         * 动态更换地址 key
         */
        internal const val DynamicUrlKey: String = "dynamicUrl"

        /**
         * 接口控制器 key
         */
        internal const val ApiControllerKey: String = "ApiControllerManager"


        /**
         * 服务缓存
         */
        internal const val SERVICES_CACHE: String = "service_config"


        const val UserAgreement_URL = "https://shop.example/shop/shop_newagreement/index.html?type=userAgreement"
        const val UserPrivacy_URL = "https://shop.example/shop/shop_newagreement/index.html?type=privacyPolicy"
        const val UserSignOut_URL = "https://shop.example/shop/shop_newagreement/index.html?type=signOut"

    }

    /**
     * 插件配置链接
     */
    open var PLUGIN_URL = "https://qapi.example/appstore/resources/appstoreplugin/config.xml"


    /**
     * 插件地址
     */
    var UI_PLUGIN_URL = "api/plugin/v1/ui"

    /**
     * 插件地址
     */
    var BASE_UI_PLUGIN_URL = AppConfig.getDefaultUrl()

    /**
     * 错误日志地址
     */
    var ERROR_LOG_URL = "https://errorlog.example/uploadWeb/video/manage.do"

    /**
     * 上报数据地址
     */
    var REPORT_URL = "https://applog.example/"

    /**
     * 关于商城链接
     */
    val CONCERNING_URL: String = "https://shop.example/shop/shopabout_general/index.html?versionCode=V2.3.0.10"

    /**
     * 商城隐私政策
     */
    val POLICY_URL: String = "https://shop.example/shop/shop_agreement/shop_agreement.html"

    /**
     * 文件第三方声明
     */
    val DECLARE_URL: String = "https://dl.example/appstore/resources/2015/07/08/mtrlinfo/mtrlinfo_1436325207514.json"


    /**
     * 免费兑换 活动规则
     */
    val CREDIT_ACTIVE_RULE: String = "https://shop.example/shop/shop_integral_rules/rules_active.html"

    /**
     * 免费兑换 规则
     */
    val CREDIT_RULE: String = "https://shop.example/shop/shop_integral_rules/rules.html"

    /**
     * 订单二维码图片url
     */
    val ORDER_QRCODE_IMG_URL: String = "https://img.example/appstore/resources/img/20220627110745.jpg"

    /**
     * 支付协议
     */
    open val PAY_AGREMENT_URL: String = "https://dl.example/appstore/resources/zhifuyhxy/yhxy.txt"


    /**
     * 正式接口地址
     */
    var releaseUrl: String? = null

    /**
     * 设置发布环境配置
     */
    abstract fun setReleaseHost()

    /**
     * 设置调试环境配置
     */
    abstract fun setDebugHost()


    /**
     * 是否过滤系统应用
     */
    open val filterSystemApp: Boolean = false

    /**
     * Defaults to false here; subclasses may override it, as with filterSystemApp.
     */
    open val usageFilterSystemApp: Boolean = false

    /**
     * 播放器类型
     */
    fun playerType() = 1

    /**
     * Stops refresh from starting a second coroutine while one is running; it is set before the
     * launch and cleared in the coroutine's finally block.
     */
    private var refreshing = false
    fun initGlobalServices() {
        initConfig()
    }

    /**
     * Runs on Dispatchers.IO, so callers return before the addresses are applied, and fields read
     * right after initGlobalServices may still hold their defaults.
     */
    private fun initConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            val cache = SpUtils.getObject(applicationContext(), Config.SERVICES_CACHE, EnvServiceCacheModel::class.java)
            val controllerCacheModel = ControllerManager.getInstance().getCachedModel()
            // A base url kept by ControllerManager; when non-empty it overrides the server url on
            // first run, and later runs only when the cached name equals the release label literal
            // below.
            val baseUrl: String? = controllerCacheModel?.baseUrl //接口可回放数据
            releaseUrl = AppConfig.getDefaultUrl() //正式地址
            // No cache means first run: the release host is used and getDefaultService writes the
            // cache that later runs will read.
            if (cache == null) {
                setReleaseHost()
                log("initConfig", "first")
                if (baseUrl != null) {
                    if (baseUrl.isNotEmpty()) {
                        AppConfig.setServerUrl(baseUrl)
                    }
                }
                this@BaseGlobalConfig.getDefaultService()
            } else {
                log("initConfig", "cache")
                refresh()
                cache.baseUrl?.let {
                    // The cached name picks the host: only an exact match with this literal
                    // selects the debug host, and any other name selects the release host.
                    if (it.urlName == "测试地址") {
                        setDebugHost()
                    } else {
                        setReleaseHost()
                    }
                    if (!TextUtils.isEmpty(it.url)) {
                        // A non-empty cached url wins over the host set above, unless the
                        // controller base url replaces it in the next check.
                        AppConfig.setServerUrl(it.url)
                    }
                    if (it.urlName.isNotEmpty()) {
                        if (it.urlName == "正式地址" && baseUrl != null) {
                            if (baseUrl.isNotEmpty()) {
                                AppConfig.setServerUrl(baseUrl)
                            }
                        }
                    }
                }
                cache.reportUrl?.let {
                    it.url?.also { url ->
                        this@BaseGlobalConfig.REPORT_URL = url
                    }
                }
                cache.pluginUrl?.let {
                    this@BaseGlobalConfig.PLUGIN_URL = it.url
                    // Looks up the cached plugin name among the api_list keys and takes the paired
                    // value as the UI plugin base; if several keys match, the last one wins, and
                    // if none match the field is left unchanged.
                    this@BaseGlobalConfig.getTypeData(R.array.api_list_key, R.array.api_list_value).forEach { entry ->
                        if (it.urlName == entry.name) {
                            this@BaseGlobalConfig.BASE_UI_PLUGIN_URL = entry.value
                        }
                    }
                }
                cacheDevModel = cache.deviceModel
            }
        }
    }

    /**
     * Null until initConfig reads it from the cache or refresh finds a changed device model.
     */
    var cacheDevModel: String? = null

    /**
     * Pairs two string-array resources by index, e.g. keys [a, b] and values [x, y] give (a, x),
     * (b, y); the values array needs at least as many entries as the keys array, or the lookup
     * throws.
     */
    private fun getTypeData(keysId: Int, valuesId: Int): List<EnvDevModel> {
        val keys = getStringArray(keysId)
        val values = getStringArray(valuesId)
        val models = ArrayList<EnvDevModel>(keys.size)
        repeat(keys.size) {
            models.add(EnvDevModel(keys[it], values[it]))
        }
        return models
    }

    fun refresh() {
        log("refresh", "refreshing:$refreshing")
        if (refreshing) {
            return
        }
        refreshing = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // With no cache or an empty device model there is nothing to compare, so the
                // coroutine ends and finally still clears the flag.
                val serviceModel = SpUtils.getObject(applicationContext(), Config.SERVICES_CACHE, EnvServiceCacheModel::class.java) ?: return@launch
                val deviceModel = serviceModel.deviceModel
                if (deviceModel.isNullOrEmpty()) {
                    return@launch
                }
                val isUserEvent = serviceModel.isUserEvent ?: false
                log("refresh", "isUserEvent ${isUserEvent}")
                // A non-numeric cached model that differs from the default url and was set by a
                // user event is kept as it is; in every other case it is compared with the
                // device's current model.
                if (!deviceModel.matches("[0-9]+".toRegex())) {
                    if (deviceModel != AppConfig.getDefaultUrl() && isUserEvent) {
                        return@launch
                    }
                }
                val currentModel = DeviceUserInfoUtil.getDeviceModel(applicationContext())
                // Only a real change rewrites the cache, updates the unique id and the Api, and
                // reconnects IoT when it is enabled; an equal model leaves everything untouched.
                if (currentModel != deviceModel) {
                    serviceModel.deviceModel = currentModel
                    cacheDevModel = currentModel
                    DeviceUserInfoUtil.setUniqueId(currentModel)
                    Api.refreshDeviceModel(currentModel)
                    if (AppConfig.isIotEnabled()) {
                        IotManager.getInstance().connect()
                    }
                    SpUtils.putObject(applicationContext(), Config.SERVICES_CACHE, serviceModel)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                refreshing = false
                try {
                    // Cancels this coroutine's own job once its work is done; any error from that
                    // call is only printed.
                    cancel()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the cache from current values, falling back to AppConfig's default url when
     * releaseUrl is still null, saves it under SERVICES_CACHE and returns it; all three addresses
     * share the release label.
     */
    fun getDefaultService(): EnvServiceCacheModel {
        val label = getString(R.string.release_url)
        val serviceModel = EnvServiceCacheModel()
        serviceModel.baseUrl = ServiceModel(label, releaseUrl ?: AppConfig.getDefaultUrl())
        serviceModel.reportUrl = ServiceModel(label, REPORT_URL)
        serviceModel.pluginUrl = ServiceModel(label, PLUGIN_URL)
        serviceModel.deviceModel = DeviceUserInfoUtil.getUniqueId()
        SpUtils.putObject(applicationContext(), Config.SERVICES_CACHE, serviceModel)
        return serviceModel
    }

    /**
     * Replaces the whole cached model; the new addresses are applied only when initConfig next
     * reads the cache.
     */
    fun update(serviceModel: EnvServiceCacheModel) {
        SpUtils.putObject(applicationContext(), Config.SERVICES_CACHE, serviceModel)
    }

    fun getGlobalServicesCache(): EnvServiceCacheModel? {
        return SpUtils.getObject(applicationContext(), Config.SERVICES_CACHE, EnvServiceCacheModel::class.java)
    }

    /**
     * 是否为视频设备
     */
    fun isVideoModel(keyword: String? = null, needRefresh: Boolean = false): Boolean {
        // True only when video is enabled, the device runs API 21 or later, and either needRefresh
        // is set or keyword is non-empty; for example, a null keyword with needRefresh false gives
        // false.
        return AppConfig.isVideoEnabled() && (needRefresh || !keyword.isNullOrEmpty()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun isLowDalvikHeap(): Boolean {
        // Counts as low only when the memory class is at most 96 and the device runs below API 23;
        // 96 on API 22 gives true, while 128 on API 22 or 96 on API 23 gives false.
        return DeviceUtil.getMemoryClass2(applicationContext()) <= 96 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    /**
     * 清除服务缓存
     */
    fun reset() {
        // With the entry removed, the next initConfig takes the first-run path and writes the
        // defaults again.
        SpUtils.remove(applicationContext(), Config.SERVICES_CACHE)
    }

}
