package com.lorvirel.appstore.utils

/**
 * A manager of one kind of store data held in viewModel. prepareData runs once, on the first
 * requestData; fetchData runs on each requestData until a result sets isIntercepted.
 */
abstract class StoreManager<T, VM> {
    abstract val viewModel: VM

    /** Set once fresh data has arrived; later requests then fetch nothing. */
    var isIntercepted = false

    /** Whether requestData has fetched since the last clearData. */
    var hasRequest = false
        private set

    private var prepared = false

    protected abstract fun prepareData()

    abstract fun fetchData()

    fun requestData() {
        if (!prepared) {
            prepared = true
            prepareData()
        }
        if (isIntercepted) return
        hasRequest = true
        fetchData()
    }

    /** Lets the next requestData fetch again. */
    open fun clearData() {
        isIntercepted = false
        hasRequest = false
    }
}
