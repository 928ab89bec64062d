package com.lorvirel.appstore.ad

import android.content.Context
import android.util.AttributeSet
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView

/**
 * The home page's top-floor ad: an AdView whose countdown ticks drive the page's slide.
 */
class TopFloorView : AdView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setContent(model: AdTaskContentModel?, listener: ((time: Int, finish: Boolean) -> Unit)?) {
        setDataSources(model, listener)
    }
}
