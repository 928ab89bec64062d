package com.lorvirel.appstore.utils.eventBus.event

/** The signed-in user's details changed. */
class UserEvent
