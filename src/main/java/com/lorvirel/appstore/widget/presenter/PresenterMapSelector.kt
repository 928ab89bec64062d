/*
 * Chooses a leanback Presenter for each item by the item's runtime class. addPresenter registers a
 * class-to-presenter mapping and records the presenter once in presenterList, which getPresenters
 * returns as the set of all view types. getPresenter tries an exact class match first and throws
 * when nothing is found.
 */
package com.lorvirel.appstore.widget.presenter

import androidx.collection.ArrayMap
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

open class PresenterMapSelector : PresenterSelector() {

    private val presenterList: ArrayList<Presenter> = ArrayList()
    private val presentersByType = ArrayMap<Class<*>, ArrayMap<Class<*>, Presenter>>()
    private val presenterByClass = ArrayMap<Class<*>, Presenter>()

    /**
     * A second call with the same class replaces its presenter in the map, but the earlier
     * presenter stays in presenterList.
     */
    fun addPresenter(clazz: Class<*>, presenter: Presenter) {
        // add Item class map presenter
        presenterByClass.put(clazz, presenter)

        if (!presenterList.contains(presenter)) {
            presenterList.add(presenter)
        }
    }

    override fun getPresenter(item: Any): Presenter {
        val itemClass = item::class.java
        // Matching is on the exact class, so a subclass of a registered class is not found here.
        var itemPresenter = presenterByClass.get(itemClass)
        if (itemPresenter != null) {
            return itemPresenter
        }

        val presenters = presentersByType.get(itemClass)

        if (presenters != null) { // presenter from item class
            if (presenters.size == 1) { // presentor is unique
                return presenters.valueAt(0)
            }else if (presenters.size > 1) { // presentor is more than one
                if (item !is ListRow) { // item can not be process
                    throw NullPointerException("presenter == null, please add presenter to PresenterSelector")
                }
                var parent: Class<*>? = item.adapter.getPresenter(item).javaClass
                // find presenter by the row presenter's class hierarchy
                do {
                    itemPresenter = presenters.get(parent)
                    parent = parent!!.superclass
                } while (itemPresenter == null && parent != null)
            }
        }

        // An unmatched item raises NullPointerException naming the item's class instead of
        // returning null.
        if (itemPresenter == null) {
            throw NullPointerException("presenter == null, please add presenter to PresenterSelector ${item::class.java}")
        }
        return itemPresenter
    }

    override fun getPresenters(): Array<Presenter> {
        return presenterList.toTypedArray()
    }
}
