/*
 * Throttles clicks. setClickWithTrigger stores the delay in a view tag and wraps the block, so a
 * click arriving within the delay after the previous click is dropped; the click times are also
 * kept in view tags.
 */
package com.lorvirel.appstore.utils.ext

import android.os.Build
import android.view.View
import com.lanbefen.appstore.R

/**
 *  防重复点击的扩展
 */
private fun <T : View> T.clickEnable():Boolean {
    val currentTime = System.currentTimeMillis()
    val triggerLastTime = this.triggerLastTime
    val triggerDelay = this.triggerDelay
    val clickEnable = currentTime - triggerLastTime >= triggerDelay
    // The time is recorded on every click, including dropped ones, so rapid taps extend the
    // lockout. With a 500 ms delay, clicks at 0, 300 and 700 ms: only the first runs, because 700
    // − 300 = 400 < 500.
    this.triggerLastTime = currentTime
    return clickEnable
}

private var <T : View> T.triggerLastTime: Long
    get() = if (this.getTag(R.id.triggerLastTimeKey) != null) this.getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        this.setTag(R.id.triggerLastTimeKey, value)
    }

private var <T : View> T.triggerDelay: Long
    get() = if (this.getTag(R.id.triggerDelayKey) != null) this.getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        this.setTag(R.id.triggerDelayKey, value)
    }

/**
 * The default delay is 500 ms on API 23 and above, and 1000 ms below that.
 */
private val defaultDelayTime: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 500 else 1000

fun <T : View> T.setClickWithTrigger(delay: Long = defaultDelayTime, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}
