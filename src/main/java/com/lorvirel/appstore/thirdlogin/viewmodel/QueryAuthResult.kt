package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * Sends the loginModel argument, not apploginMode.
 */
suspend fun ThirdLoginViewModel.queryAuthResult(appPn: String, loginModel: Int) =
    repository.queryAuthRequest(appPn, loginModel)
