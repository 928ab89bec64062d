// Stand-in for the ES runtime's list-item event handler of a slot view (com.jalrevio.runtime).
package com.jalrevio.runtime.api.ability.slotview

interface RecyclerViewEventHandler {
    fun onBindViewHolder(pos: Int, data: Any?)
    fun onViewAttachedToWindow(pos: Int, data: Any? = null)
    fun onViewDetachedFromWindow(pos: Int, data: Any? = null)
    fun onViewRecycled(pos: Int, data: Any?)
}
