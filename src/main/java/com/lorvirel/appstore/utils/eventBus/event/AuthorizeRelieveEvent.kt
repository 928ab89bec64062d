package com.lorvirel.appstore.utils.eventBus.event

import com.lorvirel.appstore.json.model.ConsumerAuthModel

/** The result of removing an app's authorization; data is the app it was removed from. */
data class AuthorizeRelieveEvent(val isScuss: Boolean, val data: ConsumerAuthModel?)
