package com.lorvirel.appstore.download.impl

import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The store's own (internal) download manager: user-started downloads, kept in the download table
 * so they survive a restart.
 */
class DownloadManager : AbsDownloadManager() {

    init {
        // An installed upgrade leaves the task list (InstallManager has deleted its record), so the
        // upgrade screen drops its row, and the app-wide upgrade list; other downloads stay listed.
        CoroutineScope(Dispatchers.Main).launch {
            EventBusHolder.get().channel(InstallEvent::class.java).observeForever { event ->
                if (event is InstallEvent.Install && !event.isReceiver && event.installCode == 0 && event.info.isUpgrade) {
                    deleteDownload(event.info)
                    UpgradeListViewModel.getInstance().removeUpgrade(event.info.apkpkgname)
                }
            }
        }
    }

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
