package com.lorvirel.appstore.download.repository

import com.lorvirel.appstore.utils.virtual.VirtualManager

/**
 * Download-side data kept in step with other sources.
 */
class DownloadRepository {

    /** After a cloud install, re-reads the cloud environment's app list into the local cache. */
    suspend fun syncVirtualInstall() {
        VirtualManager.instance.getAllApps()
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadRepository() }

        @JvmStatic
        fun getInstance(): DownloadRepository = holder
    }
}
