/*
 * Stores banner URLs in a plain-text file, one line per package name and version code in the form
 * "package_version url". The file sits in the permanent directory of the DiskLruCacheWrapper
 * instance when one exists, otherwise under the path given to setBasePath. appendEntry drops any
 * line for the key before appending, getBannerUrl reads it back, and removeEntry rewrites the file
 * without matching lines. Errors are printed and swallowed.
 */
package com.lorvirel.common.glide.diskcache

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class PermanentFileLog {
    private val fileName = "PermanentFileLog"
    private var basePath: String? = null

    fun setBasePath(path: String) {
        basePath = path
    }

    private fun getLogFilePath(): String? {
        val cache = DiskLruCacheWrapper.peekInstance()
        val path = cache?.getPermanentDirectoryPath() ?: basePath
        // With no directory from either source, every method except createLogFile returns early
        // and leaves the disk untouched.
        return if (path.isNullOrEmpty()) null else "$path${File.separator}$fileName"
    }

    fun appendEntry(packageName: String, versionCode: String, bannerUrl: String) {
        try {
            val path = getLogFilePath()
            if (path.isNullOrEmpty()) return
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            // Removing the old line first keeps a single line per key, so a later lookup finds the
            // newest URL.
            val existingUrl = findBannerUrl(file, packageName, versionCode)
            if (!existingUrl.isNullOrEmpty()) {
                removeEntry(packageName, versionCode)
            }
            file.appendText("${packageName}_${versionCode} $bannerUrl ${'\n'}")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun findBannerUrl(
            file: File,
            packageName: String,
            versionCode: String
    ): String? {
        try {
            val lines = file.readLines()
            val keyName = "${packageName}_${versionCode}"
            lines.forEach {
                if (it.contains(keyName)) {
                    // The first matching line wins; stripping the key and trimming turns "pkg_3 u1
                    // " into "u1".
                    return it.replace(keyName, "").trim()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun removeEntry(packageName: String, versionCode: String) {
        try {
            val path = getLogFilePath()
            if (path.isNullOrEmpty()) return
            val file = File(path)
            if (!file.exists()) return
            val lines = file.readLines()
            if (lines.isEmpty()) return
            // The file is emptied, then each line not holding the key is appended back through the
            // writer.
            file.writeText("")
            val bufferedWriter = BufferedWriter(FileWriter(file, true))
            val arrayList = lines as ArrayList<String>
            val iterator = arrayList.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                if (current.contains("${packageName}_${versionCode}")) {
                    iterator.remove()
                } else {
                    bufferedWriter.write("$current${'\n'}")
                }
            }
            bufferedWriter.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getBannerUrl(packageName: String, versionCode: String): String? {
        val path = getLogFilePath()
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.exists()) return null
        return findBannerUrl(file, packageName, versionCode)
    }

    /**
     * Takes the directory explicitly and does not store it as the base path used by the other
     * methods.
     */
    fun createLogFile(directoryPath: String) {
        val filePath = "$directoryPath${File.separator}$fileName"
        val file = File(filePath)
        if (file.exists()) return
        file.createNewFile()
    }

    companion object {
        /**
         * Created lazily on first access under a lock, so all callers share one log.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermanentFileLog() }
    }
}
