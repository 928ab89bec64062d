package com.lorvirel.appstore.utils.install.model

import com.lorvirel.appstore.download.entity.DownloadInfo

/**
 * One queued install: the app, its APK file, and whether it may install at low storage.
 */
data class InstallTask(val installApp: DownloadInfo, val filePath: String, val installLow: Boolean)
