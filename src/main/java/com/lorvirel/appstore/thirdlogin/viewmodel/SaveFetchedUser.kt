package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser

internal fun ThirdLoginViewModel.saveFetchedUser(user: ResponseUser?) {
    // This is the same storage call as saveUserAfterPhoneCheck; a null user is not saved.
    user?.let { AppWhiteRepository.getInstance().saveUserToken(it) }
}
