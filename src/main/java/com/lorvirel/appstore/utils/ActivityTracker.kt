package com.lorvirel.appstore.utils

import android.os.SystemClock
import com.lorvirel.common.ext.log

/**
 * Follows an app the store has opened: track() when it is opened, trackResumed() when a store
 * screen comes back, which ends the visit.
 */
class ActivityTracker private constructor() {

    private var trackedPackage: String? = null
    private var trackedAt = 0L

    fun track(packageName: String) {
        trackedPackage = packageName
        trackedAt = SystemClock.elapsedRealtime()
    }

    fun trackResumed() {
        val packageName = trackedPackage ?: return
        log("trackResumed", "$packageName used ${SystemClock.elapsedRealtime() - trackedAt} ms")
        clear()
    }

    fun clear() {
        trackedPackage = null
        trackedAt = 0L
    }

    companion object {
        private val holder by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = holder

        @JvmStatic
        fun instance(): ActivityTracker = holder
    }
}
