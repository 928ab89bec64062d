package com.lorvirel.appstore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.lorvirel.common.utils.SpUtils
import java.net.NetworkInterface

/**
 * Device identity read at start: MAC addresses of the network interfaces, Android id, model, and
 * the device id the splash stores.
 */
object DeviceUserInfoUtil {

    private var context: Context? = null
    private var uniqueId: String? = null

    fun initDeviceInfo(context: Context) {
        this.context = context.applicationContext
        if (uniqueId == null) {
            uniqueId = getDeviceModel(context)
        }
    }

    fun getDeviceModel(context: Context): String = Build.MODEL ?: ""

    fun setUniqueId(id: String?) {
        uniqueId = id
    }

    fun getUniqueId(): String = uniqueId ?: Build.MODEL ?: ""

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }

    /** "aa:bb:cc:dd:ee:ff" of the named interface, "" when it has none. */
    private fun interfaceMac(name: String): String = try {
        NetworkInterface.getByName(name)?.hardwareAddress
            ?.joinToString(":") { String.format("%02x", it) } ?: ""
    } catch (e: Throwable) {
        ""
    }

    fun getEthMac(): String = interfaceMac("eth0")

    fun getEthMacAddress(): String = getEthMac()

    val ethMacAddress: String
        @JvmName("ethMacAddress") get() = getEthMac()

    fun getWifiMac(context: Context): String = interfaceMac("wlan0")

    fun getWifiMacAddress(context: Context): String = getWifiMac(context)

    /** The wired MAC, else the wireless one. */
    fun getMac(context: Context): String = getEthMac().ifEmpty { getWifiMac(context) }

    fun getMacAddress(context: Context): String = getMac(context)

    fun getRawMacAddress(context: Context): String = getMac(context)

    fun getUniqueHwId(context: Context): String = getMac(context)

    /** The device MAC; without one, the id the splash saved under "key_deviceid". */
    fun getDeviceId(context: Context): String = getMac(context).ifEmpty {
        SpUtils.getString(context, "key_deviceid", "", "local_key_deviceid") ?: ""
    }
}
