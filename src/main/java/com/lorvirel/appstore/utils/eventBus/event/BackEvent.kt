package com.lorvirel.appstore.utils.eventBus.event

/** Back was pressed on a screen whose fragments need to know. */
class BackEvent
