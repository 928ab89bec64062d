/*
 * Reports the device's network state: the Wi-Fi SSID, a local IPv4 address, a cached connection
 * code, and reachability checked by ping. netStatus is shared mutable state that isConnect,
 * getNetStatus and setNetStatus all read or write. A cached connected value is reused, and
 * ConnectivityManager is queried again only when the cache holds no usable status. If the platform
 * query fails or finds nothing, getNetStatus falls back to isAvailable.
 */
package tv.huan.cloud.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtil {

    const val NETWORK_DISCONNECT = -1001
    const val NETWORK_WIFI_CONNECTED = 1
    const val NETWORK_WLAN_CONNECTED = 9
    /**
     * -1 means not yet determined. isConnect queries again only when the value is -1 or
     * NETWORK_DISCONNECT.
     */
    private var netStatus = -1

    fun setNetStatus(netStatus: Int) {
        this.netStatus = netStatus
    }

    /**
     * Returns null when Wi-Fi is not connected. Otherwise it returns the SSID with its double
     * quotes stripped, or Unknown when there is no connection info or SSID.
     */
    fun getWifiHotspot(context: Context): String? {
        if (!isWifiConnection(context.applicationContext)) {
            return null
        }
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo = wifiManager?.connectionInfo
        wifiInfo?.apply {
            ssid?.let {
                return it.replace("\"", "")
            }
        }
        return "Unknown"
    }

    /**
     * Prefers the Wi-Fi address. When Wi-Fi is off or has no connection info, it scans the up
     * interfaces for one named eth0 and returns that interface's first non-loopback IPv4 address.
     * Any throwable yields null.
     */
    fun getLocalIPAddress(context: Context): String? {
        return try {
            // 如果是Wifi连接
            if (isWifiConnection(context)) {
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                wifiInfo?.let {
                    return int2ip(it.ipAddress)
                }
            }
            with(NetworkInterface.getNetworkInterfaces()) {
                while (hasMoreElements()) {
                    val networkInterface: NetworkInterface = nextElement()
                    if (networkInterface.isUp) {
                        LogUtils.e("getLocalIPAddress networkInterface ${networkInterface.displayName}")
                        if ("eth0" == networkInterface.displayName) {
                            with(networkInterface.inetAddresses) {
                                while (hasMoreElements()) {
                                    val address = nextElement()
                                    if (!address.isLoopbackAddress && address is Inet4Address)
                                        return address.hostAddress
                                }
                            }
                        }
                    }
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The first octet sits in the lowest byte. For example, 0x0100A8C0 becomes 192.168.0.1.
     */
    private fun int2ip(i: Int): String? {
        return try {
            (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A cached 1 or 9 counts as connected without another check, so the result changes only after
     * setNetStatus or getNetStatus updates the cache.
     */
    fun isConnect(context: Context): Boolean {
        if (netStatus == -1 || netStatus == NETWORK_DISCONNECT) {
            netStatus = getNetStatus(context.applicationContext)
        }
        return netStatus != NETWORK_DISCONNECT
    }

    /**
     * 1  wifi
     * 9  移动网络或以太网
     * -1001 断开
     */
    fun getNetStatus(context: Context): Int {
        try {
            val connectManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and later, a cached 1 or 9 is returned at once. Otherwise the active
            // network's capabilities decide: Wi-Fi gives 1, cellular or Ethernet gives 9, and no
            // active network gives NETWORK_DISCONNECT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (netStatus == NETWORK_WIFI_CONNECTED || netStatus == NETWORK_WLAN_CONNECTED)
                    return netStatus

                val networkCapabilities =
                    connectManager.getNetworkCapabilities(connectManager.activeNetwork)
                LogUtils.e("getNetStatus networkCapabilities:$networkCapabilities")
                // Capabilities with none of the three listed transports leave netStatus unchanged.
                networkCapabilities?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            //wifi
                            netStatus = NETWORK_WIFI_CONNECTED
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        -> {
                            netStatus = NETWORK_WLAN_CONNECTED
                        }
                    }
                } ?: run {
                    netStatus = NETWORK_DISCONNECT
                }
                LogUtils.e("getNetStatus up NetStatus is $netStatus")
            } else {
                if (netStatus == -1 || netStatus == NETWORK_DISCONNECT) {
                    val activeNetwork =
                        connectManager.activeNetworkInfo
                    // Stores the ConnectivityManager type with mobile mapped to 9, so Wi-Fi gives 1
                    // and Ethernet and mobile give 9.
                    netStatus = activeNetwork?.type?.let {
                        if (it == ConnectivityManager.TYPE_MOBILE) NETWORK_WLAN_CONNECTED else it
                    } ?: -1
                    LogUtils.e("getNetStatus down NetStatus is $netStatus")
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // This also runs after an exception. If no usable status was found, a connected active
            // network maps to 1 whatever its type, and anything else maps to NETWORK_DISCONNECT.
            if (netStatus == -1 || netStatus == NETWORK_DISCONNECT) {
                netStatus =
                    if (isAvailable(context)) NETWORK_WIFI_CONNECTED else NETWORK_DISCONNECT
                LogUtils.e("getNetStatus error NetStatus is $netStatus")
            }
        }
        return netStatus
    }

    /**
     * Relies on getNetworkInfo(TYPE_WIFI). The result is true only when that info exists and
     * reports connected.
     */
    fun isWifiConnection(context: Context): Boolean {
        (context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager).apply {
            val networkInfo = getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (networkInfo != null && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    /**
     * Pings a fixed address three times with a three-second deadline and reads all output before
     * waiting for the exit code. Exit code 0 gives true. A nonzero exit still gives true unless
     * the output contains 100% packet loss. IO or interrupt failures give false. So true means the
     * address answered at least once.
     */
    suspend fun isInvalidNetwork(): Boolean {
        val runtime = Runtime.getRuntime()
        var process : Process? = null
        return try {
            process = runtime.exec("ping -c 3 -w 3 223.5.5.5")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            val buffer = StringBuffer()
            while (reader.readLine().also { line = it } != null) {
                buffer.append(line)
            }
            val status = process.waitFor()
            if (status == 0) {
                LogUtils.e("isInvalidNetwork " + "网络已连接，并且网络可用")
                true
            } else {
                LogUtils.e("isInvalidNetwork " + "网络不可用")
                buffer.indexOf("100% packet loss") == -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils.e("isInvalidNetwork " + "网络不可用")
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            LogUtils.e("isInvalidNetwork " + "网络不可用")
            false
        } finally {
            // Runs on every path, so the ping process is destroyed even after a failure.
            process?.destroy()
            runtime.gc()
        }
    }


    /**
     * Used only as the fallback in getNetStatus's finally block.
     */
    private fun isAvailable(context: Context): Boolean {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

}
