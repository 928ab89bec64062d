package com.lorvirel.appstore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lorvirel.appstore.download.TaskManager

/**
 * The Home key sends the app to the background, where TaskManager may start its exit countdown.
 */
class HomeReceiver(private val context: Context) : BroadcastReceiver() {
    private var registered = false

    fun register() {
        if (registered) return
        context.registerReceiver(this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra("reason") == "homekey") {
            TaskManager.getInstance().checkAndExit(true)
        }
    }
}
