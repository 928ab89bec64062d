/*
 * Backs a third-party login screen. Each public call launches a coroutine, runs the work from
 * UserRepository or LoginManager on the IO dispatcher, and posts the result to a MutableLiveData
 * that the UI observes. checkPhone asks for the phone-binding state. A code-7 reply with a polling
 * address starts a fetchUserInfo chain that polls until a phone arrives, time runs out, or
 * clearCache stops it. The chain shares loadingBound, isCloseBound and pollingSecondTotal, and
 * needs appPackageName to be set before a timeout. getUserHistory builds the account list once and
 * then reports whether the current user is new or already listed.
 */
package com.lorvirel.appstore.thirdlogin.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.repository.UserRepository
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.AgreementModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.ConsumerPhoneModel
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.subscribe.SubscribeManager
import com.lorvirel.common.utils.AppPackageUtils
import com.lorvirel.common.utils.SpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ThirdLoginViewModel : BaseViewModel() {
    internal val repository = UserRepository()

    val adData = MutableLiveData<AdTaskContentModel>()
    val phoneStateMode = MutableLiveData<ConsumerPhoneModel>()
    val userMode = MutableLiveData<ResponseUser>()

    val authStateObservable = MutableLiveData<Boolean>()
    val authResultObservable = MutableLiveData<Boolean>()
    val authExitObservable = MutableLiveData<Boolean>()
    val agreementList = MutableLiveData<List<AgreementModel>>()
    val accountHeathObservable = MutableLiveData<Boolean>()
    var appPackageName: String? = null
    var apploginMode: Int = 0
    var agreement: String? = null
    val userHistoryList = MutableLiveData<List<ResponseUser>>()

    var currDeleteUser: ResponseUser? = null
    val newUser = MutableLiveData<ResponseUser>()
    val oldUser = MutableLiveData<ResponseUser>()
    val delUser = MutableLiveData<ResponseUser>()


    val userState = MutableLiveData<ApiResponseModel<String>>()

    var currChangeUser: ResponseUser? = null

    var isDeleteShow: Boolean = false
    var isWebLoad: Boolean? = false

    /**
     * 累计轮询的时间
     */
    var pollingSecondTotal: Long? = 0

    /**
     * True while a bind poll is expected to go on; a step that gets no phone reschedules itself
     * only while this holds.
     */
    private var loadingBound: Boolean = false
    /**
     * Read at the start of every poll step; when true, the step returns before waiting or
     * fetching.
     */
    private var isCloseBound: Boolean = false

    val LOGIN_MODEL_WECHAT = "1"

    fun getAdSource() {
        launch {
            // A null task or an empty content list ends the coroutine and leaves adData unchanged.
            val adTask = withContext(Dispatchers.IO) { loadAdTaskModel() } ?: return@launch
            val adTaskContentModelList = adTask.adTaskContentModelList
            if (adTaskContentModelList.isNullOrEmpty()) {
                return@launch
            }
            //只显示第一条
            val adTaskContentModel = adTaskContentModelList[0]
            // Copies the task-level openMaterielType onto the chosen content, so the observer of
            // adData has it.
            adTaskContentModel.openMaterielType = adTask.openMaterielType
            adData.value = adTaskContentModel
        }
    }

    fun checkPhone(appPn: String, loginModel: String) {
        launch {
            val phoneMo = withContext(Dispatchers.IO) { repository.getPhoneState(appPn, loginModel) } ?: return@launch
            val model = phoneMo.data
            // Any non-zero code publishes the model as it came back, which may be null; only code
            // 7 can also start polling.
            if (phoneMo.code != 0) {
                if (phoneMo.code == 7) {//绑定接口轮询
                    model?.isBound = false
                    model?.pollingAddress?.let {
                        loadingBound = true
                        isCloseBound = false
                        // A non-positive interval falls back to 5000 ms and a non-positive limit
                        // to 900000 ms. With both at 0, the server is polled every 5 s for up to
                        // 180 attempts.
                        val interval = if (model?.interval!! > 0) model?.interval!! else 5000L
                        val pollingMilli = if (model?.pollingMilli!! > 0) model?.pollingMilli!! else 900000L
                        // Resets the counter so a new polling round counts from zero.
                        pollingSecondTotal = 0
                        fetchUserInfo(it, interval, pollingMilli)
                    }
                }
                // Published even when there is no polling address, so the observer still sees
                // isBound false.
                phoneStateMode.value = model
                return@launch
            }
            // On code 0, copies the server's phone onto the cached current user, stores its token
            // under "lt" in the "LoginManager" preferences, then saves the user.
            model?.let {
                LoginManager.instance.currentUser?.let { user ->
                    user.phone = it!!.phone
                    SpUtils.putString(applicationContext(), "lt", user.userToken, "LoginManager")
                    withContext(Dispatchers.IO) {
                        LoginManager.instance.currentUser = user
                    }
                    LoginManager.instance.saveUser(user)
                }
            }
            // Observers get isBound true; if data was null, they get null instead.
            model?.isBound = true
            phoneStateMode.value = model
        }
    }

    /**
     * Runs one poll step. Each call launches a new coroutine that waits `time` ms and fetches
     * once, then either launches the next step or finishes, so no loop holds a thread.
     */
    private fun fetchUserInfo(url: String, time: Long, pollingMilli: Long) {
        launch {
            if (isCloseBound) {//退出
                return@launch
            }
            //每隔 time 毫秒访问一次接口
            delay(time)
            val userModel = withContext(Dispatchers.IO) { repository.fetchUserModel(url) }
            //如果后台没有返回手机，就继续轮询
            if ((userModel == null || TextUtils.isEmpty(userModel?.phone)) && loadingBound
            ) {
                // Elapsed time is summed per step, not read from a clock. With time 5000 and
                // pollingMilli 900000, the 180th empty reply brings the total to 900000 and stops
                // polling.
                pollingSecondTotal = pollingSecondTotal?.plus(time)
                //累计轮询时间，超时后停止轮询
                if (pollingSecondTotal!! >= pollingMilli) {
                    loadingBound = false
                    isCloseBound = true
                    // After a timeout, asks for the phone state again with the saved package name
                    // and mode. A fresh code-7 reply with an address starts a new round, and
                    // appPackageName must be non-null here.
                    checkPhone(appPackageName!!, "$apploginMode")
                    return@launch
                }
                fetchUserInfo(url, time, pollingMilli)
                return@launch
            }
            // Reached when a phone came back or loadingBound was cleared; either way no further
            // step is launched.
            isCloseBound = true
            userModel?.let {
                LoginManager.instance.currentUser?.let { user ->
                    user.phone = it!!.phone
                    SpUtils.putString(applicationContext(), "lt", user.userToken, "LoginManager")
                    withContext(Dispatchers.IO) {
                        LoginManager.instance.currentUser = user
                    }
                    LoginManager.instance.saveUser(user)
                    // userMode is posted only on this polling path, never by checkPhone.
                    userMode.value = user
                }
            }
            loadingBound = false
        }
    }

    /**
     * A step already inside its delay still fetches once; if it then reschedules, the new step
     * sees isCloseBound and exits.
     */
    fun clearCache() {
        isCloseBound = true
        loadingBound = true
    }

    fun pushUserInfo(appPn: String, appName: String) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.pushUserInfoRequest(appPn, appName) }
            if (result != null) {
                // A null result posts nothing, so observers keep their previous value.
                authResultObservable.value = result.code == 0
            }
        }
    }

    fun queryAuth(appPn: String, loginModel: Int) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.queryAuthRequest(appPn, loginModel) }
            if (result != null) {
                when (result.code) {
                    0 -> authStateObservable.value = true
                    // Code 7 counts as authorized only when loginModel is 0.
                    7 -> authStateObservable.value = loginModel == 0
                    else -> authStateObservable.value = false
                }
            } else {
                authStateObservable.value = false
            }
        }
    }

    fun getAgreement(pkgName: String) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchAgreement(pkgName) }
            if (result != null && result.code == 0) {
                agreementList.value = result.data
            }
        }
    }

    fun checkAccount() {
        launch {
            //如果本地没有用户缓存,直接返回
            val user = LoginManager.instance.currentUser ?: return@launch
            val result = withContext(Dispatchers.IO) { repository.checkAccountRequest(user) }
            // A null result and any non-zero code both post false.
            accountHeathObservable.value = result?.code == 0
        }
    }

    fun checkAccount(token: String) {
        launch {
            val result = withContext(Dispatchers.IO) { repository.checkAccountByToken(token) }
            accountHeathObservable.value = result?.code == 0
        }
    }

    fun reportThirdAppAction(operate: Int) {
        launch {
            withContext(Dispatchers.IO) { repository.reportAction(operate) }
        }
    }

    //查询所有的用户
    fun getUserHistory() {
        launch {
            // The first call builds the list; later calls only sort the current user into newUser
            // or oldUser.
            if (userHistoryList.value.isNullOrEmpty()) {
                var oldUsers = withContext(Dispatchers.IO) { LoginManager.instance.fetchUserHistory() }
                var users = ArrayList<ResponseUser>()
                // A placeholder entry with token "new" always sits first.
                users.add(ResponseUser().apply {
                    userToken = "new"
                })
                if (!oldUsers.isNullOrEmpty()) {
                    users.addAll(oldUsers)
                }
                //超过6条时移除最后一条
                if (users.size > 6) {
                    var user = users[users.size - 1]
                    users.remove(user)

                    withContext(Dispatchers.IO) {
                        LoginManager.instance.removeUser(user)
                    }
                }
                userHistoryList.value = users
            } else {
                var users = ArrayList<ResponseUser>()
                users.addAll(userHistoryList.value!!)
                val user = LoginManager.instance.currentUser
                user?.let {
                    // This membership test decides which LiveData receives the current user.
                    if (users.contains(it)) {
                        oldUser.value = it
                    } else {
                        newUser.value = it
                    }
                }
            }
        }
    }

    fun deleteUser(user: ResponseUser) {
        launch {
            withContext(Dispatchers.IO) { LoginManager.instance.removeUser(user) }
            // Cleared only after the removal has finished on IO.
            currDeleteUser = null
        }
    }

    fun checkUserTimeOut(user: ResponseUser) {
        // Set synchronously, before the coroutine starts. handleUserTimeOut runs on the launch's
        // own dispatcher, not on IO.
        currChangeUser = user
        launch {
            repository.handleUserTimeOut(user)
        }
    }

    fun getCodeByUser() {
        launch {
            val result = withContext(Dispatchers.IO) { repository.fetchCodeData() }
            if (result != null && result.code == 0) {
                // oauth2Code is posted only on code 0; other results leave it unchanged.
                oauth2Code.value = result.data
            }
        }
    }


    var agreeText = MutableLiveData<String>()

    fun getAgreeText(agreeUrl: String) {
        launch {
            withContext(Dispatchers.IO) { repository.fetchAgreeText(agreeUrl) }?.apply {
                // A null or empty text leaves agreeText unchanged.
                if (isNotEmpty()) {
                    agreeText.value = this
                }
            }
        }
    }

    val loadAgreementUrlObservable = MutableLiveData<String>()

    var agreeTitleText = MutableLiveData<String>()

    var oauth2Code = MutableLiveData<String>()

    var checkStore = MutableLiveData<Boolean>()

    fun checkStoreSubscribe() {
        launch {
            val result = withContext(Dispatchers.IO) { SubscribeManager.getInstance().isStoreSubscribed() }
            checkStore.value = result
        }
    }

    var grantType: Int? = 0

    fun postSubscribeStore() {
        var subscribeModel = SubscribeModel(
            "com.lanbefen.appstore",
            AppPackageUtils.getAppName("com.lanbefen.appstore"),
            0,
            1
        )
        // Subscribes to the fixed package only when it is not already subscribed, so repeated
        // calls add nothing.
        if (!SubscribeManager.getInstance().isSubscribed(subscribeModel)) {
            SubscribeManager.getInstance().subscribe(subscribeModel)
        }
    }
}
