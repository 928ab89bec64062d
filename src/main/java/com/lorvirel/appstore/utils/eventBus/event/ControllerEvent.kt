package com.lorvirel.appstore.utils.eventBus.event

/** A remote-controller command arrived. */
class ControllerEvent
