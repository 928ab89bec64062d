package com.lorvirel.common.ext

import android.os.Build

import com.lorvirel.common.log.XLog

/**
 * Every message goes to XLog under the single tag "Logger". The optional sub tag and function name
 * go into the message text instead.
 */
object Logger {
  private const val TAG = "Logger"
  private  val logBuffer:StringBuffer = StringBuffer()

  /**
   * Builds "[subTag] func : msg" and drops either part when it is null. For example, ("Net",
   * "load", "ok") gives "[Net] load : ok". One buffer is reused, so it is cleared first to keep
   * earlier text out.
   */
  @Synchronized
  private fun createLogPrefix(subTag: String?, func: String?, msg: String): String {
    logBuffer.setLength(0)
    if (subTag != null) {
      logBuffer.append("[").append(subTag).append("] ")
    }
    if (func != null) {
      logBuffer.append(func).append(" : ")
    }
    return logBuffer.append(msg).toString()
  }

  /**
   * Any build type other than "user", such as "userdebug" or "eng", counts as debug.
   */
  private fun isDebugMode(): Boolean {
    return !"user".equals(Build.TYPE)
  }

  /**
   * 是否输出 Tag 的 Log 信息。
   * @return 如果该 tag 应该输出 Log 信息，返回 true。
   */
  fun isTagLoggable(): Boolean {
    // 调试版输出
    return isDebugMode()
  }

  /**
   * Print ERROR log to output device. Log tag is "Logger". None-debuggable firmware
   * will NOT perform this action unless force is true.
   * Can be used to print any exception caught.
   * @param subTag sub tag name for details
   * @param func function name (if needed)
   * @param msg log string
   * @param force log even on none-debuggable firmware
   */
  fun e(subTag: String?, func: String? = null, msg: String, force: Boolean = false) {
    if (force || isTagLoggable()) {
      XLog.e(TAG, createLogPrefix(subTag, func, msg))
    }
  }

  /**
   * Print INFO log to output device. Log tag is "Logger". None-debuggable firmware
   * will NOT perform this action.
   * Used to print info
   * @param subTag sub tag name for details
   * @param func function name (if needed)
   * @param msg log string
   */
  fun i(subTag: String?, func: String? = null, msg: String) {
    if (isTagLoggable()) {
      XLog.i(TAG, createLogPrefix(subTag, func, msg))
    }
  }




  /**
   * Without force, this prints only on non-user builds. With force, it prints on any build.
   */
  fun d(subTag: String? = null, func: String? = null, msg: String, force: Boolean = false) {
    if (force || isTagLoggable()) {
      XLog.e(TAG, createLogPrefix(subTag, func, msg))
    }
  }

  /**
   * Shorthand for d with no sub tag and no function name, so only msg is printed.
   */
  fun netD(msg:String, force: Boolean = false){
    d(null, null, msg, force)
  }

  /**
   * Prints on every build type. Each frame is written as "at Class.method(File:line)".
   */
  fun printException(ex: Exception) {
    val stringBuilder = StringBuilder(ex.toString() + "\n")
    val elements = ex.stackTrace
    if (elements == null) {
      XLog.e(TAG, stringBuilder.toString())
    }
    for (element in elements!!) {
      stringBuilder
        .append("at ")
        .append(element.className)
        .append(".")
        .append(element.methodName)
        .append("(")
        .append(element.fileName)
        .append(":")
        .append(element.lineNumber)
        .append(")\n")
    }
    XLog.e(TAG, stringBuilder.toString())
  }

  /**
   * Print error stacks to output device. Log tag is "Logger". None-debuggable
   * firmware will ALSO perform this action.
   * Can be used to print any exception caught.
   * @param throwable exception
   */
  fun printStackTraceInfo(throwable: Throwable) {
    XLog.e(TAG, throwable)
  }
}
