package com.lorvirel.appstore.utils.scene

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Runs a page's voice commands on its UI thread, and only while the page is not finishing.
 */
class ActivityBridge(activity: Activity) {
    private val ref = WeakReference(activity)

    fun post(block: () -> Unit) {
        ref.get()?.takeUnless { it.isFinishing }?.runOnUiThread(block)
    }
}
