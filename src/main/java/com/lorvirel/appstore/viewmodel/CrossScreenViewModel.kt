/*
 * Drives a QR-code sign-in screen: fetchQrCode requests a QR image, title, interval and polling
 * address, and fetchUserInfo then polls that address until a user comes back, the attempt limit
 * runs out or polling is cleared. Results reach observers only through the LiveData fields, while
 * network and storage work is moved to Dispatchers.IO. The build helpers assemble the request
 * bodies, and loadAdSource, fetchSelfSubscribe and updateUserData are independent side tasks.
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

class CrossScreenViewModel : BaseViewModel() {

    private var loginFrom: String = "BridgeActivity"

    /**
     * Set only by fetchQrCode, so that call must finish before fetchUserInfo has anything to poll.
     */
    var pollingAddress: String? = null

    // 开关，外部可主动触发主动停止轮训。
    var polling: Boolean = false

    val adContent: MutableLiveData<AdTaskContentModel> = MutableLiveData()

    val qrCodeImage: MutableLiveData<String> = MutableLiveData()

    val qrTitle: MutableLiveData<String> = MutableLiveData()

    val qrInterval: MutableLiveData<String> = MutableLiveData()

    val userLiveData: MutableLiveData<ResponseUser?> = MutableLiveData()

    val subscribed: MutableLiveData<Boolean> = MutableLiveData()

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
        return Device(
            entry = "lanbefen",
            producerId = JsonMerge.getDeviceNumber(),
            macAddress = CommonConstants.MAC.formatMac(DeviceUserInfoUtil.getUniqueHwId(applicationContext())),
            deviceModel = Build.MODEL,
            userId = "lanbefen"
        )
    }

    private fun buildUser(): User {
        return User(
            cityCode = JsonMerge.getCity(),
            lat = JsonMerge.getLatitude().toString(),
            lng = JsonMerge.getLongitude().toString(),
            province = JsonMerge.getProvince(),
            updateTime = 0L
        )
    }

    private fun buildParam(): Param {
        return Param().apply {
            this.loginMode = "0"
            this.loginFrom = this@CrossScreenViewModel.loginFrom
        }
    }

    // 开始轮训
    fun fetchUserInfo() {
        // Without an address there is nothing to poll, so observers receive null at once.
        if (pollingAddress.isNullOrEmpty()) {
            userLiveData.value = null
            return
        }
        polling = true
        launch {
            var count = 0
            var user: ResponseUser? = null

            // 首次请求前同样等待 5 秒
            delay(5000L)
            user = requestUserData()
            // ++count < 101 allows counts 1 to 100, so there are at most 100 retries after the
            // first request: 101 requests over roughly 505 seconds. polling is checked only here,
            // so clearing it during a delay still lets the next request run before the loop ends.
            while (polling && user == null && ++count < 101) {
                delay(5000L)
                user = requestUserData()
            }
            // Resetting the flag marks the run as finished; userLiveData then gets the user, or
            // null after a timeout or an external stop.
            polling = false
            userLiveData.value = user
        }
    }

    // 实时轮询
    private suspend fun requestUserData(): ResponseUser? = withContext(Dispatchers.IO) {
        try {
            // pollingAddress!! throws if the address was cleared meanwhile; the catch turns that,
            // and any request failure, into null, which the loop treats as not yet signed in.
            LoginManager.instance.requestUser(pollingAddress!!, Api.buildMossActionType(
                "arrange",
                device = buildDevice()
            ))
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
            null
        }
    }

    // 加载广告位 23 的第一条广告内容
    fun loadAdSource() {
        launch {
            val model = withContext(Dispatchers.IO) {
                AdManager.getInstanceLazy().getAdTask(23)?.adTaskModel1
            } ?: return@launch
            val adTaskContentModelList = model.adTaskContentModelList

            // Only the first content item is published, after copying the model's openMaterielType
            // onto it; a null model or an empty list leaves adContent unchanged.
            adTaskContentModelList?.firstOrNull()?.let {
                it.openMaterielType = model.openMaterielType
                adContent.value = it
            }
        }
    }

    // 拉取二维码图片、扫码标题、轮询地址等数据
    fun fetchQrCode() {
        // qrCode is assigned only inside the trailing IO block and read by the first lambda; if it
        // stays null, the address, image and title become null and qrInterval receives the text
        // "null" from the null-safe toString.
        var qrCode: ResponseQrcode? = null
        launch({
            pollingAddress = qrCode?.pollingAddress

            qrCodeImage.value = qrCode?.qrcodeImage

            qrTitle.value = qrCode?.qrTitle
            qrInterval.value = qrCode?.interval.toString()
        }) {
            qrCode = withContext(Dispatchers.IO) {
                Api.service.loginQrCode(
                    url = AppConfig.getBaseUrl() + "api/v1/wechat/login",
                    json = Api.buildActionType(
                        "arrange",
                        param = buildParam(),
                        dev = buildDeveloper(),
                        user = buildUser(),
                        device = buildDevice()
                    )
                ).data
            }
        }
    }

    /**
     * The subscription check runs on IO, and its Boolean result is pushed to subscribed.
     */
    fun fetchSelfSubscribe() {
        launch {
            val isSubscribe = withContext(Dispatchers.IO) {
                StoreSubscribeChecker().checkSubscribe("com.lanbefen.appstore")
            }
            subscribed.value = isSubscribe
        }
    }

    /**
     * 更新用户数据
     */
    fun updateUserData(responseUser: ResponseUser) {
        // The token is saved without publishing anything when it completes, so callers get no
        // success or failure signal.
        launch {
            withContext(Dispatchers.IO) {
                AppWhiteRepository.getInstance().saveUserToken(responseUser)
            }
        }
    }
}
