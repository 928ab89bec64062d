// Replacement for the Huan cloud SDK's upload body (SDK not served by any registry): streams a file and reports
// (bytes written, total bytes) as it goes.
package tv.huan.cloud.manager

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

class FileProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: (written: Long, total: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = MediaType.parse(contentType)

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        Okio.source(file).use { source ->
            while (true) {
                val n = source.read(sink.buffer(), 8192)
                if (n == -1L) break
                written += n
                sink.flush()
                listener(written, total)
            }
        }
    }
}
