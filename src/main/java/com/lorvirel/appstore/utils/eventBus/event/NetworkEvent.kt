package com.lorvirel.appstore.utils.eventBus.event

/** The network changed; status -1001 means it is gone. */
data class NetworkEvent(val status: Int)
