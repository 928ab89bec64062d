package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Progress shown while a recommended asset's player prepares.
 */
class PreparedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
