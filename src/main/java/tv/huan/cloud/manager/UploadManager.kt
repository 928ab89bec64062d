package tv.huan.cloud.manager

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.huan.cloud.utils.LogUtils

object UploadManager {

    fun upload(path: String, fileName: String, filePath: String, callback: ((Boolean) -> Unit)) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val url = HOST_API + "/api/file/upload/id"
                val param = HashMap<String, Any>()
                // The path argument is sent as deviceId; UploadIdCallback receives the response
                // along with the file to upload.
                param["deviceId"] = path
                param["fileName"] = fileName
                val call = iUpload.getUploadId(url, param)
                call.enqueue(UploadIdCallback(callback, filePath, fileName))
            }
        }
    }

    /**
     * 根据uploadId和文件路径，提交分段上传
     */
    fun uploadWithId(filePath: String, uploadId: String, callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch {
            val file = File(filePath)
            val splitFiles = sliceFileIntoTrunkFiles(file)
            LogUtils.e("splitFile - [ splitFiles.size = ${splitFiles?.size}]")
            // When slicing yields null or no parts, the callback is never invoked.
            if (!splitFiles.isNullOrEmpty()) {
                //并发上传分段文件内容
                val result = splitFiles.mapIndexed { index, file ->
                    LogUtils.e("Part file length ：${file.length()}")
                    // All parts upload concurrently, each tagged with the total count and its
                    // zero-based index; awaitAll keeps results in slice order.
                    async {
                        singleUpload(
                            uploadId,
                            splitFiles.size.toString(),
                            index.toString(),
                            "temp-${index}",
                            file
                        )
                    }
                }.awaitAll()
                var number = 0
                // A part counts only if a response exists, is successful and its body code is 0.
                result.forEachIndexed { index, data ->
                    val success = data != null && data.isSuccessful && data.body()?.code == 0
                    LogUtils.e("Part Task execute result ：index = $index | result = $success")
                    if (success) {
                        number += 1
                    }
                }
                // The callback runs on the main thread with true only if all parts succeeded, e.g.
                // 3 of 3.
                withContext(Dispatchers.Main) {
                    callback?.invoke(number == result.size)
                    splitFiles.forEach { it.delete() }
                }
            } else {
                LogUtils.e("splitFile isNullOrEmpty, return!")
            }
        }
    }
}
