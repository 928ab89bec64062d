package com.lorvirel.widget.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.owen.tvrecyclerview.widget.TvRecyclerView

/** Paging for a TvRecyclerView, which asks for the next page by itself (a LoadMoreRecyclerView). */
class TvRecyclerViewPagingImpl<T>(
    private val recyclerView: TvRecyclerView,
    data: LiveData<out List<T>?>,
    lifecycleOwner: LifecycleOwner,
    pageSize: Int,
    startPage: Int
) : PagingImpl<T>(data, lifecycleOwner, startPage, pageSize) {
    init {
        initPaging()
        recyclerView.setLoadMoreListener(this)
    }

    override fun finishLoadMore() {
        recyclerView.notifyMoreLoaded(500)
    }

    override fun finishLoadWithNoMore() {
        recyclerView.notifyCompleteLoaded()
    }

    override fun resetLoadMoreState() {
        super.resetLoadMoreState()
        recyclerView.resetLoadMoreState()
    }

    override fun close() {
        super.close()
        recyclerView.setLoadMoreListener(null)
    }
}
