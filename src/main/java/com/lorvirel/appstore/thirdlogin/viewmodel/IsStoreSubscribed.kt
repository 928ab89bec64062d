/*
 * Reports whether the fixed package name is subscribed, using a new StoreSubscribeChecker each
 * call.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.repository.StoreSubscribeChecker

suspend fun ThirdLoginViewModel.isStoreSubscribed(): Boolean {
    return StoreSubscribeChecker().check("com.lanbefen.appstore")
}
