/*
 * Suspends while the view model's repository fetches code data, taking no arguments.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

suspend fun ThirdLoginViewModel.getCodeByUserData() =
    repository.fetchCodeData()
