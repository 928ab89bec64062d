package com.lorvirel.appstore.json

import com.lorvirel.appstore.utils.AppConfig

/** The store's global addresses and data sources (BaseGlobalConfig) for this build. */
object GlobalConfig : BaseGlobalConfig() {
    /** The release server is the default one unless the controller gave another. */
    override fun setReleaseHost() {
        AppConfig.setServerUrl(releaseUrl ?: AppConfig.getDefaultUrl())
    }

    /** The test server is the address saved with it, which initConfig applies next. */
    override fun setDebugHost() {
    }
}
