/*
 * Runs a single APK download through a FileDownloader and turns its events into DownloadInfo
 * states that are committed to the owning IDownloadManager. manager and downloadInfo are set only
 * by onStateChanged or onProgressChanged, so one of these must run before start, pause or destroy
 * can do anything. start begins a fresh download and onStateChanged resumes one, keeping the
 * stored progress. Both go through startDownload, which builds a new FileDownloader each time.
 * pause and destroy cancel that downloader with the target state, and tasks are treated as equal
 * by the uuidStr of their info.
 */
package com.lorvirel.appstore.download.impl

import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.TaskManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.FileDownloadEvent
import com.lorvirel.appstore.download.file.FileDownloader
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.CachePathUtils
import com.lorvirel.appstore.utils.eventBus.event.TaskOverEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.sendBroadcast
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.common.ext.logD
import com.lorvirel.common.ext.logI
import com.lanbefen.appstore.R
import java.io.File

class DownloadTask : com.lorvirel.appstore.download.DownloadTask {
    /**
     * lateinit, so any call that reaches manager before onStateChanged or onProgressChanged has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var manager: IDownloadManager
    private var downloadInfo: DownloadInfo? = null
    private var progress: Long = 0L
    private var fileTask: FileDownloader? = null
    /**
     * isFirst is true only when called from start. In that case a directory sitting at the APK
     * path is deleted so the download can write a file there, while a resume leaves existing data
     * in place. The TaskManager is notified with false before the download begins.
     */
    private fun startDownload(isFirst: Boolean) {
        downloadInfo?.let { downloadInfo ->
            TaskManager.getInstance().onTaskOver(TaskOverEvent(41, false))
            val path = manager.getApkFileName(downloadInfo)
            val file = File(path)
            if(isFirst && file.exists() && file.isDirectory){
                CachePathUtils.deleteFile(path)
            }
            fileTask = FileDownloader("", path, downloadInfo)
            fileTask?.setCallback { event ->
                when (event) {
                    is FileDownloadEvent.Connected -> {
                        // Connected stores the total length in downloadsize and marks the download
                        // as running.
                        downloadInfo.downloadsize = event.totalLength
                        downloadInfo.state = IDownloadManager.MODEL_DOWNLOADING
                        manager.commitState(downloadInfo)
                    }
                    is FileDownloadEvent.Progress -> {
                        downloadInfo.progress = event.percentage
                        downloadInfo.state = IDownloadManager.MODEL_DOWNLOADING
                        manager.commitState(downloadInfo)
                    }
                    is FileDownloadEvent.Success -> {
                        // On success the state is committed and reported, then the install is
                        // requested. Only in serial mode is this task registered as the manager's
                        // listener.
                        downloadInfo.state = IDownloadManager.MODEL_SUCCESS
                        manager.commitState(downloadInfo)
                        ReportManager.getInstance().report(
                            downloadInfo = downloadInfo
                        )
                        manager.installDownload(downloadInfo)
                        if (AppConfig.SerialDown) {
                            manager.taskListener = this@DownloadTask
                        }
                        TaskManager.getInstance().onTaskOver(TaskOverEvent(41, true))
                    }
                    is FileDownloadEvent.Failure -> {
                        // 1005: MD5 check failed
                        if(event.code == 1005){
                            // When the failure code is 1005, the manager's data for this download
                            // is cleared before the error state is committed.
                            manager.clearDownloadData(downloadInfo)
                            logD("FileDownloadEvent.Failure ", "${downloadInfo.apkpkgname} failure MD5 remove Task")
                        }
                        downloadInfo.tipStatus = event.code
                        downloadInfo.state = IDownloadManager.MODEL_ERROR
                        manager.commitState(downloadInfo)
                        ReportManager.getInstance().report(
                            downloadInfo = downloadInfo,
                            state = 200,
                            errCode = event.code
                        )
                        // title is preferred, and appName is used when title is null or empty; for
                        // example, a title of "" shows appName.
                        val appName = if (downloadInfo.title.isNullOrEmpty()) {
                            downloadInfo.appName
                        } else {
                            downloadInfo.title
                        }
                        if (downloadInfo.relationType != 111) {
                            val err = String.format(getString(R.string.down_error_format), appName)
                            err.toast()
                        }
                        // On failure, unlike on success, this task becomes the listener whatever
                        // the SerialDown setting is.
                        manager.taskListener = this@DownloadTask
                        if (downloadInfo.pointType == 42) {
                            applicationContext().sendBroadcast(downloadInfo.apkpkgname, 401)
                        }
                        TaskManager.getInstance().onTaskOver(TaskOverEvent(41, true))
                        logI("FileDownloadEvent", " ${downloadInfo.apkpkgname} failure code ${event.code}")
                    }
                    is FileDownloadEvent.Cancel -> {
                        // Cancel commits the state carried by the event rather than a fixed one,
                        // so different cancel requests can end in different committed states.
                        downloadInfo.state = event.cancelModel
                        manager.commitState(downloadInfo)
                        TaskManager.getInstance().onTaskOver(TaskOverEvent(41, true))
                        logI("FileDownloadEvent", "cancel ${downloadInfo.apkpkgname}")
                    }
                    else -> {
                    }
                }
            }
            fileTask?.start()
        }
    }

    override fun pause(state: Int) {
        // Does nothing if no info has been set; the state is written before the cancel so the
        // requested state is the one passed on.
        downloadInfo?.let { downloadInfo ->
            downloadInfo.state = state
            fileTask?.cancel(downloadInfo.state)
        }
    }

    override fun onStateChanged(manager: IDownloadManager, data: DownloadInfo) {
        this.manager = manager
        downloadInfo = data
        // Resetting tipStatus to 0 clears the error code left by an earlier failure.
        downloadInfo?.also { downloadInfo ->
            downloadInfo.tipStatus = 0
            downloadInfo.state = IDownloadManager.MODEL_RESUME
            progress = downloadInfo.progress.toLong()
            startDownload(false)
        }
    }

    override fun onProgressChanged(manager: IDownloadManager, data: DownloadInfo) {
        this.manager = manager
        downloadInfo = data
    }

    override fun getDownloadInfo(): DownloadInfo? {
        return downloadInfo
    }

    override fun destroy() {
        downloadInfo?.let { downloadInfo ->
            downloadInfo.state = IDownloadManager.MODEL_DESTROY
            // When no file task has been created yet, MODEL_DESTROY is committed directly;
            // otherwise the cancel is left to handle it.
            fileTask?.cancel(downloadInfo.state) ?: manager.commitState(downloadInfo)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Returns false if the other task has no info; otherwise the two tasks match when their
        // uuidStr values are equal.
        val data = (other as DownloadTask).downloadInfo ?: return false
        return data.uuidStr == downloadInfo?.uuidStr
    }

    override fun hashCode(): Int {
        // A null info or a null uuidStr hashes to 0 through Kotlin's nullable hashCode.
        return downloadInfo?.uuidStr.hashCode()
    }

    /**
     * Starts from scratch with progress 0 and a cleared tipStatus; without info this does nothing.
     */
    override fun start() {
        downloadInfo?.also { downloadInfo ->
            downloadInfo.state = IDownloadManager.MODEL_START
            downloadInfo.tipStatus = 0
            progress = 0L
            startDownload(true)
        }
    }
}
