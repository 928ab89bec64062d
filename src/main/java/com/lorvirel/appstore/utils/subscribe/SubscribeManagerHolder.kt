package com.lorvirel.appstore.utils.subscribe

/** The name some callers give SubscribeManager. */
typealias SubscribeManagerHolder = SubscribeManager
