package com.lorvirel.appstore.dradelor.slot

import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.lorvirel.common.ext.printLog
import java.util.ArrayDeque

/**
 * Cache of detached SlotViews, keyed by manager id and slot id.
 *
 * Cached views are detached from their current parent before being stored.
 */
object JsViewCachePool {

    /**
     * Views are grouped first by manager id, then by slot id. Each deque is used as a stack. Every
     * access goes through the class lock.
     */
    private val cacheByManager = SparseArray<MutableMap<String, ArrayDeque<View>>>()

    /**
     * Stores a SlotView into JS cache and detaches it from its current parent.
     */
    fun putCachedView(managerId: Int, slotId: String, view: View) {
        synchronized(JsViewCachePool::class.java) {
            // The view is detached before it is stored, so it can later be added to a new parent.
            // Android's addView throws if the child already has a parent.
            detachFromParent(view)
            val queue = obtainDeque(managerId, slotId)
            // push and pop both work at the head, so the most recently cached view is reused
            // first.
            queue.push(view)  // 入栈（栈顶）
            Log.i("JsViewCachePool", "put SlotView to cache: $slotId ${queue.size} hash: ${view.hashCode()}")
        }
    }

    /**
     * Returns a cached SlotView for reuse if available.
     */
    fun getCachedView(managerId: Int, slotId: String): View? {
        synchronized(JsViewCachePool::class.java) {
            // A miss still creates an empty map and deque for this manager and slot.
            val queue = obtainDeque(managerId, slotId)
            if (queue.isNotEmpty()) {
                val view = queue.pop()  // 栈
                Log.i("JsViewCachePool", "$slotId get cache, hash: ${view.hashCode()}")
                return view
            }
            Log.i("JsViewCachePool", "$slotId no cache")
            return null
        }
    }

    /**
     * Clear all cached views for the given manager id.
     */
    fun clearCache(managerId: Int) {
        synchronized(JsViewCachePool::class.java) {
            // This drops the whole slot map for the manager. The cached views are not detached or
            // otherwise released here.
            cacheByManager.remove(managerId)
            Log.e("JsViewCachePool", "clear cache $managerId")
        }
    }

    /**
     * Get all cached views for the given manager id.
     */
    fun getCachedViews(managerId: Int): List<View>? {
        synchronized(JsViewCachePool::class.java) {
            // Returns null when the manager has no map, and an empty list when its deques are all
            // empty.
            val map = cacheByManager[managerId]
            var views: MutableList<View>? = null
            if (map != null) {
                views = mutableListOf()
                for (queue in map.values) {
                    views.addAll(queue)
                }
            }
            Log.i("JsViewCachePool", "view size:${views?.size}")
            return views
        }
    }

    /**
     * Debug helper: logs all cached views and their mappings.
     */
    fun dumpCache() {
        synchronized(JsViewCachePool::class.java) {

            printLog("CachePool", cacheByManager.size().toString())
            for (i in 0 until cacheByManager.size()) {
                val managerId = cacheByManager.keyAt(i)
                val slotViewMap = cacheByManager.valueAt(i)

                val buffer = StringBuilder()
                buffer.append("\n--------------- js view cache ---------------\n")
                buffer.append("manager: $managerId \n")

                for (slotId in slotViewMap.keys) {
                    buffer.append("\tslotId: $slotId \n")
                    val views = slotViewMap[slotId]
                    views?.forEach { view ->
                        buffer.append("\t\tview: $view \n")
                    }
                }
                buffer.append("\n")
                printLog("CachePool", buffer.toString())
            }
        }
    }

    /**
     * Callers must hold the class lock, because neither SparseArray nor HashMap is synchronized.
     */
    private fun obtainDeque(managerId: Int, slotId: String): ArrayDeque<View> {
        val index = cacheByManager.indexOfKey(managerId)
        val slotViewMap = if (index >= 0) {
            // The cast holds because this method is the only place that inserts maps, and it
            // always inserts a HashMap.
            cacheByManager.valueAt(index) as HashMap<String, ArrayDeque<View>>
        } else {
            HashMap<String, ArrayDeque<View>>().also {
                cacheByManager.put(managerId, it)
            }
        }
        return if (slotViewMap.containsKey(slotId)) {
            slotViewMap[slotId]!!
        } else {
            ArrayDeque<View>().also {
                slotViewMap[slotId] = it
            }
        }
    }

    /**
     * Detaches a SlotView from its parent to allow it to be reused in the JS cache.
     */
    private fun detachFromParent(view: View) {
        val parent = view.parent
        // A parent that is not a ViewGroup leaves the view attached.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
