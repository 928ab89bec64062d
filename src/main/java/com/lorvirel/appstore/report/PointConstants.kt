package com.lorvirel.appstore.report

/** Channels named in report points when a screen has none of its own. */
object PointConstants {
    /** The store itself. */
    @JvmStatic
    fun defaultChannel(): String = "com.lanbefen.appstore"

    /** A request that came from the launcher with no calling package. */
    @JvmStatic
    fun launcherChannel(): String = "launcher"
}
