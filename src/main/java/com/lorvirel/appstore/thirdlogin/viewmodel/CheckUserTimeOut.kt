/*
 * Runs the token timeout check on the IO dispatcher. When the response has code 0, it stores the
 * token in shared preferences, saves the user locally and in LoginManager, and posts a
 * login-success LoginEvent. Any non-null response is then published to userState, whether or not
 * it succeeded. A null response changes nothing.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ThirdLoginViewModel.checkUserTimeOut(scope: CoroutineScope, user: ResponseUser) {
    withContext(Dispatchers.IO) {
        checkUserTimeoutState(user)
    }?.let { model ->
        if (model.code == 0) {
            SpUtils.putString(scope.applicationContext(), "lt", user.userToken, "LoginManager")
            // This database save runs in its own scope and is not awaited, so it may finish after
            // the event is posted.
            CoroutineScope(Dispatchers.IO).launch {
                saveUserAfterTimeoutCheck(user)
            }
            LoginManager.instance.saveUser(user)
            EventBusHolder.get().channel(LoginEvent::class.java)
                .value = (LoginEvent(scope.getString(R.string.login_success), 0, -1))
        }
        userState.value = model
    }
}
