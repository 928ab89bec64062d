package com.lorvirel.appstore.widget.video

import android.content.Context
import android.util.AttributeSet

/**
 * The detail page's player: a StandardPlayer with its default layout.
 */
class DetailPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardPlayer(context, attrs, defStyleAttr)
