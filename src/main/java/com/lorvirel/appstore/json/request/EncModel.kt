package com.lorvirel.appstore.json.request

/**
 * The private part of a request (user and device), serialized and encrypted as one object.
 */
data class EncModel(val user: User?, val device: Device?)
