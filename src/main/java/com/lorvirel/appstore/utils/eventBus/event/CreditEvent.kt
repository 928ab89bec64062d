package com.lorvirel.appstore.utils.eventBus.event

/** The credit data changed; code 0 is success and isLoading marks a refresh in progress. */
data class CreditEvent(val code: Int = 0, val isLoading: Boolean = false)
