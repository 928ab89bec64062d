package com.lorvirel.appstore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lorvirel.appstore.json.Api

/**
 * When the device clock is set, the local time is checked against the server time again.
 */
class TimeReceiver(private val context: Context) : BroadcastReceiver() {
    private var registered = false

    fun register() {
        if (registered) return
        context.registerReceiver(this, IntentFilter(Intent.ACTION_TIME_CHANGED))
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        Api.notifyNetTime = 0
    }
}
