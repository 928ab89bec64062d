package com.lorvirel.appstore.utils.eventBus.event

/** The search results asked for their next page. */
class LoadMoreEvent
