package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * apploginMode is sent as its string form, alongside the view model's grantType.
 */
suspend fun ThirdLoginViewModel.pushUserInfoResult(
    appPn: String,
    appName: String
) = repository.pushUserInfo(appPn, appName, "${this.apploginMode}", this.grantType)
