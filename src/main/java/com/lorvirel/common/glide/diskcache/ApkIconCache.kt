package com.lorvirel.common.glide.diskcache

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.lorvirel.common.ext.AppContextHolder
import java.io.File
import java.security.MessageDigest

/**
 * Banner images kept for installed apps in the disk cache's permanent directory, so an app's
 * icon survives image-cache eviction. A file is named by the MD5 of its URL (".tmp" while being
 * downloaded); PermanentFileLog records which URL belongs to which package and version.
 */
object ApkIconCache {

    private fun permanentDirectory(): File {
        val path = DiskLruCacheWrapper.peekInstance()?.getPermanentDirectoryPath()
        val dir = if (path != null) File(path) else {
            // Glide has not built its cache yet: the same directory StoreGlideModule gives it.
            File(AppContextHolder.get().filesDir, "permanentImageCache").also {
                PermanentFileLog.instance.setBasePath(it.absolutePath)
            }
        }
        dir.mkdirs()
        return dir
    }

    private fun nameOf(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun permanentFile(url: String): File = File(permanentDirectory(), nameOf(url))

    @JvmStatic
    fun getTempFile(url: String?): File? =
        if (url.isNullOrEmpty()) null else File(permanentDirectory(), nameOf(url) + ".tmp")

    @JvmStatic
    fun hasTempFile(url: String?, packageName: String?, versionCode: String?): Boolean =
        getTempFile(url)?.exists() == true

    @JvmStatic
    fun hasPermanentFile(url: String?): Boolean =
        !url.isNullOrEmpty() && permanentFile(url).let { it.exists() && it.length() > 0 }

    /** Makes the downloaded temp file of url permanent and records it for the package and version. */
    @JvmStatic
    fun saveToPermanent(url: String?, packageName: String?, versionCode: String?) {
        val temp = getTempFile(url) ?: return
        if (packageName.isNullOrEmpty() || versionCode == null) return
        if (temp.exists() && temp.renameTo(permanentFile(url!!))) {
            PermanentFileLog.instance.appendEntry(packageName, versionCode, url)
        }
    }

    /**
     * Keeps the banner of a just-installed app: taken from Glide's cache (or the network) on a
     * worker thread when it is not permanent yet.
     */
    @JvmStatic
    fun saveBannerIcon(url: String?, packageName: String?, versionCode: String?) {
        if (url.isNullOrEmpty() || packageName.isNullOrEmpty() || versionCode == null) return
        if (hasPermanentFile(url)) {
            PermanentFileLog.instance.appendEntry(packageName, versionCode, url)
            return
        }
        Thread {
            try {
                val source = Glide.with(AppContextHolder.get()).downloadOnly().load(url).submit().get()
                val temp = getTempFile(url)!!
                source.copyTo(temp, overwrite = true)
                saveToPermanent(url, packageName, versionCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /** The kept banner of the package at this version, or null. */
    @JvmStatic
    fun getCacheFile(packageName: String, versionCode: String): File? {
        permanentDirectory()
        val url = PermanentFileLog.instance.getBannerUrl(packageName, versionCode) ?: return null
        return permanentFile(url)
    }

    @JvmStatic
    fun loadCachedDrawable(context: Context, file: File): Drawable? =
        BitmapFactory.decodeFile(file.absolutePath)?.let { BitmapDrawable(context.resources, it) }
}
