package com.lorvirel.appstore.utils.black

/**
 * Keeps whether the app black list may be fetched again: the controller allows it when the
 * server's black list is newer than the cached one.
 */
class BlackListManager private constructor() {
    var canRefresh = false

    companion object {
        private val holder by lazy { BlackListManager() }

        @JvmStatic
        fun getInstance(): BlackListManager = holder

        /** Creates the manager at start-up. */
        @JvmStatic
        fun init() {
            getInstance()
        }
    }
}
