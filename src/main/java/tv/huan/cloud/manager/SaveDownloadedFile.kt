package tv.huan.cloud.manager

import okhttp3.ResponseBody
import retrofit2.Response
import tv.huan.cloud.utils.LogUtils

// Falls back to the ".bak" copy of the file when the original URL cannot be fetched.
internal fun saveDownloadedFile(response: Response<ResponseBody>, savePath: String, url: String): Boolean = when {
    // Any non-2xx status triggers the ".bak" attempt, not only a missing file.
    response.isSuccessful -> {
        UploadManager.saveStreamToFile(response.body()!!.byteStream(), savePath)
    }
    else -> {
        LogUtils.e("asyncDownload old url is not exist，try download bak link ：[ url : $url | newUrl : ${url}.bak ]")
        // This second request also blocks. It runs on the same IO thread the caller used.
        val bakResponse = UploadManager.iUpload.download("$url.bak").execute()
        when {
            bakResponse.isSuccessful -> {
                UploadManager.saveStreamToFile(bakResponse.body()!!.byteStream(), savePath)
            }
            else -> false
        }
    }
}
