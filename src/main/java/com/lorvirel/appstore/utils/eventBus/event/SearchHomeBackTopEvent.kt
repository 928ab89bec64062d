package com.lorvirel.appstore.utils.eventBus.event

/** The search home page is to scroll back to its top. */
class SearchHomeBackTopEvent
