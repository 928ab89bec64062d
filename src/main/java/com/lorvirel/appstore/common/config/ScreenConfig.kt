package com.lorvirel.appstore.common.config

import com.lorvirel.appstore.binding.adapter.ImageLoader

/**
 * Layout measures shared by the row lists.
 */
class ScreenConfig {
    companion object {
        /** Space between the items of a row. */
        val rowSpacing: Float
            get() = ImageLoader.defaultSpacing()
    }
}
