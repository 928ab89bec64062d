package com.lorvirel.appstore.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView

/**
 * A row of ads, one AdView per material, sharing the width.
 */
class AdComponentGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setAdData(list: List<AdTaskContentModel>) {
        removeAllViews()
        list.forEach { model ->
            val adView = AdView(context, null, 0)
            adView.isFocusable = true
            adView.setOnClickListener { adView.handleClick() }
            val height = if (model.heightSpan > 0) model.heightSpan else LayoutParams.WRAP_CONTENT
            addView(adView, LayoutParams(0, height, 1f))
            adView.setDataSources(model)
        }
    }
}
