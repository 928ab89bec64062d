package com.lorvirel.appstore.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.credit.CreditPhoneModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.login.model.response.ResponseUserLevel
import com.lorvirel.appstore.repository.UserRepository
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The account page: the user's level and the QR code that binds (login mode "0") or rebinds ("1")
 * a phone. After a bind request the polling address is asked until it answers with a phone.
 */
class ConsumerViewModel : BaseViewModel() {
    private val repository = UserRepository()
    private val userLevel = MutableLiveData<ResponseUserLevel?>()
    private val creditPhone = MutableLiveData<CreditPhoneModel?>()
    private val qrcode = MutableLiveData<Bitmap?>()
    private var pollJob: Job? = null

    fun userLevelLiveData(): LiveData<ResponseUserLevel?> = userLevel

    fun creditPhoneLiveData(): LiveData<CreditPhoneModel?> = creditPhone

    fun qrcodeLiveData(): LiveData<Bitmap?> = qrcode

    /**
     * The level of the signed-in user with this token, and a bind code ready for the bind layout
     * unless that layout already polls its own code (a second request would stop that polling).
     */
    fun fetchQrcode(token: String) {
        val user = LoginManager.instance.currentUser?.takeIf { it.userToken == token } ?: return
        if (user.explevel > 0) {
            userLevel.value = ResponseUserLevel().apply { currentLevel = "LV${user.explevel}" }
        }
        if (pollJob?.isActive != true) requestCode("0", false)
    }

    fun requestPhoneCode() = requestCode("0", true)

    fun requestRebindCode() = requestCode("1", true)

    fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    private fun requestCode(loginMode: String, poll: Boolean) {
        stopPolling()
        pollJob = launch {
            val model = withContext(Dispatchers.IO) {
                repository.getPhoneState("com.lanbefen.appstore", loginMode)
            }?.data ?: return@launch
            qrcode.value = withContext(Dispatchers.IO) {
                runCatching { URL(model.qrcodeImage).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            }
            if (!poll || model.pollingAddress.isEmpty()) return@launch
            val interval = if (model.interval > 0) model.interval else 5000L
            val limit = if (model.pollingMilli > 0) model.pollingMilli else 900000L
            var waited = 0L
            var user: ResponseUser? = null
            while (waited < limit && user?.phone.isNullOrEmpty()) {
                delay(interval)
                waited += interval
                user = withContext(Dispatchers.IO) { repository.fetchUserModel(model.pollingAddress) }
            }
            val phone = user?.phone
            if (!phone.isNullOrEmpty()) {
                LoginManager.instance.currentUser?.let {
                    it.phone = phone
                    LoginManager.instance.saveUser(it)
                }
                creditPhone.value = CreditPhoneModel().apply { this.phone = phone }
            }
        }
    }
}
