/*
 * Connects the paging logic in PagingImpl to a LoadMoreRecyclerView: the view reports load-more
 * requests to this object, and this object tells the view when a load finished, when nothing more
 * remains, or when to reset.
 */
package com.lorvirel.widget.paging

import androidx.leanback.widget.LoadMoreRecyclerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class RecyclerViewPagingImpl<T>(
    private val verticalGridView: LoadMoreRecyclerView,
    data: MutableLiveData<List<T>>,
    lifecycleOwner: LifecycleOwner,
    startPage: Int,
    pageSize: Int
) : PagingImpl<T>(data, lifecycleOwner, startPage, pageSize) {
    init {
        initPaging()
        // Registered after initPaging so paging is set up before the view can request a page.
        verticalGridView.setLoadMoreListener(this@RecyclerViewPagingImpl)
    }

    override fun close() {
        super.close()
        // Unregistering drops the view's reference to this closed pager.
        verticalGridView.setLoadMoreListener(null)
    }

    override fun finishLoadMore() {
        verticalGridView.notifyMoreLoaded(500)
    }

    override fun finishLoadWithNoMore() {
        verticalGridView.notifyCompleteLoaded()
    }

    override fun resetLoadMoreState() {
        super.resetLoadMoreState()
        verticalGridView.resetLoadMoreState()
    }
}
