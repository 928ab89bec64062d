package com.lorvirel.appstore.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.download.TaskManager
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.upgrade.UpgradeChecker
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.AppUtils2
import com.lorvirel.appstore.utils.DataManager
import com.lorvirel.appstore.utils.LocationInstance
import com.lorvirel.appstore.utils.black.BlackListManager
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.utils.permission.PermissionManager
import com.lorvirel.appstore.utils.silence.SilenceManager
import com.lorvirel.appstore.utils.uploadLog.UploadLogManager
import com.lorvirel.appstore.utils.upgrade.UpgradeManager2
import com.lorvirel.common.ext.Logger
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.LazyValue
import com.lorvirel.common.utils.SpUtils
import app.state.DownloadState
import tv.huan.plugin.PluginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitializeJobImpl private constructor(private val context: Context) {

    private val tag: String = "InitializeService"
    private var pluginInitPending = true
    private val defaultDelay = 30000L

    companion object : LazyValue<InitializeJobImpl, Context>({ InitializeJobImpl(it) })

    fun handleWork(action: String, loadPlugin: Boolean = false) {
        when (action) {
            "application_create" -> {

                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        AppUtils2()
                        LocationInstance.startLocation()
                        UploadLogManager.init()
                        ControllerManager.getInstance()
                        AppDownloadHelper.init()
                        InstallManager.getInstance()

                        //如果targetSdkVersion小于26,通过startService启动
                        if (context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.O) {
                            context.startService(Intent(context, BootService::class.java))
                        }
                        //黑名单初始化
                        BlackListManager.init()
                        PermissionManager.init()
                        // Holds the remaining services back 30 s after the first setup steps.
                        delay(defaultDelay)
                        loadLocalServices()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        try {
                            // Each launch builds its own scope, so it is cancelled once this block
                            // finishes, on success or failure.
                            cancel()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

            }
            "store_upgrade" -> {

                SilenceManager.init()
                if (loadPlugin) {
                    checkPluginUpdate()
                }
                val upgradeManager = UpgradeManager2.instance
                // Upgrade data is requested after a 5 s delay.
                upgradeManager.lazyRequestData(5 * 1000L)
                // Plugin loading waits defaultDelay (30 s) here, and only starts if
                // initPluginManager has not run yet.
                initPluginManager(defaultDelay)
            }
            "store_silence" -> {
                SilenceManager.init()
                if (loadPlugin) {
                    checkPluginUpdate()
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        val action = intent.action
        // A null or empty action does nothing. Intents always use loadPlugin = false, so they
        // never check for plugin updates.
        if (action.isNullOrEmpty()) {
            return
        }

        handleWork(action)
    }


    private fun checkPluginUpdate() {
        tryCatch {
            val lastUpdateTime = SpUtils.getLong(context, "pluginUpdateTime", 0L)
            val model = ControllerManager.getInstance().cachedModel
            // Without a cached model the interval falls back to 3600 s.
            val intervalSeconds = model?.pluginUpgradeTime ?: 3600
            val intervalMillis = intervalSeconds * 1000
            val elapsed = currentTimeMillis() - lastUpdateTime
            log("checkPlugin", "pluginInternalTime ${intervalMillis}ms,lastLoadTime：$lastUpdateTime $elapsed")

            // Same window rule as plugin loading: a missing or future timestamp never skips the
            // check.
            if (elapsed in 1 until intervalMillis) {
                log("checkPlugin", "updateInternalTime ${intervalMillis}ms，剩余${intervalMillis - elapsed}ms，跳过更新检查")
                return@tryCatch
            }
            Log.d("checkPlugin", "开始检查插件更新")

            // The time is saved only if no DownloadState.Failed state was reported and requestUpgrade did not
            // throw, so a failed check is not throttled.
            var isSuccess = true
            try {
                UpgradeChecker.requestUpgrade { _, downloadState ->
                    if (downloadState is DownloadState.Failed) {
                        isSuccess = false
                    }
                }
            } catch (e: Throwable) {
                isSuccess = false
                e.printStackTrace()
            } finally {
                if (isSuccess) {
                    SpUtils.putLong(context, "pluginUpdateTime", currentTimeMillis())
                }
            }
        }

    }


    private fun loadLocalServices() {

        UpgradeManager2.instance
        //初始化上报统计项目
        ReportManager.getInstance().init()
        TaskManager.getInstance()
        AdManager.getInstanceLazy()
        log("loadLocalService", "supportIOT:${AppConfig.isSupportIot()}")
        if (AppConfig.isSupportIot()) {
            IotManager.getInstance()
        }

        val model = ControllerManager.getInstance().cachedModel
        val openGMonitor = model?.openGMonitor ?: 0
        log("loadLocalService", "openGMonitor:$openGMonitor")
        // Only the value 1 starts these services; a missing model counts as 0.
        if (openGMonitor == 1) {
            DataManager.getLazyInstance().initServices(context)
        }

        log("loadLocalService", "isBootCompleteLoadPlugin:${AppConfig.isBootCompleteLoadPlugin()}")
        if (AppConfig.isBootCompleteLoadPlugin()) {
            initPluginManager(0)
        }


    }

    /**
     * Synchronized with the pluginInitPending flag so the plugin manager is set up at most once per
     * instance: whichever of store_upgrade or loadLocalServices calls first wins, and later calls
     * return here, whatever their delay.
     */
    @Synchronized
    private fun initPluginManager(delayTime: Long = 0L) {
        if (!pluginInitPending) return
        pluginInitPending = false

        log("loadLocalService", "initPluginManager delayTime:${delayTime}")
        CoroutineScope(Dispatchers.Default).launch {
            try {
                if (delayTime > 0L) {
                    delay(delayTime)
                }

                // Machines with two or fewer cores wait a further 30 s on top of delayTime.
                if (Runtime.getRuntime().availableProcessors() <= 2) {
                    delay(30 * 1000)
                }

                val lastLoadTime = SpUtils.getLong(context, "pluginLoadTime", 0L)

                val model = ControllerManager.getInstance().cachedModel
                val intervalSeconds = model?.pluginIntervalTime ?: 3600
                val intervalMillis = intervalSeconds * 1000

                val elapsed = currentTimeMillis() - lastLoadTime

                // Skips only when the last load is between 1 ms and the interval ago. With no
                // saved time (0) or a clock set back, elapsed is huge or not positive, so loading
                // goes ahead. Example: interval 3600 s = 3,600,000 ms, loaded 600,000 ms ago, so
                // skip with 3,000,000 ms left.
                if (elapsed in 1 until intervalMillis) {
                    log("initPluginManager", "internalTime ${intervalMillis}ms，剩余${intervalMillis - elapsed}ms，跳过插件加载")
                    return@launch
                }

                log("loadLocalService", "initPluginManager ")
                val pluginManager = PluginManager.getInstance(context)
                pluginManager.closeLog(Logger.isTagLoggable())
                pluginManager.setPluginKeys("lanbefen", "lanbefen-spirit", "hw-message")
                pluginManager.loadPlugin(GlobalConfig.PLUGIN_URL)
                // The timestamp is written only after loadPlugin returns; an exception jumps past
                // it, so the next call tries again.
                SpUtils.putLong(context, "pluginLoadTime", currentTimeMillis())

            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                try {
                    cancel()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        }
    }
}
