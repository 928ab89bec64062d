/*
 * Uploads part files concurrently under one upload id and counts the parts whose response is
 * successful with body code 0. It then deletes every part file and returns true only when every
 * part succeeded.
 */
package tv.huan.cloud.manager

import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import tv.huan.cloud.utils.LogUtils

/**
 * 同步上传（将分片文件并行上传至服务器，完成后删除分片文件）
 */
suspend fun syncUploadWithId(
    splitFiles: List<File>,
    uploadId: String
) = coroutineScope {
    val tasks = splitFiles.mapIndexed { index, file ->
        LogUtils.e("Part file length ：${file.length()}")
        // Each part sends the total count, its zero-based index and a name such as temp-2 for the
        // third file.
        async {
            UploadManager.singleUpload(
                uploadId,
                splitFiles.size.toString(),
                index.toString(),
                "temp-$index",
                file
            )
        }
    }
    // If any upload throws, awaitAll rethrows and the deletion below is skipped.
    val uploadResults = awaitAll(*tasks.toTypedArray())
    var successCount = 0
    uploadResults.forEachIndexed { index, response ->
        val success = response != null && response.isSuccessful && (response.body()?.code == 0)
        LogUtils.e("Part Task execute result ：index = $index | result = $success")
        if (success) {
            successCount++
        }
    }
    // Files are deleted even after failed parts.
    splitFiles.forEach {
        it.delete()
    }
    // An empty list gives 0 == 0, so the result is true.
    successCount == tasks.size
}
