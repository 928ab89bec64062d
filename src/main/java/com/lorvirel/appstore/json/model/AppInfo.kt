package com.lorvirel.appstore.json.model

/**
 * An app as listed by the app manager: an installed or store app, with its pending upgrade.
 */
open class AppInfo : App() {
    var isUpgrade: Boolean = false
    var upgradeVersion: String = ""
    var upgradeVercode: String = "0"

    /**
     * True while the upgrade is downloading or installing.
     */
    var upgradeReady: Boolean = false

    /** True while an uninstall started from the app manager is pending. */
    var uninstalling: Boolean = false

    /** When the user pinned it to the front of the list (AppOrder time); 0 when not pinned. */
    var orderTime: Long = 0
}
