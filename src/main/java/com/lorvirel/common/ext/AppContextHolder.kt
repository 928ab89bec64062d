package com.lorvirel.common.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

/**
 * Holds the application context for code that has none at hand. init is called at start;
 * before that the process's current application is used.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun get(): Context = context ?: (Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Context).also { context = it }

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun getPackageManager(): PackageManager = get().packageManager
}

fun appContext(): Context = AppContextHolder.get()
