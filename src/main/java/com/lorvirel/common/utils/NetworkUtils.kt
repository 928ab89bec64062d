package com.lorvirel.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Network state from ConnectivityManager's active network. getNetworkStatus gives -1001 when
 * disconnected, 1 on Wi-Fi and 9 on any other link (Ethernet, mobile).
 */
@Suppress("DEPRECATION")
object NetworkUtils {
    const val NETWORK_DISCONNECT = -1001
    const val NETWORK_WIFI = 1
    const val NETWORK_WLAN = 9

    private fun activeInfo(context: Context?): NetworkInfo? = try {
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
    } catch (e: SecurityException) {
        null
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeInfo(context)?.let { it.isAvailable && it.isConnected } == true

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = activeInfo(context)?.isConnected == true

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun getNetworkStatus(context: Context?): Int {
        val info = activeInfo(context)
        return when {
            info == null || !info.isConnected -> NETWORK_DISCONNECT
            info.type == ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            else -> NETWORK_WLAN
        }
    }
}
