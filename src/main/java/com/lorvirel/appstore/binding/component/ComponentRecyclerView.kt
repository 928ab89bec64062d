package com.lorvirel.appstore.binding.component

import android.content.Context
import android.util.AttributeSet
import com.owen.tvrecyclerview.widget.TvRecyclerView

/**
 * The list inside a component group layout.
 */
class ComponentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TvRecyclerView(context, attrs, defStyle)
