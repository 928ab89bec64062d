package com.lorvirel.appstore.repository

import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.request.Param

/**
 * Asks the server whether the signed-in user subscribed to an app. Logged out, offline or on a
 * failed request the answer is false.
 */
class StoreSubscribeChecker {

    suspend fun check(packageName: String): Boolean =
        callApi {
            Api.service.checkSubscribeAsync(Api.buildActionType("subscribe", Param().apply {
                apkpkgname = packageName
            }, user = currentUser()))
        }?.data == true

    suspend fun checkSubscribe(packageName: String): Boolean = check(packageName)

    suspend fun isSubscribed(packageName: String): Boolean = check(packageName)
}
