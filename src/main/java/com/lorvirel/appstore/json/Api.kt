package com.lorvirel.appstore.json

import com.google.gson.GsonBuilder
import com.lorvirel.appstore.json.request.ActionType
import com.lorvirel.appstore.json.request.Developer
import com.lorvirel.appstore.json.request.Device
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.json.request.User
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.common.network.encode.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File

/**
 * The store API: the Retrofit service on the current server address (rebuilt when AppConfig's
 * address changes), request bodies, and the server clock taken from the last response.
 */
object Api {

    /**
     * Server time in ms from the last response, 0 until one arrives.
     */
    @JvmField
    var serverTime: Long = 0

    /**
     * 1 once local time was found usable, -1 while it is behind the server clock.
     */
    @JvmField
    var notifyNetTime: Int = 0

    private var deviceModel: String? = null
    private var serviceUrl: String? = null
    private var apiService: ApiService? = null

    val service: ApiService
        get() = synchronized(this) {
            val url = AppConfig.getBaseUrl()
            apiService?.takeIf { url == serviceUrl } ?: create(url).also {
                apiService = it
                serviceUrl = url
            }
        }

    private fun create(url: String): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val model = deviceModel
                chain.proceed(
                    if (model.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("DeviceModel", model).build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create(), true))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Total device memory in MB (MemTotal of /proc/meminfo), 0 when it cannot be read.
     */
    val totalMemory: Int
        get() = runCatching {
            File("/proc/meminfo").useLines { lines ->
                lines.first { it.startsWith("MemTotal:") }.split(Regex("\\s+"))[1].toLong() / 1024
            }.toInt()
        }.getOrDefault(0)

    fun setServerTime(time: Long) {
        serverTime = time
    }

    fun getServerTime(): Long = serverTime

    /**
     * The device model sent in the DeviceModel header of later requests.
     */
    fun refreshDeviceModel(model: String) {
        deviceModel = model
    }

    fun buildActionType(
        action: String,
        param: Param? = null,
        dev: Developer? = null,
        user: User? = null,
        device: Device? = null
    ): ActionType = ActionType(action, param, dev, user, device)

    fun buildMossActionType(action: String, device: Device? = null): ActionType = ActionType(action, device = device)
}
