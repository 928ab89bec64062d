package com.lorvirel.appstore.utils.eventBus.event

/** Asks the home screen to request its runtime permissions again. */
class PermissionEvent
