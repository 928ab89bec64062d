package com.lorvirel.appstore.data.repository

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.json.request.User
import com.lorvirel.appstore.repository.fetchApi

/**
 * App detail for installs that other apps ask for; the province goes with the request.
 * Offline or on a failed request the data is null and the code -1.
 */
class DetailRepository {

    suspend fun fetchDetail(packageName: String, province: String? = null): ApiResponseModel<DetailModel> =
        fetchApi {
            Api.service.getAppDetailAsync(null, null, Api.buildActionType("appdetail", Param().apply {
                apkpkgname = packageName
            }, user = User(province = province)))
        }
}
