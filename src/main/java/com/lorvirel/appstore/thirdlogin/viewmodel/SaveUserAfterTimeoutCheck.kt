/*
 * Saves the user through the shared AppWhiteRepository synchronously on the calling thread; the
 * user is non-null here.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser

internal fun ThirdLoginViewModel.saveUserAfterTimeoutCheck(user: ResponseUser) {
    AppWhiteRepository.getInstance().saveUserToken(user)
}
