package com.lorvirel.appstore.utils.uploadLog

import com.lorvirel.common.ext.logInfo

/**
 * Log upload. No log-collection server is set up in this build, so nothing is uploaded.
 */
object UploadLogManager {
    fun init() {
        logInfo("UploadLogManager", "init: no upload server, logs stay local")
    }
}
