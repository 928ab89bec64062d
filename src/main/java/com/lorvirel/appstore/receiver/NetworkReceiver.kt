package com.lorvirel.appstore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.NetworkEvent

/**
 * Posts a NetworkEvent on each connectivity change: the network type when connected, -1001 when
 * the network is gone.
 */
class NetworkReceiver(private val context: Context) : BroadcastReceiver() {
    private var registered = false

    @Suppress("DEPRECATION")
    fun register() {
        if (registered) return
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        EventBusHolder.get().channel(NetworkEvent::class.java)
            .setValue(NetworkEvent(if (info != null && info.isConnected) info.type else -1001))
    }
}
