/*
 * Runs a plugin upgrade check. initialize stores the plugin save directory. checkUpgrade posts the
 * serialized request on an IO coroutine, first moving the credentials and encrypting device data
 * when isEncode is set, then reads the plugin list from the response. An empty or incomplete list,
 * a nonzero response code or any exception is reported to the listener with key "ALL" and a status
 * of 1, 2, 3 or -1; otherwise the list goes to PluginCheckManager.initialize along with savePath.
 * initialize must run before hasAllParts or checkUpgrade, because reading an unset lateinit
 * savePath throws.
 */
package app.upgrade

import android.content.Context
import app.concurrent.Logger2
import app.core.ContextHolder
import app.plugin.check.PluginCheckManager
import app.plugin.listener.PluginListener
import app.upgrade.remote.RemoteUpgradeApi
import app.upgrade.remote.client.ApiClient
import app.upgrade.util.CryptoUtils
import app.upgrade.util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.huan.baselib.upgrade.logic.model.Enc
import tv.huan.baselib.upgrade.logic.model.Plugin
import tv.huan.baselib.upgrade.logic.model.UpgradeRequest

/**
 * @Description 直接调用升级管理
 */
object UpgradeManager {


    /**
     * Set by initialize, which the application calls at start.
     */
    private lateinit var savePath: String
    /**
     * 单独比较两个插件code是否一致，不考虑版本号 无论插件多少个都返回true或false
     */
    private fun containsPluginCode(pluginCode: String?, plugins: List<Plugin>): Boolean {
        // Scans every plugin without stopping early and returns true if any code equals
        // pluginCode; for example key "b" against codes a and b gives true, and "c" gives false.
        var isExist = false
        for (p in plugins) {
            if (p.pluginCode == pluginCode) {
                isExist = true
            }
        }
        return isExist
    }

    /**
     * 判断升级插件是否齐全
     */
    fun hasAllParts(vararg partKey: String): Boolean {
        // An empty path reports not ready without asking PluginCheckManager.
        if (savePath.isEmpty()) return false
        return PluginCheckManager.isPluginsReady(savePath, *partKey)
    }

    /**
     * 直接调用升级时调用
     *
     * @param upgradeRequest 升级接口
     * @param listener   升级流程
     */
    fun checkUpgrade(
        context: Context,
        url: String,
        upgradeRequest: UpgradeRequest,
        listener: PluginListener?,
        isEncode: Boolean
    ) {
        // This check runs before the coroutine starts, so status 1 reaches the listener on the
        // calling thread.
        if (savePath.isEmpty()) {
            listener?.onResult("ALL", 1, "savePath is empty")
            return
        }
        ContextHolder.getInstance().init(context)
        // The listener calls made inside this block come from an IO thread, not the caller's
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Logger2.debug("原始：request $upgradeRequest")
                //加密设置加密参数
                if (isEncode) {
                    // ak and sk must be copied before apikey and secretkey are cleared, or the
                    // copies would be null.
                    upgradeRequest.developer.ak = upgradeRequest.developer.apikey
                    upgradeRequest.developer.sk = upgradeRequest.developer.secretkey
                    upgradeRequest.developer.apikey = null
                    upgradeRequest.developer.secretkey = null
                    //加密参数
                    val encData = JsonUtils.toJson(Enc().apply { device = upgradeRequest.device })
                    // enc is set before the body is serialized below, so the posted JSON carries
                    // it.
                    upgradeRequest.enc = CryptoUtils.encrypt(encData, CryptoUtils.generateKey(context.packageName))
                }
                val packageName = upgradeRequest.developer.packagename
                val body = JsonUtils.toJson(upgradeRequest)
                // The first argument tells the API whether the body is encrypted: 1 when isEncode
                // is set, otherwise 0.
                val response = RemoteUpgradeApi.requestUpgrade(if (isEncode) 1 else 0, url, body)
                if (response.code == 0) {
                    // With encryption the list comes in encData, which is decrypted with the
                    // developer package name and parsed as a list; otherwise data is used as it
                    // is.
                    val plugins = if (isEncode) {
                        JsonUtils.parseList(
                            CryptoUtils.decrypt(
                                response.encData,
                                packageName
                            ), Plugin::class.java
                        )
                    } else {
                        response.data
                    }
                    if (plugins == null || plugins.isEmpty()) {
                        Logger2.warn("${url} 查询插件为空")
                        listener?.onResult(
                            "ALL",
                            3,
                            " plugins is empty !! check remote service"
                        )
                        return@launch
                    }
                    //线上未找到已列插件
                    if (!upgradeRequest.param.pluginKeys.isNullOrEmpty()) {
                        // pluginKeys is comma separated, so "a,b" is checked as a and b; every key
                        // is checked, and one key missing online is enough for status 3.
                        val pluginKeys = upgradeRequest.param.pluginKeys!!.split(",")
                        val sb = StringBuilder()
                        for (key in pluginKeys) {
                            if (!containsPluginCode(key, plugins)) {
                                Logger2.warn("$key 线上没有配置")
                                sb.append("$key is no configuration online");
                            }
                        }
                        // Only whether sb holds any text matters; the listener gets a generic
                        // message, not the collected keys.
                        if (sb.toString().isNotBlank()) {
                            listener?.onResult(
                                "ALL",
                                3,
                                "this is no configuration online !! check remote service"
                            )
                            return@launch
                        }
                    }

                    PluginCheckManager.initialize(context, savePath, plugins, listener)
                } else {
                    Logger2.debug("更新接口获取失败" + response.msg)
                    listener?.onResult(
                        "ALL",
                        2,
                        "接口更新失败" + response.msg
                    )
                }
            } catch (t: Exception) {
                //操作失败
                t.printStackTrace()
                // Any Exception ends the check with status -1, using a fallback text when the
                // message is null.
                listener?.onResult("ALL", -1, t.message ?: "异常")
            }
        }
    }

    /**
     * 初始化方法 每次初始化都会重置savePath
     */
    fun initialize(savePath: String) {
        // Each call replaces the previous path and also sets the API client's base URL.
        UpgradeManager.savePath = savePath
        ApiClient.getInstance().setBaseUrl("https://appstore-api.example/")
    }
}
