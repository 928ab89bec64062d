package com.lorvirel.appstore.utils

import com.lorvirel.common.ext.AppContextHolder
import java.io.File

/**
 * Helpers for cached and downloaded files.
 */
object CachePathUtils {

    /**
     * Deletes a file, or a directory with everything in it; with deleteSelf false a directory
     * keeps existing and only its contents go.
     */
    @JvmStatic
    @JvmOverloads
    fun deleteFile(path: String, deleteSelf: Boolean = true): Boolean {
        val file = File(path)
        if (!file.exists()) return false
        if (file.isDirectory) {
            file.listFiles()?.forEach { it.deleteRecursively() }
            return !deleteSelf || file.delete()
        }
        return file.delete()
    }

    /** The file in the app's cache directory that holds the document downloaded from url. */
    @JvmStatic
    fun getFilePath(url: String): String =
        File(AppContextHolder.get().cacheDir, "doc_" + Integer.toHexString(url.hashCode())).path
}
