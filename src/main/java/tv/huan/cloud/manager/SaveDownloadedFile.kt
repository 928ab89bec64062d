package tv.huan.cloud.manager

import okhttp3.ResponseBody
import retrofit2.Response
import tv.huan.cloud.utils.LogUtils

// Falls back to the ".bak" copy of the file when the original URL cannot be fetched.
internal fun saveDownloadedFile(responseBody: Response<ResponseBody>, savePath: String, url: String): Boolean = when {
    // Any non-2xx status triggers the ".bak" attempt, not only a missing file.
    responseBody.isSuccessful -> {
        UploadManager.saveStreamToFile(responseBody.body()!!.byteStream(), savePath)
    }
    else -> {
        LogUtils.e("asyncDownload old url is not exist，try download bak link ：[ url : $url | newUrl : ${url}.bak ]")
        // This second request also blocks. It runs on the same IO thread the caller used.
        val resultBak = UploadManager.iUpload.download("$url.bak").execute()
        when {
            resultBak.isSuccessful -> {
                UploadManager.saveStreamToFile(resultBak.body()!!.byteStream(), savePath)
            }
            else -> false
        }
    }
}
