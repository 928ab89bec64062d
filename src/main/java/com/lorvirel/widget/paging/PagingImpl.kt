package com.lorvirel.widget.paging

import androidx.leanback.widget.LoadMoreRecyclerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Paging over a LiveData that carries one page per value. Each page is handed to the listener at
 * the position after the items before it; a page shorter than pageSize ends paging. The first
 * value is the screen's own first load, so the first load-more asks for startPage. A null value
 * clears the count, as resetLoadMoreState does.
 */
abstract class PagingImpl<T>(
    private val data: LiveData<out List<T>?>,
    private val lifecycleOwner: LifecycleOwner,
    private val startPage: Int,
    val pageSize: Int
) : LoadMoreRecyclerView.OnLoadMoreListener {
    private var listener: IPagingListener<T>? = null
    private var nextPage = startPage - 1

    /** Items received since the start or the last reset. */
    var pageRowCount = 0
        private set

    private val observer = Observer<List<T>?> { list ->
        if (list == null) {
            resetCount()
            return@Observer
        }
        listener?.adapterNotifyItemRange(pageRowCount, list)
        pageRowCount += list.size
        nextPage++
        if (list.size < pageSize) {
            finishLoadWithNoMore()
            listener?.finishLoadWithNoMore()
        } else {
            finishLoadMore()
            listener?.finishLoadMore()
        }
    }

    fun initPaging() {
        data.observe(lifecycleOwner, observer)
    }

    fun setPagingListener(listener: IPagingListener<T>?) {
        this.listener = listener
    }

    /** Before the first value (the screen's own first load) there is no next page to ask for. */
    override fun onLoadMore() {
        if (nextPage >= startPage) listener?.loadMoreData(nextPage)
    }

    /** The list may ask for more again. */
    abstract fun finishLoadMore()

    /** The list stops asking for more until resetLoadMoreState. */
    abstract fun finishLoadWithNoMore()

    private fun resetCount() {
        pageRowCount = 0
        nextPage = startPage - 1
    }

    open fun resetLoadMoreState() {
        resetCount()
    }

    open fun close() {
        data.removeObserver(observer)
        listener = null
    }
}
