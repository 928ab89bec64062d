package com.lorvirel.appstore.download

import com.lorvirel.appstore.download.entity.DownloadInfo

/**
 * Whether the device has room to download and install this app (StorageChecker's default check).
 */
fun DownloadInfo.hasEnoughStorage(): Boolean = StorageChecker.hasEnoughStorage(this)

/**
 * Whether this app should rather be installed in the cloud: cloud install is on and the device
 * would be left short of space.
 */
fun DownloadInfo.isVirtualInstallable(): Boolean =
    StorageChecker.leavesTooLittleStorage(this, true, 3)
