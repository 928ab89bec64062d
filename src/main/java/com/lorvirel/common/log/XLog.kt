package com.lorvirel.common.log

import android.util.Log
import com.lorvirel.common.ext.AppContextHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes each line to logcat and keeps it in a buffer; flush appends the buffer to
 * files/xlog/xlog.log, so the lines survive a process exit.
 */
object XLog {
    private val buffer = StringBuilder()
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
        append("E", tag, msg)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) = e(tag, Log.getStackTraceString(throwable))

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
        append("I", tag, msg)
    }

    @Synchronized
    private fun append(level: String, tag: String, msg: String) {
        buffer.append(timeFormat.format(Date())).append(' ').append(level).append('/').append(tag)
            .append(": ").append(msg).append('\n')
        if (buffer.length > 64 * 1024) flush()
    }

    @JvmStatic
    fun flush(): Unit = synchronized(this) {
        if (buffer.isEmpty()) return@synchronized
        try {
            val dir = File(AppContextHolder.getContext().filesDir, "xlog")
            dir.mkdirs()
            File(dir, "xlog.log").appendText(buffer.toString())
        } catch (e: Exception) {
            Log.e("XLog", "flush", e)
        } finally {
            buffer.setLength(0)
        }
    }
}
