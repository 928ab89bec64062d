/*
 * Suspends while the repository fetches a user model from the url argument.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

suspend fun ThirdLoginViewModel.fetchUserInfoModel(url: String) =
    repository.fetchUserModel(url)
