package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.request.Device
import com.lorvirel.appstore.json.request.User
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.utils.SpUtils

/**
 * Binds this device's IoT connection to the signed-in user, or unbinds it. Offline or on a failed
 * request the result is null.
 */
class DeviceRepository : BaseEntity2() {

    private fun device() = Device(accessToken = SpUtils.getString(AppContextHolder.get(), "iot-accessToken", ""))

    suspend fun bindDevice(): ApiResponseModel<String>? =
        callApi { Api.service.bindDeviceAsync("bind", Api.buildActionType("bind", user = currentUser(), device = device())) }

    suspend fun unbindDevice(userToken: String): ApiResponseModel<String>? =
        callApi {
            Api.service.bindDeviceAsync("unbind", Api.buildActionType("unbind", user = User(token = userToken), device = device()))
        }
}
