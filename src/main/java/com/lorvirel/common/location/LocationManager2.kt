package com.lorvirel.common.location

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Keeps the device's IP location record. It starts with the device's own IPv4 address;
 * setIpInfo replaces it with a looked-up record.
 */
class LocationManager2 private constructor() {
    @JvmField
    var mIpInfoBean: IpInfoBean = IpInfoBean(ip = localIp())

    fun setIpInfo(bean: IpInfoBean) {
        mIpInfoBean = bean
    }

    private fun localIp(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        @Volatile
        private var instance: LocationManager2? = null

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): LocationManager2 =
            instance ?: synchronized(this) {
                instance ?: LocationManager2().also { instance = it }
            }
    }
}
