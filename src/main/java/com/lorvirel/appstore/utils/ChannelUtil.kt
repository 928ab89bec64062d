package com.lorvirel.appstore.utils

import com.lanbefen.appstore.BuildConfig

/**
 * The distribution channel of this build: its product flavor.
 */
object ChannelUtil {

    fun getChannel(): String = BuildConfig.FLAVOR
}
