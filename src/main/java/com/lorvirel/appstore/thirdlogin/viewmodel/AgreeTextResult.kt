package com.lorvirel.appstore.thirdlogin.viewmodel

/**
 * Not a suspend function, unlike the other repository wrappers here.
 */
fun ThirdLoginViewModel.getAgreeTextResult(agreeUrl: String) =
    repository.getAgreeText(agreeUrl)
