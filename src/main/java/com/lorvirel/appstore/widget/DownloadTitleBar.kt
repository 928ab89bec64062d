/*
 * Inflates the download title bar layout into itself with data binding, attached directly to this
 * FrameLayout, and keeps the binding for callers. During construction it passes a fixed hint
 * string, offsets 1 and 8, and a color resource to the range extension on spanText.
 */
package com.lorvirel.appstore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.databinding.ProgressItemBinding2
import com.lorvirel.appstore.utils.ext.range
import com.lanbefen.appstore.R

/**
 * JvmOverloads also produces the (Context, AttributeSet) constructor that layout inflation needs.
 */
class DownloadTitleBar @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet?,
                                                 defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var binding: ProgressItemBinding2? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_download_titlebar, this, true)
        binding?.spanText?.run {
            range("按 [返回键] 回顶部", 1, 8, context.resources.getColor(com.lorvirel.widget.R.color.color_FF990A))
        }
    }

}
