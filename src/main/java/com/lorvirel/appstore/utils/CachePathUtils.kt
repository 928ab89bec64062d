package com.lorvirel.appstore.utils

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
}
