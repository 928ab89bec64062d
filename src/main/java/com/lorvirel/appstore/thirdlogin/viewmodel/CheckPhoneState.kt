package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.ConsumerPhoneModel

internal suspend fun ThirdLoginViewModel.checkPhoneState(
    appPn: String,
    loginModel: String
): ApiResponseModel<ConsumerPhoneModel> {
    // grantType comes from the view model, not from the caller.
    return repository.checkPhone(appPn, loginModel, grantType)
}
