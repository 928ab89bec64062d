package com.lorvirel.appstore.utils.eventBus.event

/** A credit exchange ended; isScuss tells whether it succeeded. */
data class CreditExchangeEvent(val isScuss: Boolean, val message: String?)
