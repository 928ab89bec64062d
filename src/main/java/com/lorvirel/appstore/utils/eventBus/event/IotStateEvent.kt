package com.lorvirel.appstore.utils.eventBus.event

/** The IoT service state changed to status. */
data class IotStateEvent(val status: Int)
