/*
 * Logs the current sizes of the shared manager and proxy caches, then asks the given proxy to
 * release its views.
 */
package com.lorvirel.appstore.slotcache

import android.util.Log
import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy

object ProxyDestroyer {

    fun destroyProxy(managerProxy: JsSlotViewManagerProxy) {
        Log.e("JsManagerProxy", "destroy manager proxy from ${managerProxy::class.java.simpleName} ${managerInstances.size()} - ${managerProxies.size()}")
        managerProxy.releaseViews()
    }

}
