/*
 * Runs a QR-code login flow. getQRCode sends a request built from the user, developer, device and
 * param builders, publishes the returned image, title, interval and code through LiveData, and
 * keeps the polling address. fetchUserInfo then polls that address until user data arrives or it
 * gives up, posting the outcome to responseUserLiveData. Set loginFrom before getQRCode, and call
 * fetchUserInfo only after the polling address is stored. Ad content for tasks 1 and 21, the
 * subscription check and saving a user are separate launches whose work runs on the IO dispatcher.
 */
package com.lorvirel.appstore.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.repository.StoreSubscribeChecker
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.json.request.Developer
import com.lorvirel.appstore.json.request.Device
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.json.request.User
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseQrcode
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.common.utils.CommonConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UserLoginViewModel : BaseViewModel() {

    var loginFrom: String? = null
    var pollingAddress: String? = null
    var adTaskContent: AdTaskContentModel? = null
    val adTaskContentLiveData: MutableLiveData<AdTaskContentModel> = MutableLiveData()
    val qrcodeImageLiveData: MutableLiveData<String> = MutableLiveData()
    val qrTitleLiveData: MutableLiveData<String> = MutableLiveData()
    val qrIntervalLiveData: MutableLiveData<String> = MutableLiveData()
    val qrLoginCodeLiveData: MutableLiveData<String> = MutableLiveData()
    val responseUserLiveData: MutableLiveData<ResponseUser> = MutableLiveData()

    // 是否已订阅
    val subscribedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Shared between fetchUserInfo and its callers: setting it false ends the polling loop at its
     * next condition check, and the loop clears it itself when it finishes.
     */
    var polling = false

    private fun buildUser(): User {
        return User(
            city = JsonMerge.getCity(),
            latitude = JsonMerge.getLatitude().toString(),
            longitude = JsonMerge.getLongitude().toString(),
            province = JsonMerge.getProvince(),
            createTime = 0L,
        )
    }

    private fun buildDeveloper(): Developer {
        return Developer().apply {
            apikey = "YOUR_API_KEY"
            secretkey = "YOUR_SECRET_KEY"
            packagename = "com.lanbefen.appstore"
            vercode = 200300010
            vername = "2.3.0.10"
        }
    }

    private fun buildDevice(): Device {
        // The raw MAC address is reformatted with the common separator before it goes into the
        // request.
        val mac = CommonConstants.MAC_SEPARATOR.formatMac(DeviceUserInfoUtil.getRawMacAddress(applicationContext()))
        return Device(
            company = "lanbefen",
            deviceNicknames = JsonMerge.getDeviceNumber(),
            deviceType = Build.MODEL,
            mac = mac,
            source = "lanbefen"
        )
    }

    private fun buildParam(): Param {
        return Param().apply {
            loginMode = "0"
            // Copied from the view model when the request is built, so loginFrom must be assigned
            // before getQRCode runs.
            loginFrom = this@UserLoginViewModel.loginFrom
        }
    }

    private suspend fun requestUserData(): ResponseUser? {
        return withContext(Dispatchers.IO) {
            try {
                LoginManager.instance.requestUser(
                    pollingAddress!!, Api.buildMossActionType("arrange", device = buildDevice())
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 拉取用户信息
     * 拉取间隔5秒
     */
    fun fetchUserInfo() {
        // Without an address from getQRCode there is nothing to poll, so a null result is posted
        // at once.
        if (pollingAddress.isNullOrEmpty()) {
            responseUserLiveData.value = null
            return
        }
        polling = true
        launch {
            var times = 0
            delay(5000)
            var data = requestUserData()
            // Post-increment lets times 0 through 99 pass, so after the first request there are at
            // most 100 retries: 101 requests spaced 5 seconds apart, roughly 505 seconds in all.
            while (polling && data == null && times++ < 100 /* circle 100 times */) {
                delay(5000)  /* polling every 5000ms */
                data = requestUserData()
            }
            polling = false
            // Holds null when the attempts ran out or polling was switched off before data came
            // back.
            responseUserLiveData.value = data
        }
    }

    fun getLoadAdSource() {
        launch {
            val adTaskModel = withContext(Dispatchers.IO) {
                AdManager.getInstance().getAdTask(1)?.adTaskModel1
            } ?: return@launch
            val content = adTaskModel.adTaskContentModelList?.firstOrNull() ?: return@launch
            // The material type is held on the task model, so it is copied onto the first content
            // entry before publishing.
            content.openMaterielType = adTaskModel.openMaterielType
            adTaskContentLiveData.value = content
        }
    }

    fun getLoginSuccessAdSource() {
        launch {
            var adTaskModel = withContext(Dispatchers.IO) {
                AdManager.getInstance().getAdTask(21)?.adTaskModel1
            }
            if (adTaskModel == null) return@launch

            val content = adTaskModel.adTaskContentModelList?.firstOrNull() ?: return@launch
            content.openMaterielType = adTaskModel.openMaterielType
            // Stored in a plain field rather than LiveData, so only code that reads adTaskContent
            // after this launch completes sees it.
            adTaskContent = content
        }
    }

    fun getQRCode() {
        var res: ResponseQrcode? = null
        launch({
            pollingAddress = res?.pollingAddress
            qrcodeImageLiveData.value = res?.qrcodeImage
            qrTitleLiveData.value = res?.qrTitle
            // The first lambda only reads res; when res is null every value becomes null, and
            // interval turns into the string "null" through toString on a null receiver.
            qrIntervalLiveData.value = res?.interval.toString()
            qrLoginCodeLiveData.value = res?.qrLoginCode
        }) {
            res = withContext(Dispatchers.IO) {
                val url = AppConfig.baseUrl + "api/v1/wechat/login"
                Api.service.loginQrCode(
                    url,
                    Api.buildActionType("arrange", buildParam(), buildDeveloper(), buildUser(), buildDevice())
                ).data
            }
        }
    }

    // 应用是否已经订阅
    fun getSelfSubscribe() {
        launch {
            subscribedLiveData.value = withContext(Dispatchers.IO) {
                StoreSubscribeChecker().isSubscribed("com.lanbefen.appstore")
            }
        }
    }

    // 更新用户数据到系统持久化
    fun updateUserData(responseUser: ResponseUser) {
        launch {
            withContext(Dispatchers.IO) {
                // Nothing is posted back from this save, so callers get no signal when it
                // finishes.
                AppWhiteRepository.getInstance().saveUserToken(responseUser)
            }
        }
    }
}
