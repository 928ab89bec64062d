package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser

/**
 * Saves synchronously on the calling thread. A null user is not saved.
 */
internal fun ThirdLoginViewModel.saveUserAfterPhoneCheck(user: ResponseUser?) {
    user?.let { AppWhiteRepository.getInstance().saveUserToken(it) }
}
