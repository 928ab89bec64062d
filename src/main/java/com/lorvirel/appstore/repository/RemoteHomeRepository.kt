package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api

/**
 * The home menus as the server's JSON text, which the caller parses and caches.
 */
class RemoteHomeRepository : BaseEntity2() {

    /**
     * Offline or on a failed request this throws, so the caller's resource reports the failure.
     */
    suspend fun getMenuList(): String =
        callApi { Api.service.getMenuListAsync(Api.buildActionType("menus")).string() }
            ?: throw java.io.IOException("menu list unavailable")
}
