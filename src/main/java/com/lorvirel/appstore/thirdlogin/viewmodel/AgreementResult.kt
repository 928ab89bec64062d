/*
 * Suspends while the repository fetches the agreement for the given package name.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

suspend fun ThirdLoginViewModel.getAgreementResult(pkgName: String) =
    repository.fetchAgreement(pkgName)
