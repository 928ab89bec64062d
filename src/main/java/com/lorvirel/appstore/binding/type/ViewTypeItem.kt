package com.lorvirel.appstore.binding.type

/** A row layout of a DataBindingAdapter and the test that picks it for an item (none: never picked by test). */
class ViewTypeItem<T>(private val layoutId: Int, private val condition: ((T) -> Boolean?)? = null) {
    fun predicate(): ((T) -> Boolean?)? = condition

    fun viewType(): Int = layoutId
}
