// Replacement for the download library's download task (library not served by any registry): downloads one URL to
// one file with OkHttp, publishing its state and progress as flows.
package app.task

import app.concurrent.percent
import app.state.DownloadState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadTask(private val scope: CoroutineScope, private val url: String, private val file: File) {

    class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
        fun percent(): Double = percent(downloadSize, totalSize)

        fun progressText(): String = "${percent()}%"
    }

    private val state = MutableStateFlow<DownloadState>(DownloadState.NotStarted)
    private val progress = MutableStateFlow(Progress())

    fun state(): Flow<DownloadState> = state

    fun progress(): Flow<Progress> = progress

    fun start() {
        if (state.value == DownloadState.Waiting || state.value == DownloadState.Downloading) return
        state.value = DownloadState.Waiting
        scope.launch(Dispatchers.IO) {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code()} $url")
                    state.value = DownloadState.Downloading
                    file.parentFile?.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                progress.value = Progress(done, total)
                            }
                        }
                    }
                }
                state.value = DownloadState.Success
            } catch (e: Exception) {
                file.delete()
                state.value = DownloadState.Failed(e)
            }
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
