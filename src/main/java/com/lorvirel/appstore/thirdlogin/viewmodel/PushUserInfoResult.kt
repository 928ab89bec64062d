package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * Sends the app's package and name for the signed-in user.
 */
suspend fun ThirdLoginViewModel.pushUserInfoResult(
    appPn: String,
    appName: String
) = repository.pushUserInfoRequest(appPn, appName)
