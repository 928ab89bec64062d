package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api

/**
 * The home menus as the server's JSON text, which the caller parses and caches.
 */
class RemoteHomeRepository : BaseEntity2() {

    /**
     * Offline or on a failed request this is "{}", a response without data.
     */
    suspend fun getMenuList(): String =
        callApi { Api.service.getMenuListAsync(Api.buildActionType("menus")).string() } ?: "{}"
}
