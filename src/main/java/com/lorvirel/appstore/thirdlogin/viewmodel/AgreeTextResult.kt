package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * Suspends until the text is fetched; null on a failed request.
 */
suspend fun ThirdLoginViewModel.getAgreeTextResult(agreeUrl: String) =
    repository.fetchAgreeText(agreeUrl)
