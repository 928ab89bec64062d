/*
 * Fetches the phone state for the given appPn and loginModel from the repository, returning its
 * response or null.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.ConsumerPhoneModel

internal suspend fun ThirdLoginViewModel.checkPhoneState(
    appPn: String,
    loginModel: String
): ApiResponseModel<ConsumerPhoneModel>? {
    return repository.getPhoneState(appPn, loginModel)
}
