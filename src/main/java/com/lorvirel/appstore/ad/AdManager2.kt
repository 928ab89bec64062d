package com.lorvirel.appstore.ad

import android.content.Context

/**
 * The home screen's ad service. The ad network is not part of this build: there is no ad to show,
 * so start runs its block at once.
 */
class AdManager2(private val context: Context) {

    fun start(block: () -> Unit) {
        block()
    }

    fun stop() {
    }
}
