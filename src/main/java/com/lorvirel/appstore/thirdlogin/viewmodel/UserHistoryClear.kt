/*
 * Deletes a saved user from the app data repository, matched by the user's token alone rather than
 * the whole ResponseUser object.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.login.model.response.ResponseUser

fun clearUserHistory(user: ResponseUser) {
    val userToken = user.userToken
    AppWhiteRepository.getAppDataRepository().removeUser(userToken)
}
