/*
 * Removes the stored entry keyed by the user's token from the shared AppWhiteRepository instance.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser

internal fun ThirdLoginViewModel.deleteUserFromDb(user: ResponseUser) {
    AppWhiteRepository.getInstance().removeUser(user.userToken)
}
