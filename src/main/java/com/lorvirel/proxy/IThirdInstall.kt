package com.lorvirel.proxy

import com.lorvirel.appstore.download.entity.DownloadInfo

/** Install service the store offers other apps: download and install by package name. */
interface IThirdInstall {
    fun start(packageName: String?, isThird: Boolean, source: Int, info: String?, modelData: String?)

    fun pause(packageName: String?)

    fun resume(packageName: String?)

    fun stop(packageName: String?)

    fun getDownloadInfo(packageName: String): DownloadInfo?

    fun onStatusChange(listener: IDownloadChangeListener)
}
