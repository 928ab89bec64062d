/*
 * Passes the token to the repository's account check and returns its response, or null.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.json.model.ApiResponseModel

internal suspend fun ThirdLoginViewModel.checkAccountByToken(token: String): ApiResponseModel<String>? {
    return repository.checkAccountByToken(token)
}
