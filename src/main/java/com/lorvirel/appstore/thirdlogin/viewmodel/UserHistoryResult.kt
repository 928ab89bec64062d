/*
 * Returns all users held by the app data repository, as a plain non-suspending call.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.architecture.db.AppWhiteRepository

fun getUserHistoryResult() = AppWhiteRepository.getAppDataRepository().getAllUsers()
