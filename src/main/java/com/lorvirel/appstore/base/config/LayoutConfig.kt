package com.lorvirel.appstore.base.config

import com.lorvirel.appstore.binding.adapter.ImageLoader

/**
 * Measures of the 12-column page grid: the gap between cells and the page's left and right edge.
 */
class LayoutConfig {
    companion object {
        val itemSpacing: Float
            get() = ImageLoader.defaultSpacing()

        val edgePadding: Float
            get() = ImageLoader.horizontalMargin()
    }
}
