package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * Sends the loginModel argument as a string, not apploginMode; 0 and 20 are fixed.
 */
suspend fun ThirdLoginViewModel.queryAuthResult(appPn: String, loginModel: Int) =
    repository.queryAuth(0, 20, appPn, "$loginModel", this.grantType)
