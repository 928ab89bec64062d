/*
 * Forwards each function to the Okio function of the same name and arguments, returning its result
 * unchanged and adding no state or logic. The overloads differ only by argument type: files,
 * streams, NIO paths and sockets, plus blackhole and the two buffer wrappers. @Throws on the file,
 * path and socket variants declares their checked exceptions for Java callers, since Kotlin does
 * not check them.
 */
package okio

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

object _DeprecatedOkio {
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink {
        return Okio.appendingSink(file)
    }

    fun blackhole(): Sink {
        return Okio.blackhole()
    }

    fun buffer(sink: Sink): BufferedSink {
        return Okio.buffer(sink)
    }

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink {
        return Okio.sink(file)
    }

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source {
        return Okio.source(file)
    }

    fun buffer(source: Source): BufferedSource {
        return Okio.buffer(source)
    }

    fun sink(outputStream: OutputStream): Sink {
        return Okio.sink(outputStream)
    }

    fun source(inputStream: InputStream): Source {
        return Okio.source(inputStream)
    }

    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): Sink {
        // The options are spread so that the vararg reaches Okio as separate arguments.
        return Okio.sink(path, *options)
    }

    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): Source {
        return Okio.source(path, *options)
    }

    @Throws(IOException::class)
    fun sink(socket: Socket): Sink {
        return Okio.sink(socket)
    }

    @Throws(IOException::class)
    fun source(socket: Socket): Source {
        return Okio.source(socket)
    }
}
