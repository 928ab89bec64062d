package com.lorvirel.appstore.utils.eventBus.event

/** The search home page came back to its top. */
class SearchHomeTopEvent
