package com.lorvirel.appstore.base

/** The paging screen base under the names some screens extend. */
typealias BasePagingActivity<T, VM> = BasePagingFragment<T, VM>
typealias BaseListActivity<T, VM> = BasePagingFragment<T, VM>
