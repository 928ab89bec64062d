/*
 * Event-bus payload carrying a status for an app, its names, subscription subtypes and icon.
 */
package com.lorvirel.appstore.utils.eventBus.event

data class SubscribeEvent(
    val status : Int,
    val packageName : String,
    val appName : String,
    val wxSubType : Int = 0,
    var tvSubType : Int = 0,
    var icon : String? = null
)
