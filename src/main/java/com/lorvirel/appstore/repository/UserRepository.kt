package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.AgreementModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.ConsumerAuthModel
import com.lorvirel.appstore.json.model.ConsumerPhoneModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.json.request.User
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.utils.SpUtils

/**
 * Sign-in for third-party apps: phone binding, authorization, agreements and account checks.
 * Offline or on a failed request every query gives null.
 */
class UserRepository : BaseEntity2() {

    private fun app(packageName: String?, loginMode: String? = null) = Param().apply {
        apkpkgname = packageName
        this.loginMode = loginMode
    }

    /**
     * 手机绑定状态，code 7 为未绑定（带轮询地址）
     */
    suspend fun getPhoneState(packageName: String, loginMode: String): ApiResponseModel<ConsumerPhoneModel>? =
        callApi { Api.service.getPhoneStateAsync(Api.buildActionType("phone", app(packageName, loginMode), user = currentUser())) }

    /**
     * 轮询绑定结果，url 为绑定状态给出的轮询地址
     */
    suspend fun fetchUserModel(url: String): ResponseUser? =
        callApi { Api.service.fetchUserAsync(url, Api.buildActionType("user", user = currentUser())) }?.data

    suspend fun pushUserInfoRequest(packageName: String, appName: String): ApiResponseModel<String>? =
        callApi { Api.service.pushUserInfoAsync(appName, Api.buildActionType("push", app(packageName), user = currentUser())) }

    suspend fun queryAuthRequest(packageName: String, loginMode: Int): ApiResponseModel<String>? =
        callApi { Api.service.queryAuthAsync(Api.buildActionType("auth", app(packageName, "$loginMode"), user = currentUser())) }

    suspend fun fetchAgreement(packageName: String): ApiResponseModel<List<AgreementModel>>? =
        callApi { Api.service.getAgreementAsync(Api.buildActionType("agreement", app(packageName))) }

    suspend fun checkAccountByToken(token: String): ApiResponseModel<String>? =
        callApi { Api.service.checkAccountAsync(Api.buildActionType("checkUserAccountState", user = User(token = token))) }

    suspend fun checkAccountRequest(user: ResponseUser): ApiResponseModel<String>? = checkAccountByToken(user.userToken)

    suspend fun reportAction(operate: Int): ApiResponseModel<String>? =
        callApi { Api.service.reportUserActionAsync(operate, Api.buildActionType("report", user = currentUser())) }

    /**
     * 切换到历史用户：其登录未过期时成为当前用户
     */
    suspend fun handleUserTimeOut(user: ResponseUser): ApiResponseModel<String>? =
        checkUserTimeout(user.userToken)?.also {
            if (it.code == 0) {
                SpUtils.putString(AppContextHolder.get(), "lt", user.userToken, "LoginManager")
                LoginManager.instance.saveUser(user)
            }
        }

    /** 该 token 的登录是否仍有效（code 0） */
    suspend fun checkUserTimeout(token: String): ApiResponseModel<String>? =
        callApi { Api.service.checkUserTimeoutAsync(Api.buildActionType("timeout", user = User(token = token))) }

    /**
     * 当前用户的授权码
     */
    suspend fun fetchCodeData(): ApiResponseModel<String>? =
        callApi { Api.service.getOauth2CodeAsync(Api.buildActionType("oauth2code", user = currentUser())) }

    suspend fun fetchAgreeText(url: String): String? = callApi { Api.service.fetchText(url).string() }

    /** 已授权的应用，page 从 1 起 */
    suspend fun fetchAuthList(page: Int, pageSize: Int): ApiResponseModel<List<ConsumerAuthModel>>? =
        callApi {
            Api.service.getAuthListAsync(Api.buildActionType("authlist", Param().apply {
                start = (page - 1).coerceAtLeast(0) * pageSize
                rows = pageSize
            }, user = currentUser()))
        }

    /** 解除应用授权 */
    suspend fun relieveAuth(packageName: String): ApiResponseModel<String>? =
        callApi { Api.service.relieveAuthAsync(Api.buildActionType("unauth", app(packageName), user = currentUser())) }
}
