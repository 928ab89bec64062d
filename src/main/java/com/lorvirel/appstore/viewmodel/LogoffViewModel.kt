/*
 * Fetches logoff information through PermissionHelper in two independent ways. loadContent
 * downloads the text at the returned URL and publishes it to contentData, while loadQrData
 * publishes the whole response to qrData. Both run the fetch on the IO dispatcher and print any
 * failure instead of rethrowing it.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.LogoffModel
import com.lorvirel.appstore.utils.permission.PermissionHelper
import java.net.URL
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoffViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by both loaders.
     */
    val permissionHelper by lazy { PermissionHelper() }
    val contentData = MutableLiveData<String?>()
    val qrData = MutableLiveData<ApiResponseModel<LogoffModel>?>()

    fun loadContent() {
        launch {
            try {
                val content = withContext(Dispatchers.IO) {
                    val url = permissionHelper.getLogoffData().data?.url
                    if (!url.isNullOrEmpty()) {
                        // The downloaded bytes are decoded as GBK, so a page in another encoding
                        // would show garbled text.
                        String(URL(url).readBytes(), Charset.forName("GBK"))
                    } else {
                        url
                    }
                }
                // A null or empty result leaves contentData unchanged, so observers get no update.
                if (!content.isNullOrEmpty()) {
                    contentData.value = content
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun loadQrData() {
        // Filled by the loading block, then published by the first block.
        var result: ApiResponseModel<LogoffModel>? = null
        launch({
            qrData.value = result
        }, {
            try {
                result = withContext(Dispatchers.IO) {
                    permissionHelper.getLogoffData()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        })
    }
}
