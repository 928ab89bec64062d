package com.lorvirel.appstore.monitor

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Keeps the monitor addresses whose request failed and requests them again on check(), unless
 * paused; one that fails again is kept for the next check.
 */
object AppMonitor {
    private val client = OkHttpClient()
    private val failed = LinkedHashSet<String>()
    @Volatile
    private var paused = false

    @Synchronized
    fun record(url: String) {
        failed.add(url)
    }

    fun check() {
        if (paused) return
        val urls = synchronized(this) { ArrayList(failed).also { failed.clear() } }
        if (urls.isEmpty()) return
        Thread {
            urls.forEach { url ->
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().close()
                } catch (e: Exception) {
                    record(url)
                }
            }
        }.start()
    }

    @Synchronized
    fun clear() {
        failed.clear()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}
