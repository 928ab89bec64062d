package com.lorvirel.widget.paging

/** Callbacks of a PagingImpl: where each page's items go, and when to ask for the next page. */
interface IPagingListener<T> {
    /** A page arrived; its items start at positionStart of the whole list. */
    fun adapterNotifyItemRange(positionStart: Int, list: List<T>)

    fun finishLoadMore()

    fun finishLoadWithNoMore()

    /** The list reached its end: load this page. */
    fun loadMoreData(page: Int)
}
