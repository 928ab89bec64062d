package com.lorvirel.appstore.download.entity

/**
 * Install and uninstall results posted on the event bus.
 */
sealed class InstallEvent {
    class Install(
        val info: DownloadInfo,
        val installCode: Int,
        val desc: String? = null,
        val isReceiver: Boolean = false
    ) : InstallEvent()

    class Uninstall(
        val packageName: String,
        val uninstallCode: Int,
        val errorMsg: String? = null,
        val isReceiver: Boolean = false
    ) : InstallEvent()
}
