package com.lorvirel.appstore.utils.uploadLog

import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.log.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File

/** Sends the XLog file (files/xlog/xlog.log) to the error-log address, tagged with the device number. */
class LogUploader private constructor() {

    fun pushLog() {
        XLog.flush()
        val file = File(AppContextHolder.get().filesDir, "xlog/xlog.log")
        if (!file.exists()) {
            "暂无日志".toast()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val ok = try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("dnum", JsonMerge.getDeviceNumber() ?: "")
                    .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("text/plain"), file))
                    .build()
                OkHttpClient().newCall(Request.Builder().url(GlobalConfig.ERROR_LOG_URL).post(body).build())
                    .execute().use { it.isSuccessful }
            } catch (e: Exception) {
                this@LogUploader.logInfo("pushLog", "failed: $e")
                false
            }
            (if (ok) "日志上传成功" else "日志上传失败").toast()
        }
    }

    companion object {
        private val lazyInstance by lazy { LogUploader() }

        fun getInstance(): LogUploader = lazyInstance
    }
}
