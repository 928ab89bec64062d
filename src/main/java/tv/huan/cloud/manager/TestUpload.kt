/*
 * Sends a User to the test endpoint on an IO thread and logs the data in the response body when
 * the HTTP status is successful. Any exception is only logged.
 */
package tv.huan.cloud.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.huan.cloud.utils.LogUtils

suspend fun testUpload(user: User) {
    try {
        val response = withContext(Dispatchers.IO) {
            (UploadManager.iUpload.test(UploadManager.HOST_API + "/api/test/enc/dec", user)).execute()
        }
        withContext(Dispatchers.IO) {
            if (response.isSuccessful) {
                val responseMsg = response.body()
                // A missing body or data logs the text null.
                val data = (responseMsg?.data).toString()
                LogUtils.e("响应结果：$data")
            }
        }
    } catch (e: Exception) {
        LogUtils.e("error ：${e.localizedMessage}")
    }
}
