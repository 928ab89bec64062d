package com.lorvirel.appstore.utils.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Keeps InstallManager's list of installed packages current while the app runs, whoever
 * installs or removes a package.
 */
class PackageInstaller(private val context: Context) : BroadcastReceiver() {
    private var registered = false

    fun register() {
        if (registered) return
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        context.registerReceiver(this, filter)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart ?: return
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> InstallManager.getInstance().updateInstalledList(packageName)
            Intent.ACTION_PACKAGE_REMOVED ->
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                    InstallManager.getInstance().updateInstalledList(packageName, false)
        }
    }
}
