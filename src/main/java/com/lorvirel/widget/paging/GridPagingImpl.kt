package com.lorvirel.widget.paging

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.LoadMoreRecyclerView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging for a leanback grid: the next page is asked for when the selection reaches the last
 * two lines of the grid.
 */
open class GridPagingImpl<T>(
    private val grid: BaseGridView,
    data: LiveData<out List<T>?>,
    lifecycleOwner: LifecycleOwner,
    pageSize: Int,
    startPage: Int
) : PagingImpl<T>(data, lifecycleOwner, startPage, pageSize) {
    private val trigger = LoadMoreRecyclerView.Trigger(grid)
    private val selectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
        ) {
            trigger.onSelected(position, parent.adapter?.itemCount ?: 0, lineSize(child?.itemView))
        }
    }

    init {
        initPaging()
        trigger.setListener(this)
        grid.addOnChildViewHolderSelectedListener(selectedListener)
    }

    /** How many items share the selected item's line (row of a vertical grid, column of a horizontal one). */
    private fun lineSize(selected: View?): Int {
        if (selected == null) return 1
        var count = 0
        for (i in 0 until grid.childCount) {
            val child = grid.getChildAt(i)
            if (if (grid is HorizontalGridView) child.left == selected.left else child.top == selected.top) count++
        }
        return count.coerceAtLeast(1)
    }

    override fun finishLoadMore() {
        trigger.moreLoaded(500)
    }

    override fun finishLoadWithNoMore() {
        trigger.completeLoaded()
    }

    override fun resetLoadMoreState() {
        super.resetLoadMoreState()
        trigger.reset()
    }

    override fun close() {
        super.close()
        trigger.setListener(null)
        grid.removeOnChildViewHolderSelectedListener(selectedListener)
    }
}
