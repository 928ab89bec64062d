package com.lorvirel.appstore.local

/**
 * The store's offline (local) mode, in which the personal page opens its entries without a
 * network. Nothing in the store turns it on, so it stays off.
 */
class LocalModeManager private constructor() {
    private val localMode = false

    fun isLocalMode(): Boolean = localMode

    companion object {
        private val instance = LocalModeManager()

        @JvmStatic
        fun getInstance(): LocalModeManager = instance
    }
}
