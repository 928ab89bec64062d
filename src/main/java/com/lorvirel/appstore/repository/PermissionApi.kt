package com.lorvirel.appstore.repository

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.AppPermissionModel
import com.lorvirel.appstore.json.request.Param

class PermissionApi {

    /**
     * The permissions an app asks for; data is null offline or on a failed request.
     */
    suspend fun getAppPermission(packageName: String): ApiResponseModel<AppPermissionModel> =
        fetchApi {
            Api.service.getAppPermissionAsync(Api.buildActionType("permission", Param().apply {
                apkpkgname = packageName
            }))
        }
}
