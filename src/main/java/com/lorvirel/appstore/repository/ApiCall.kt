package com.lorvirel.appstore.repository

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.request.User
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.utils.NetworkUtils
import kotlinx.coroutines.CancellationException

/**
 * Runs one store request. Offline, or when the request fails (server unreachable, error status,
 * unreadable answer), it gives null instead of throwing. A response that arrived gets dataStatus 0
 * and a positive server time becomes the shared clock.
 */
internal suspend fun <T> callApi(request: suspend () -> T): T? {
    if (!NetworkUtils.isConnected(AppContextHolder.get())) {
        return null
    }
    return try {
        request().also {
            if (it is ApiResponseModel<*>) {
                it.dataStatus = 0
                if (it.servertime > 0) {
                    Api.setServerTime(it.servertime)
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * As callApi; a failure gives an empty response: data null, code -1, dataStatus -1.
 */
internal suspend fun <T> fetchApi(request: suspend () -> ApiResponseModel<T>): ApiResponseModel<T> =
    callApi(request) ?: ApiResponseModel<T>().apply { code = -1 }

/**
 * The signed-in user sent with user-bound requests; null while logged out.
 */
internal fun currentUser(): User? =
    LoginManager.instance.currentUser?.let { User(userId = it.userId.toString(), token = it.userToken) }
