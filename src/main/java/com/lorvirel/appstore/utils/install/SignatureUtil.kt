package com.lorvirel.appstore.utils.install

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.lorvirel.common.ext.AppContextHolder
import java.security.MessageDigest

/**
 * Signing certificates as MD5 hex, of an installed package and of an APK file, for comparing the two.
 */
object SignatureUtil {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getAppSignature(context: Context, packageName: String): String? = try {
        digest(context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures)
    } catch (e: Throwable) {
        null
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getApkSignature(filePath: String): String? = try {
        digest(AppContextHolder.get().packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES)?.signatures)
    } catch (e: Throwable) {
        null
    }

    private fun digest(signatures: Array<Signature>?): String? {
        val first = signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("MD5").digest(first.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
