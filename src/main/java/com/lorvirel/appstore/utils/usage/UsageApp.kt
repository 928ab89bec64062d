/*
 * Holds one app's usage record: package name, optional label and icon, a launch count, the last
 * launch time and a mutable foreground total. Equality and hashing use only packageName, so sets
 * and maps keep a single record per package whatever its counts or times.
 */
package com.lorvirel.appstore.utils.usage

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.lorvirel.appstore.utils.AuthDocLoader
import java.text.SimpleDateFormat

data class UsageApp(
        val packageName: String,
        val name: String? = null,
        val icon: Drawable? = null,
        val count: Int,
        var launchTime: Long,
        var type: Int? = 0
)
{
    var totalTimeInForeground: Long = 0

    override fun equals(other: Any?): Boolean {
        return if (other == null) false else (other as UsageApp).packageName== this.packageName
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    /**
     * Recomputed on every read from launchTime through AuthDocLoader.formatDate, with a fixed
     * suffix appended.
     */
    val date: String
        get() = AuthDocLoader.formatDate(launchTime)+"使用"

    @SuppressLint("SimpleDateFormat")
    override fun toString(): String {
        return "\nAPP:$name packageName:$packageName count:$count lunchTime:${SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(launchTime)} ForegroundTime:$totalTimeInForeground"
    }
}
