package com.lorvirel.appstore.download.impl

import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo

/**
 * The store's own (internal) download manager: user-started downloads, kept in the download table
 * so they survive a restart.
 */
class DownloadManager : AbsDownloadManager() {

    override fun onTaskAdd(info: DownloadInfo) {
        database.saveDownloadInfo(info)
    }

    override fun onStateCommitted(info: DownloadInfo) {
        if (info.state != IDownloadManager.MODEL_DESTROY && activeTasks.contains(info)) {
            database.saveDownload(info)
        }
    }

    override fun getDir(inner: Boolean): String? = downloadDir

    override fun pauseAll() {
        for (info in ArrayList(activeTasks)) {
            if (info.state == IDownloadManager.MODEL_DOWNLOADING || info.state == IDownloadManager.MODEL_START ||
                info.state == IDownloadManager.MODEL_RESUME || info.state == IDownloadManager.MODEL_WAIT_DOWN
            ) {
                execute(IDownloadManager.MODEL_PAUSE_USER, info, true)
            }
        }
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = instanceLazy.value

        @JvmStatic
        fun instance(): DownloadManager = instanceLazy.value
    }
}
