/*
 * A Retrofit callback for the upload-id request. A successful response with body code 0 and a
 * non-empty uploadId starts UploadManager.uploadWithId with the stored path and name, and that
 * result is forwarded to the optional callback. Every other outcome reports false.
 */
package tv.huan.cloud.manager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.huan.cloud.utils.LogUtils

class UploadInfoCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val filePath: String,
    private val fileName: String
) : Callback<CloudUploadInfo> {

    override fun onFailure(call: Call<CloudUploadInfo>?, e: Throwable?) {
        LogUtils.e("getUploadId ：[ error= ${e?.localizedMessage} ]")
        callback?.invoke(false)
    }

    override fun onResponse(
        call: Call<CloudUploadInfo>?,
        response: Response<CloudUploadInfo>?
    ) {
        if (response != null && response.isSuccessful) {
            if (response.body()?.code == 0) {
                val uploadId = response.body()?.data?.uploadId
                LogUtils.e("getUploadId ：[ uploadId= $uploadId ]")
                // Null and empty ids both give false before any upload starts.
                if (uploadId.isNullOrEmpty()) {
                    callback?.invoke(false)
                } else {
                    UploadManager.uploadWithId(uploadId, filePath, fileName) {
                        callback?.invoke(it)
                    }
                }
            } else {
                callback?.invoke(false)
            }
        } else {
            callback?.invoke(false)
        }
    }
}
