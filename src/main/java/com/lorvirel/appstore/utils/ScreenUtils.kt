package com.lorvirel.appstore.utils

import android.content.Context
import com.lorvirel.common.ext.appContext

/**
 * Screen size, dimension resources and dp to pixel conversion.
 */
object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDimension(id: Int): Float = appContext().resources.getDimension(id)

    fun getDimen(id: Int): Float = getDimension(id)

    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp(dp: Int): Int = dpToPx(appContext(), dp)

    fun toPx(dp: Int): Int = dp(dp)
}
