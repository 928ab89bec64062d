/*
 * Defines the contract for a download manager that tracks DownloadInfo records, publishes
 * DownState changes to observers and runs download, pause, install and delete actions. Callers
 * either observe state tied to a LifecycleOwner or register forever, then drive a download by
 * passing one of the companion MODEL_ codes to execute. Other methods look up or refresh records,
 * report progress in bytes, and derive an APK file name from an App.
 */
package com.lorvirel.appstore.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App

interface IDownloadManager {
    /**
     * The MODEL_ constants are the Int codes given to execute as its model argument; each value is
     * distinct, so callers compare against these names rather than raw numbers.
     */
    companion object {
        val MODEL_NEW = 0x0
        val MODEL_UNKNOWN = -0x1
        val MODEL_START = 0x01
        val MODEL_RESUME = 0x02
        val MODEL_PAUSE = 0x14
        val MODEL_PAUSE_USER = 0x03
        val MODEL_DESTROY = 0x04
        val MODEL_SUCCESS = 0x05
        val MODEL_ERROR = 0x06
        val MODEL_RD_BEGIN = 0x08
        val MODEL_DOWNLOADING = 0x09
        val MODEL_TASK_RUN = 0x0A
        val MODEL_INSTALL_ERROR = 0x0B
        val MODEL_INSTALL_SUCCESS = 0x0D
        val MODEL_WAIT_DOWN = 0x0E
        val MODEL_WAIT_INSTALL = 0x0F
        val MODEL_INSTALLING = 0x10
    }

    fun getDir(inner: Boolean = false): String?

    val downloadInfos: List<DownloadInfo>

    fun refreshDownloadInfo(downloadInfo: DownloadInfo): DownloadInfo?

    fun getDownloadInfo(key: String): DownloadInfo?

    fun observe(owner: LifecycleOwner, observer: Observer<DownState>)

    fun removeObserver(observer: Observer<DownState>?)

    fun observeForever(observer: Observer<DownState>?)

    /**
     * Default body only delegates to observeForever, so an observer added this way is not tied to
     * a LifecycleOwner, unlike one passed to observe.
     */
    fun addDownStateObserver(observer: Observer<DownState>) = observeForever(observer)

    fun removeObservers(owner: LifecycleOwner)

    var taskListener: DownloadTask?

    fun setDownloadPath(path: String?)

    fun commitState(info: DownloadInfo)

    fun installDownload(downloadInfo: DownloadInfo)

    fun clearDownloadData(downloadInfo: DownloadInfo)

    fun pauseAll()

    fun deleteDownload(downloadInfo: DownloadInfo)

    /**
     * isSilent and isRetry default to false, so a caller passing only model, info and
     * isPauseRunningTask gets the non-silent, non-retry call.
     */
    fun execute(model: Int, downloadInfo: DownloadInfo, isPauseRunningTask: Boolean, isSilent: Boolean = false, isRetry: Boolean = false)

    fun isInTaskList(downloadInfo: DownloadInfo): Boolean

    fun isRunningTask(downloadInfo: DownloadInfo): Boolean

    fun getDownloadedBytes(downloadInfo: DownloadInfo?): Long

    fun getApkFileName(app: App): String
}
