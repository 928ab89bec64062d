package com.lorvirel.appstore.utils

import android.content.Context
import com.lorvirel.appstore.utils.ext.applicationContext

/**
 * dp to pixel conversion with the display density of the given context (the application's when null).
 */
object DisplayUtils {
    fun dpToPx(context: Context?, dp: Int): Int =
        (dp * (context ?: applicationContext()).resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int, context: Context?): Int = dpToPx(context, dp)
}
