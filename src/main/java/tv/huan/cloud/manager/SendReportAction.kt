/*
 * Posts an SDK event report to the event endpoint on an IO thread, then passes the response and
 * the same params to reportActionLog on the main thread.
 */
package tv.huan.cloud.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.huan.cloud.utils.LogUtils

/**
 * 发送上报动作
 */
suspend fun sendReportAction(params: HashMap<String, Any>) {
    try {
        val response = withContext(Dispatchers.IO) {
            (UploadManager.iUpload.reportAction(UploadManager.HOST_API + "/api/report/sdk/event", params)).execute()
        }
        withContext(Dispatchers.Main) {
            reportActionLog(response, params)
        }
    } catch (e: Exception) {
        // Network and parse failures are only logged, so callers never see an exception.
        LogUtils.e("reportAction - error : ${e.localizedMessage}")
    }
}
