package com.lorvirel.appstore.upgrade

import android.os.Handler
import android.os.Looper
import app.plugin.listener.PluginListener
import app.state.DownloadState
import app.upgrade.UpgradeManager
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.ext.applicationContext
import tv.huan.baselib.upgrade.logic.model.Developer
import tv.huan.baselib.upgrade.logic.model.Device
import tv.huan.baselib.upgrade.logic.model.Param
import tv.huan.baselib.upgrade.logic.model.UpgradeRequest

/**
 * Asks the plugin server (GlobalConfig.PLUGIN_URL) for the store's plugins, or only partKey, and
 * downloads those that are new. The callback gets, on the main thread, each plugin's code with
 * Waiting, Downloading, Success or Failed.
 */
object UpgradeChecker {
    private val handler = Handler(Looper.getMainLooper())

    fun requestUpgrade(partKey: String? = null, callback: ((String?, DownloadState) -> Unit)?) {
        val context = applicationContext()
        val request = UpgradeRequest(
            "appStorePlugin",
            Developer("APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", context.packageName, 200300010L),
            Device(JsonMerge.getProvince(), JsonMerge.getCity(), JsonMerge.getDeviceNumber()),
            Param("lanbefen", partKey)
        )
        fun post(code: String?, state: DownloadState) = handler.post { callback?.invoke(code, state) }
        UpgradeManager.checkUpgrade(context, GlobalConfig.PLUGIN_URL, request, object : PluginListener {
            override fun onPreDown(fileName: String) = post(fileName, DownloadState.Waiting).let { }

            override fun onProgressChange(percent: Double, fileName: String) = post(fileName, DownloadState.Downloading).let { }

            override fun onCompletion(fileName: String) = post(fileName, DownloadState.Success).let { }

            override fun onError(fileName: String, errCode: Int, errMsg: String) =
                post(fileName, DownloadState.Failed(Exception("$errCode $errMsg"))).let { }

            override fun onResult(type: String, code: Int, msg: String) {
                if (code != 0) post(partKey, DownloadState.Failed(Exception("$code $msg")))
            }
        }, false)
    }
}
