/*
 * Forwards each RecyclerView event to the wrapped handler unchanged, except recycling, which first
 * stores the wrapped view in JsViewCachePool under managerId and its slot id.
 */
package com.lorvirel.appstore.dradelor.slot

import android.view.View
import com.jalrevio.runtime.api.ability.slotview.RecyclerViewEventHandler
import com.lanbefen.appstore.R

/**
 * Wraps [RecyclerViewEventHandler] to capture view recycling and feed [JsViewCachePool].
 */
class SlotViewRecycleHandler(private val view: View, private val source: RecyclerViewEventHandler, private val managerId: Int) : RecyclerViewEventHandler {

    override fun onBindViewHolder(pos: Int, data: Any?) {
        source.onBindViewHolder(pos,data)
    }

    override fun onViewAttachedToWindow(pos: Int, data: Any?) {
        source.onViewAttachedToWindow(pos,data)
    }

    override fun onViewDetachedFromWindow(pos: Int, data: Any?) {
        source.onViewDetachedFromWindow(pos,data)
    }


    override fun onViewRecycled(pos: Int, data: Any?) {
        // The tag must hold a String; a missing tag makes the cast throw before caching and before
        // the source handler is notified.
        val slotId = view.getTag(R.id.dradelor_jsview_slot_id) as String
        JsViewCachePool.putCachedView(managerId, slotId,view)
        source.onViewRecycled(pos,data)
    }

}
