/*
 * Event-bus payload that carries a single package name.
 */
package com.lorvirel.appstore.utils.eventBus.event

data class VirtualCheckEvent(
    val packageName: String
)
