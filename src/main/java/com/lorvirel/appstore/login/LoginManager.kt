package com.lorvirel.appstore.login

import android.widget.Toast
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.request.ActionType
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.common.ext.appContext

/**
 * The signed-in account of the store and the accounts used before on this device. Nobody is
 * signed in until a login flow (or a test) saves a user.
 */
class LoginManager private constructor() {
    private val history = ArrayList<ResponseUser>()

    /** The signed-in user, or null. */
    @Volatile
    var currentUser: ResponseUser? = null

    val isLoggedIn: Boolean
        get() = currentUser != null

    /** Signs user in and puts it first in the history. */
    @Synchronized
    fun saveUser(user: ResponseUser) {
        currentUser = user
        history.remove(user)
        history.add(0, user)
    }

    fun logout() {
        currentUser = null
    }

    /** The accounts used before, the latest first. */
    @Synchronized
    fun fetchUserHistory(): List<ResponseUser> = ArrayList(history)

    @Synchronized
    fun removeUser(user: ResponseUser) {
        history.remove(user)
        if (currentUser == user) currentUser = null
    }

    /** Re-reads the signed-in user's details; the sign-in service stand-in has none to add. */
    fun refreshUserInfo() {
    }

    /**
     * Asks the sign-in service at pollingAddress whether a user has scanned the login code: the
     * user once it has (code 0), otherwise null.
     */
    suspend fun requestUser(pollingAddress: String, actionType: ActionType): ResponseUser? =
        Api.service.fetchUserAsync(pollingAddress, actionType).takeIf { it.code == 0 }?.data

    /** Toasts message and posts it as a LoginEvent with code (0 logged in, 2 logged out) and resultCode. */
    fun showToast(message: String?, code: Int, resultCode: Int) {
        Toast.makeText(appContext(), message, Toast.LENGTH_SHORT).show()
        EventBusHolder.get().channel(LoginEvent::class.java).value = LoginEvent(message, code, resultCode)
    }

    companion object {
        @JvmStatic
        val instance = LoginManager()
    }
}
