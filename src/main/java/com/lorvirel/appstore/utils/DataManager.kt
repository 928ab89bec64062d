package com.lorvirel.appstore.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.utils.callback.ClearCallback
import com.lorvirel.common.ext.appContext
import java.io.File
import java.util.Observable
import java.util.Observer

/**
 * The store's local data hub. send() registers a voice command with the device's voice assistant,
 * which hands the command Intent ("_command", "_text", "_name") to the observers screens register
 * when its phrase is spoken (this device has none); registerClearCallback() clears the WebView cache
 * and tells the callback the KB freed; the white list is the white_app table.
 */
class DataManager private constructor() : Observable() {
    /** Set by the controller when the server's white list is newer than the cached one. */
    var debugEnabled = false

    /** Registers observer; a LifecycleOwner owner drops it when destroyed. */
    fun addObserver(owner: Any?, observer: Observer?) {
        observer ?: return
        addObserver(observer)
        (owner as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                deleteObserver(observer)
            }
        })
    }

    fun unregisterObserver(owner: Any?, observer: Observer?) {
        observer?.let { deleteObserver(it) }
    }

    /** Registers command under the phrase text (see the class doc): nothing answers here, and no observer is told now. */
    fun send(context: Context, command: String, text: String?, name: String?) {
    }

    /** Clears the WebView cache off the main thread, then tells callback the KB freed on it. */
    fun registerClearCallback(callback: ClearCallback?) {
        val context = appContext()
        Thread {
            val dirs = listOf(File(context.cacheDir, "WebView"), File(context.cacheDir, "org.chromium.android_webview"))
            val size = dirs.sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }
            dirs.forEach { it.deleteRecursively() }
            Handler(Looper.getMainLooper()).post { callback?.onClear(size / 1024f) }
        }.start()
    }

    /** Starts the local clean monitor. */
    fun initServices(context: Context) {
        context.startService(Intent().setClassName(context, "com.lorvirel.appstore.service.CleanService"))
    }

    fun getWhiteList(): MutableList<String> =
        DataBaseHelper.getInstance().getAppWhiteDao().queryAll().map { it.apkpkgname }.toMutableList()

    fun isInWhiteList(packageName: String): Boolean =
        DataBaseHelper.getInstance().getAppWhiteDao().queryByPkgName(packageName) != null

    companion object {
        private val holder by lazy { DataManager() }

        @JvmStatic
        fun getLazyInstance(): DataManager = holder
    }
}
