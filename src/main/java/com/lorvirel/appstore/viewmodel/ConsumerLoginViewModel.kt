package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The accounts used on this device for the account switcher. The list starts with a placeholder
 * (token "new") for adding an account and holds at most 6 entries.
 */
class ConsumerLoginViewModel : PagingViewModel<ResponseUser>() {
    private val repository = UserRepository()
    private val userState = MutableLiveData<ApiResponseModel<String>?>()
    private val newUser = MutableLiveData<ResponseUser>()
    private val oldUser = MutableLiveData<ResponseUser>()
    private val delUser = MutableLiveData<ResponseUser>()
    private var currChangeUser: ResponseUser? = null
    private var currDeleteUser: ResponseUser? = null

    fun getUserList(): MutableLiveData<List<ResponseUser>> = dataLiveData
    fun getUserState(): MutableLiveData<ApiResponseModel<String>?> = userState
    fun getNewUser(): MutableLiveData<ResponseUser> = newUser
    fun getOldUser(): MutableLiveData<ResponseUser> = oldUser
    fun getDelUser(): MutableLiveData<ResponseUser> = delUser
    fun getCurrChangeUser(): ResponseUser? = currChangeUser
    fun setCurrChangeUser(user: ResponseUser?) {
        currChangeUser = user
    }
    fun getCurrDeleteUser(): ResponseUser? = currDeleteUser
    fun setCurrDeleteUser(user: ResponseUser?) {
        currDeleteUser = user
    }

    /** Loads the list once; later calls report the current user as new or already listed. */
    fun getUserHistory() {
        launch {
            val list = dataLiveData.value
            if (list.isNullOrEmpty()) {
                val users = ArrayList<ResponseUser>()
                users.add(ResponseUser().apply { userToken = "new" })
                users.addAll(withContext(Dispatchers.IO) { LoginManager.instance.fetchUserHistory() })
                while (users.size > 6) {
                    val last = users.removeAt(users.size - 1)
                    withContext(Dispatchers.IO) { LoginManager.instance.removeUser(last) }
                }
                dataLiveData.value = users
            } else {
                LoginManager.instance.currentUser?.let {
                    if (list.contains(it)) oldUser.value = it else newUser.value = it
                }
            }
        }
    }

    fun deleteUser(user: ResponseUser) {
        launch {
            withContext(Dispatchers.IO) { LoginManager.instance.removeUser(user) }
            currDeleteUser = null
        }
    }

    /** Asks whether the stored login of user is still valid; the answer goes to getUserState. */
    fun checkUserTimeOut(user: ResponseUser) {
        currChangeUser = user
        launch {
            userState.value = withContext(Dispatchers.IO) { repository.handleUserTimeOut(user) }
        }
    }
}
