package com.lorvirel.appstore.utils.permission

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.LogoffModel
import com.lorvirel.appstore.repository.currentUser
import com.lorvirel.appstore.repository.fetchApi

/** Account log-off: the QR code that confirms it (pig) and the address of its terms (url). */
class PermissionHelper {
    suspend fun getLogoffData(): ApiResponseModel<LogoffModel> =
        fetchApi { Api.service.getLogoffAsync(Api.buildActionType("logoff", user = currentUser())) }
}
