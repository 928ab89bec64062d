package com.lorvirel.appstore.utils.eventBus.event

/** The search home page is to take the focus. */
class SearchHomeFocuseEvent
