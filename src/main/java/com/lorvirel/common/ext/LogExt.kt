package com.lorvirel.common.ext

import android.os.Build
import androidx.lifecycle.LiveData
import com.lorvirel.common.log.XLog

/*
 * Log helpers on any object, in Logger's format: tag "Logger", text "[subTag] func : message",
 * where the sub tag is the given class name or else the receiver's simple class name; silent on
 * "user" builds unless forced. The forms taking the object as first argument serve callers that
 * pass it explicitly.
 */

private fun Any.subTag(className: String?): String = className ?: javaClass.simpleName

private fun write(error: Boolean, subTag: String, func: String?, message: String, force: Boolean = false) {
    if (!force && "user" == Build.TYPE) return
    val text = "[$subTag] " + (if (func != null) "$func : " else "") + message
    if (error) XLog.e("Logger", text) else XLog.i("Logger", text)
}

fun Any.log(tag: String?, message: String? = null, force: Boolean = false, className: String? = null) =
    write(false, subTag(className), tag, message ?: "", force)

@JvmName("logOf")
fun log(obj: Any, tag: String?, message: String?) = obj.log(tag, message)

fun Any.logD(func: String?, message: String? = null, tag: String? = null) =
    write(false, subTag(tag), if (message == null) null else func, message ?: func ?: "")

@JvmName("logDOf")
fun logD(obj: Any, func: String?, message: String?, tag: String? = null) = obj.logD(func, message, tag)

fun Any.logDebug(func: String? = null, message: String? = null, tag: String? = null) =
    write(false, subTag(tag), func, message ?: "")

@JvmName("logDebugOf")
fun logDebug(obj: Any, func: String?, message: String? = null) = obj.logDebug(func, message)

fun Any.d(func: String?, message: String?) = write(false, subTag(null), func, message ?: "")

fun Any.logMessage(func: String?, message: String? = null, tagKey: String? = null) =
    write(false, subTag(tagKey), func, message ?: "")

fun Any.logResult(func: String?, message: String?) = write(false, subTag(null), func, message ?: "")

fun Any.printLog(type: String?, text: String?, className: String? = null) =
    write(false, subTag(className), type, text ?: "")

fun Any.logI(func: String?, message: String?) = write(false, subTag(null), func, message ?: "")

fun Any.logInfo(func: String?, message: String?, className: String? = null) =
    write(false, subTag(className), func, message ?: "")

@JvmName("logInfoOf")
fun logInfo(obj: Any, func: String?, message: String?) = obj.logInfo(func, message)

fun Any.logE(func: String?, message: String?) = write(true, subTag(null), func, message ?: "")

@JvmName("logEOf")
fun logE(obj: Any, func: String?, message: String?) = obj.logE(func, message)

fun Any.logError(func: String?, message: String?) = write(true, subTag(null), func, message ?: "")

@JvmName("logErrorOf")
fun logError(obj: Any, func: String?, message: String?) = obj.logError(func, message)

/** The LiveData's current value. */
fun <T> LiveData<T>.liveValue(): T? = value

fun <T> LiveData<T>.currentValue(): T? = value
