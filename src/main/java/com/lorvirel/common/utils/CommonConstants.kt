package com.lorvirel.common.utils

import android.content.Context
import android.os.Build

/** Device constants shared by requests: MAC form, vendor, channel and product. */
object CommonConstants {
    const val MAC = "mac"
    const val MAC_SEPARATOR = ":"

    @JvmField
    val DEVICE_VENDOR: String = Build.MANUFACTURER ?: ""

    /** A MAC address without separators, e.g. "02:00:00:00:00:01" gives "020000000001"; null gives "". */
    @JvmStatic
    fun formatMac(mac: String?): String = mac?.replace(MAC_SEPARATOR, "")?.replace("-", "")?.trim() ?: ""

    /** The store's channel, its own package name. */
    @JvmStatic
    fun getChannel(context: Context): String = context.packageName

    @JvmStatic
    fun getProduct(context: Context): String = Build.PRODUCT ?: ""
}
