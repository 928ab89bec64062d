/*
 * Reacts to package broadcasts by refreshing the application context when a package-added intent
 * arrives with a non-empty data string.
 */
package com.lorvirel.appstore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.ext.log

class PackageCompatReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        val dataString = intent.dataString
        val action = intent.action
        log(this, "PackageCompatReceiver", "receive action:" + action.toString())
        // Broadcasts missing an action or a data string are logged but otherwise ignored.
        if (!action.isNullOrEmpty() && !dataString.isNullOrEmpty()) {
            // Any other package action does nothing.
            if (action == Intent.ACTION_PACKAGE_ADDED) {
                //刷新数据
                applicationContext().refresh()
            }
        }
    }
}
