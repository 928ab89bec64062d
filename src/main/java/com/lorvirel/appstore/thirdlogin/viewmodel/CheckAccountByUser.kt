/*
 * Checks the account through the repository using the user's token; a null user throws
 * NullPointerException before any request.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.login.model.response.ResponseUser

internal suspend fun ThirdLoginViewModel.checkAccountByUser(user: ResponseUser?): ApiResponseModel<String>? {
    return repository.checkAccountByToken(user!!.userToken)
}
