package com.lorvirel.appstore.ad

import android.content.Context
import android.util.AttributeSet
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView

/**
 * The home page's top-floor ad: an AdView whose countdown ticks drive the page's slide.
 */
class TopFloorView : AdView {

    constructor(context: Context, set: AttributeSet) : super(context, set)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)

    fun setContent(model: AdTaskContentModel?, listener: ((time: Int, finish: Boolean) -> Unit)?) {
        setDataSources(model, listener)
    }
}
