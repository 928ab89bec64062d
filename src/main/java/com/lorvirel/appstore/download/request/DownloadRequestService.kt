package com.lorvirel.appstore.download.request

import com.lorvirel.appstore.utils.AppConfig
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * APK file requests: the whole file, or a byte range to resume from.
 */
interface DownloadRequestService {

    @Streaming
    @GET
    suspend fun downloadRange(@Header("Range") range: String, @Url url: String): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadFull(@Url url: String): Response<ResponseBody>

    companion object {
        /** Download URLs are absolute; the base address only completes the builder. */
        val instance: DownloadRequestService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .client(OkHttpClient())
                .build()
                .create(DownloadRequestService::class.java)
        }
    }
}
