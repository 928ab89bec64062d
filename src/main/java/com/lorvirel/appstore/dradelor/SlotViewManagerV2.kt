/*
 * Makes sure the runtime has modules, then loads a slot app into an activity and hands a
 * JsSlotViewAdapter to a callback. The callback-based load is wrapped in a suspending call, so the
 * coroutine waits for its result code. Only a zero code reaches the block, which runs on the main
 * dispatcher.
 */
package com.lorvirel.appstore.dradelor

import androidx.activity.ComponentActivity
import com.jalrevio.runtime.api.ability.slotview.IJsSlotViewManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.ext.logError
import com.lorvirel.common.ext.logInfo
import dradelor.sdk.core.EsData
import dradelor.sdk.core.EsKit
import dradelor.sdk.core.jsview.JsViewManager
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 *
 * JsView管理器
 *
 */
class SlotViewManagerV2 {

    @Suppress("unused")
    suspend fun loadJsViewApp(
        activity: ComponentActivity,
        block: (IJsSlotViewManager) -> Unit
    ) {
        val modules = EsKit.getInstance().modules
        // A null or empty module list is treated as uninitialised, so the runtime is set up before
        // the manager singleton is fetched.
        if (modules == null || modules.isEmpty()) {
            applicationContext().initDradeLor()
        }
        val manager = JsViewManager.getInstance()

        // 格式: 包名[/版本] 或 debug/下载地址
        val esData = EsData()
        // This literal has no slash, so split yields one element, appVersion is null and the else
        // branch sets a null esVersion.
        val split = "tv.huan.appstore.slots".split("/")
        esData.appPackage = split[0]
        val appVersion = if (split.size > 1) split[1] else null
        if (split[0] == "debug") {
            esData.appDownloadUrl = appVersion
        } else {
            esData.esVersion = appVersion
        }
        try {
            val (code: Byte, info: String?) = suspendCancellableCoroutine { continuation ->
                manager.load(activity, esData) { realCode, realInfo ->
                    logInfo(this, "loadDradeLorApp", "end $realCode $realInfo")
                    continuation.resume(Pair(realCode, realInfo))
                }
            }
            if (code == 0.toByte()) {
                // The block runs on Dispatchers.Main whatever dispatcher the caller uses.
                withContext(Dispatchers.Main) {
                    block(
                        JsSlotViewAdapter(manager)
                    )
                }
            } else {
                logError(this, "loadDradeLorApp", info.toString())
            }
        } finally {
            // manager.unload is called only when the coroutine was cancelled. Completed loads skip
            // it, whether they succeeded or failed.
            if (!coroutineContext.isActive) {
                manager.unload(activity)
            }
        }
    }
}
