package com.lorvirel.appstore.utils

import java.io.File
import java.security.MessageDigest

object FileUtils2 {

    private fun ByteArray.toHex(): String = joinToString("") { String.format("%02x", it) }

    /** Lower-case hex MD5 of the UTF-8 text. */
    @JvmStatic
    fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).toHex()

    /** Lower-case hex MD5 of the file's bytes; null when it cannot be read. */
    @JvmStatic
    fun getFileMd5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        digest.digest().toHex()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getFileDigest(file: File): String? = getFileMd5(file)
}
