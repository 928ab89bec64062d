package com.lorvirel.appstore.utils.eventBus.event

/** A step of the payment screen; code says which. */
data class PayEvent(val code: Int)
