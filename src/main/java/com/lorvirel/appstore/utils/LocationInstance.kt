package com.lorvirel.appstore.utils

import com.lorvirel.common.ext.logInfo

/**
 * Device location. No location service is wired into this build, so the location stays the
 * one the portal reports (JsonMerge).
 */
object LocationInstance {
    fun startLocation() {
        logInfo("LocationInstance", "no location service, keeping the portal location")
    }
}
