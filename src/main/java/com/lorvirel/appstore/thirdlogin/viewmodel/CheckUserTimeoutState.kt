/*
 * Asks the repository whether the user's token has timed out, returning its response or null.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.login.model.response.ResponseUser

internal suspend fun ThirdLoginViewModel.checkUserTimeoutState(user: ResponseUser): ApiResponseModel<String>? {
    return repository.checkUserTimeout(user.userToken)
}
