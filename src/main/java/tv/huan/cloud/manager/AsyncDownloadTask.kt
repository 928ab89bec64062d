/*
 * Downloads a URL to a local file, fetching and saving on the IO dispatcher, then passing the
 * result to the callback on Main.
 */
package tv.huan.cloud.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.huan.cloud.utils.LogUtils
import java.io.IOException

internal suspend fun asyncDownloadTask(url: String, callback: ((Boolean) -> Unit)?, savePath: String) {
    try {
        val response = withContext(Dispatchers.IO) { fetchDownloadBody(url) }
        val result = withContext(Dispatchers.IO) { saveDownloadedFile(response, savePath, url) }
        withContext(Dispatchers.Main) { notifyDownloadResult(callback, result) }
    } catch (e: IOException) {
        LogUtils.e("asyncDownload - $url error : ${e.localizedMessage}")
        // Only IOException lands here; this false is sent from the caller's dispatcher.
        callback?.invoke(false)
    }
}
