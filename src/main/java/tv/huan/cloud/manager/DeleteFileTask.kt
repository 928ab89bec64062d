/*
 * Asks the server to delete a cloud file for a device, then reports success to the callback from
 * the IO dispatcher.
 */
package tv.huan.cloud.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.huan.cloud.utils.LogUtils

internal suspend fun deleteFileTask(cloudPath: String, callback: ((Boolean) -> Unit)?, deviceId: String) {
    try {
        val response = withContext(Dispatchers.IO) { requestDeleteFile(deviceId, cloudPath) }
        withContext(Dispatchers.IO) { notifyDeleteResult(callback, response) }
    } catch (e: Exception) {
        // Any exception from the request ends here and reports false.
        LogUtils.e("deleteFile - $cloudPath error : ${e.localizedMessage}")
        callback?.invoke(false)
    }
}
