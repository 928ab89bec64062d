package com.lorvirel.appstore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lorvirel.appstore.utils.ext.applicationContext

/**
 * When the user unlocks the device (or it has finished booting) the store's silent-install work
 * runs again.
 */
class StartupReceiver : BroadcastReceiver() {
    private var registered = false

    fun register() {
        if (registered) return
        val filter = IntentFilter(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_BOOT_COMPLETED)
        applicationContext().registerReceiver(this, filter)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        applicationContext().unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        applicationContext().refresh()
    }
}
