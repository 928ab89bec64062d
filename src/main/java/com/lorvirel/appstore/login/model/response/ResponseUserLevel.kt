package com.lorvirel.appstore.login.model.response

/**
 * The user's level in the store.
 */
class ResponseUserLevel {
    var currentLevel: String? = null
}
