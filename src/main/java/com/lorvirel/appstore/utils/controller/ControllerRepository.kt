/*
 * Fetches the store's controller parameters and makes sure callers always get a response object
 * back. getControllerData calls the service only when the network is available, sets dataStatus to
 * 0 and records a positive server time in Api.serverTime. When there is no network or the call
 * throws, it returns an empty instance built by reflection instead. requestController builds on
 * it, wrapping the single data item in a list-shaped response and serialising that to JSON.
 */
package com.lorvirel.appstore.utils.controller

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.ControllerModel
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils

class ControllerRepository : BaseEntity2() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getControllerData(): ApiResponseModel<ControllerModel> {
        var result: ApiResponseModel<ControllerModel>? = null
        try {
            if (NetworkUtils.isNetworkAvailable(applicationContext())) {
                result = Api.service.getControllerAsync(
                    AppConfig.baseUrl() + "api/appstore/v1/param",
                    Api.buildActionType("param")
                )
                // The `is` check also acts as the null check, so the assignments below run only
                // when the service actually returned an object.
                if (result is ApiResponseModel<*>) {
                    result.dataStatus = 0
                    // A zero or negative servertime leaves the previously stored Api.serverTime
                    // untouched.
                    if (result.servertime > 0) Api.serverTime = result.servertime
                }
            }
        }catch (e : Throwable) {
            e.printStackTrace()
        }
        // no network or failed request: hand back an empty response instead of null
        if (result == null) {
            // setAccessible lets the no-argument constructor be invoked even if it is not public,
            // and the unchecked cast gives it the element type the caller expects.
            val constructor = ApiResponseModel::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            result = constructor.newInstance() as ApiResponseModel<ControllerModel>
        }
        return result!!
    }

    /**
     * The controller answer as the JSON of a response whose data is a one-item list (the form
     * ControllerViewModel parses and caches); null when nothing arrived.
     */
    suspend fun requestController(): String? {
        val result = getControllerData()
        // A response without data, such as the empty fallback may carry, yields null and nothing
        // is serialised.
        val data = result.data ?: return null
        val list = ApiResponseModel<List<ControllerModel>>()
        list.data = listOf(data)
        // Only code, servertime and the data list are carried over; dataStatus and other fields of
        // the original response are not copied.
        list.code = result.code
        list.servertime = result.servertime
        return GsonUtils.toJson(list)
    }
}
