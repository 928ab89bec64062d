package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api

/**
 * A home tab's page layout as the server's JSON text, which the caller parses and caches.
 */
class PageRepository : BaseEntity2() {

    /**
     * Null offline or on a failed request.
     */
    suspend fun fetchPage(menuCode: String): String? =
        callApi { Api.service.getPageAsync(menuCode, Api.buildActionType("layout")).string() }
}
