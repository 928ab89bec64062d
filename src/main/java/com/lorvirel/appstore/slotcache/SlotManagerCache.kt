/*
 * Caches one JS slot view manager per activity and one proxy per lifecycle owner, in two shared
 * SparseArrays keyed by hashCode(). Activities and fragments call the require extensions, which
 * launch an IO coroutine to fetch or create the activity's manager through SlotViewManagerV2. They
 * then switch to the main dispatcher to fetch or create the owner's proxy and pass it to the
 * callback. A soft reference to the last load job lets a later caller wait for that load and then
 * retry, so it hits the cached manager. Each lifecycle also gets a SparseArrayLifecycleObserver
 * that holds the array, the key and a cleanup callback.
 */
@file:JvmName("SlotManagerCache")

package com.lorvirel.appstore.slotcache

import android.util.Log
import android.util.SparseArray
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalrevio.runtime.api.ability.slotview.IJsSlotViewManager
import com.lorvirel.appstore.dradelor.SlotViewManagerV2
import com.lorvirel.appstore.dradelor.slot.JsSlotViewManagerProxy
import com.lorvirel.appstore.dradelor.slot.SparseArrayLifecycleObserver
import com.lorvirel.appstore.newUI.detail.ContentFragment
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.ext.logInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

/**
 * If the referent has been cleared, getLoadJob returns null and the next require call starts its
 * own load instead of waiting.
 */
private var loadJob: SoftReference<Job>? = null

val managerInstances = SparseArray<IJsSlotViewManager>()
/**
 * Keyed by the owner's hashCode(), so a fragment gets its own proxy even when it shares its
 * activity's manager.
 */
val managerProxies = SparseArray<JsSlotViewManagerProxy>()

suspend fun getManager(activity: ComponentActivity, callback: (IJsSlotViewManager) -> Unit) {
    findOrCreateManager(activity, callback)
}

fun getManagerProxy(owner: LifecycleOwner, manager: IJsSlotViewManager): JsSlotViewManagerProxy {
    return findOrCreateManagerProxy(owner, manager)
}

// One manager per activity, removed again when the activity's lifecycle ends
private suspend fun findOrCreateManager(activity: ComponentActivity, callback: (IJsSlotViewManager) -> Unit) {
    val key = activity.hashCode()
    val managerIndex = managerInstances.indexOfKey(key)
    if (managerIndex >= 0) {
        val manager = managerInstances.valueAt(managerIndex)
        // On a cache hit the callback runs at once, on the calling coroutine's thread.
        callback(manager)
    } else {
        Log.e("JsManagerProxy", "create manager from " + activity::class.java.simpleName)
        // On a miss the manager is cached and observed only when loadJsViewApp delivers it, and
        // the callback then receives that same instance.
        SlotViewManagerV2().loadJsViewApp(activity) {
            println("JsManagerProxy create manager ok")
            managerInstances.put(key, it)
            // The cleanup lambda detaches the delivered manager from this activity; it takes a
            // nullable argument, hence the safe call.
            activity.lifecycle.addObserver(SparseArrayLifecycleObserver(managerInstances, key) {
                Log.e("JsManagerProxy", "destroy manager from ${activity::class.java.simpleName} ${managerInstances.size()} - ${managerProxies.size()}")
                it?.detachFromActivity(activity)
            })
            callback(it)
        }
    }
}

// One proxy per lifecycle owner, released when the owner's lifecycle ends
private fun findOrCreateManagerProxy(owner: LifecycleOwner, manager: IJsSlotViewManager): JsSlotViewManagerProxy {
    val key = owner.hashCode()
    val managerIndex = managerProxies.indexOfKey(key)
    return if (managerIndex >= 0) {
        Log.w("JsManagerProxy", "use cache manager")
        managerProxies.valueAt(managerIndex)
    } else {
        Log.w("JsManagerProxy", "create manager proxy from ${getOwnerName(owner)}")
        val managerProxy = JsSlotViewManagerProxy(manager, getOwnerName(owner))
        managerProxies.put(key, managerProxy)
        // The proxy itself observes the owner's lifecycle, and a second observer is registered
        // with ProxyDestroyer::destroyProxy as its cleanup.
        owner.lifecycle.addObserver(managerProxy)
        owner.lifecycle.addObserver(SparseArrayLifecycleObserver(managerProxies, key, ProxyDestroyer::destroyProxy))
        managerProxy
    }
}

private fun getLoadJob() = loadJob?.get()

private fun getOwnerName(owner: Any): String {
    // A ContentFragment is named by its menuTitle rather than its class name, so two instances of
    // it get different names.
    return if (owner is ContentFragment) {
        owner.menuTitle
    } else {
        owner::class.java.simpleName
    }
}

fun ComponentActivity.requireActivitySlotManager(callback: (JsSlotViewManagerProxy) -> Unit) {
    val runningJob = getLoadJob()
    // loadJob is shared by all activities and fragments. If fragment A's load is still active when
    // fragment B asks, B waits for it and retries, and the retry then finds A's manager in the
    // cache.
    if (runningJob?.isActive == true) {
        logDebug("loadESApp", "${this::class.java.simpleName}[${this.hashCode()}] wait")
        // Retry once the running load has finished
        lifecycleScope.launch(Dispatchers.IO) {
            runningJob.join()
            // The retry reads loadJob again, which may by now hold a job started in the meantime,
            // so the wait can repeat.
            requireActivitySlotManager(callback)
        }
    } else {
        // Attached to the root launch, so a failed load is logged and printed instead of being
        // passed to the default handler.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logDebug("loadESApp", "ERROR: $throwable")
            throwable.printStackTrace()
        }
        logInfo("loadESApp", "${this::class.java.simpleName} requireSlotManager")
        val job = lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            getManager(this@requireActivitySlotManager) {
                // Proxy creation calls Lifecycle.addObserver, which must run on the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    val managerProxy = getManagerProxy(this@requireActivitySlotManager, it)
                    logDebug("loadESApp", "${this@requireActivitySlotManager::class.java.simpleName} proxy:${managerProxy.hashCode()}")
                    callback(managerProxy)
                }
            }
        }
        loadJob = SoftReference(job)
    }
}

/**
 * The manager is keyed by the host activity, via requireActivity(), so fragments of one activity
 * share it, while the proxy is keyed by this fragment.
 */
fun Fragment.requireFragmentSlotManager(callback: (JsSlotViewManagerProxy) -> Unit) {
    val runningJob = getLoadJob()
    if (runningJob?.isActive == true) {
        logInfo("loadESApp", "${this::class.java.simpleName}[${this.hashCode()}] wait")
        // Retry once the running load has finished
        lifecycleScope.launch(Dispatchers.IO) {
            runningJob.join()
            requireFragmentSlotManager(callback)
        }
    } else {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logDebug("loadESApp", "ERROR: $throwable")
            throwable.printStackTrace()
        }
        logInfo("loadESApp", "${this::class.java.simpleName} requireSlotManager")
        val job = lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            // If the fragment is no longer attached when this coroutine runs, requireActivity()
            // throws, and exceptionHandler receives the exception.
            getManager(requireActivity()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val managerProxy = getManagerProxy(this@requireFragmentSlotManager, it)
                    logInfo("loadESApp", "${this@requireFragmentSlotManager::class.java.simpleName} proxy:${managerProxy.hashCode()}")
                    callback(managerProxy)
                }
            }
        }
        loadJob = SoftReference(job)
    }
}
