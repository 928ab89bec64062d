package com.lorvirel.appstore.utils.silence

import com.lorvirel.common.ext.logInfo

/**
 * Silent (background) store work started by the "store_upgrade" and "store_silence" actions.
 * No silent tasks exist in this build, so init only logs.
 */
object SilenceManager {
    fun init() {
        logInfo("SilenceManager", "init")
    }
}
