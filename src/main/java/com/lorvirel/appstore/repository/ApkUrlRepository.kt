package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel

class ApkUrlRepository : BaseEntity2() {

    /**
     * A fresh address for a download whose address was refused; data is null offline or on a
     * failed request.
     */
    suspend fun fetchApkUrl(url: String): ApiResponseModel<String> =
        fetchApi { Api.service.fetchApkUrlAsync(url, Api.buildActionType("apkurl")) }
}
