package com.lorvirel.appstore.json.model

/**
 * A file found by the cleaner, with its size as text.
 */
class CardFile(var path: String, var size: String)
