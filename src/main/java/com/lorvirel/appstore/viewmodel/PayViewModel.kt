package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.repository.PayOrderRepository
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.pay.OrderCreateModel
import com.lorvirel.appstore.json.model.pay.OrderDataModel
import com.lorvirel.appstore.json.model.pay.OrderModel
import com.lorvirel.appstore.json.model.pay.PayAliModel
import com.lorvirel.appstore.json.model.pay.PayInitDataModel
import com.lorvirel.appstore.json.model.pay.PayInitModel
import com.lorvirel.appstore.json.model.pay.PayQrcodeModel
import com.lorvirel.appstore.json.model.pay.PayUserStatusModel
import com.lorvirel.appstore.pay.PayManager
import com.lorvirel.common.ext.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps one active payment channel in currPayment, and only the latest requested channel's
 * response reaches the LiveData.
 */
class PayViewModel : BaseViewModel() {
    val payInit = MutableLiveData<PayInitModel>()
    var payInitData = MutableLiveData<PayInitDataModel>()

    var currPayment: String = ""
    private var payOrderNo: String = ""
    private var validateType: String = ""
    private var accountId: String = ""
    private var payInProgress: Boolean = false
    private val payApiHelper: PayOrderRepository
            by lazy { PayOrderRepository() }

    fun initPayChannel(paySource: String, extra: String) {
        viewModelScope.launch {
            logDebug(message = "type=$paySource>>>>>currPayment${currPayment}")
            // Selecting the channel that is already current sends no request and keeps the current
            // state.
            if (paySource == currPayment) {
                return@launch
            }

            cancelPayJobs()

            // Set before the request so that a newer call with another source replaces it, and the
            // check after the IO call then drops this call's stale result.
            currPayment = paySource

            val result = withContext(Dispatchers.IO) {
                payApiHelper.payInitData(extra, paySource)
            }

            // ignore the answer if the payment type changed while waiting
            if (result != null && paySource == currPayment) {
                // Posted with value, not postValue, because viewModelScope resumes on the main
                // thread after withContext.
                payInitData.value = result
                // The order number is kept even when respResult is not "success", but
                // payInProgress and searchOrderFor() happen only on "success".
                payOrderNo = result.orderNo
                if (result.respResult == "success") {
                    payInProgress = true
                    searchOrderFor()
                }
            }
        }
    }

    fun initAliFlashPayChannel(paySource: String, extra: String) {
        viewModelScope.launch {
            logDebug(message = "type=$paySource>>>>>currPayment${currPayment}")
            if (paySource == currPayment) {
                return@launch
            }

            cancelPayJobs()

            currPayment = paySource

            val result = withContext(Dispatchers.IO) {
                payApiHelper.payInit(extra, paySource)
            }

            // ignore the answer if the payment type changed while waiting
            if (result != null && paySource == currPayment) {
                payInit.value = result
                // aliFlashPayResult() later sends this order number.
                payOrderNo = result.payOrderNo
            }
        }
    }

    private suspend fun reportThirdAppAction(action: Int): ApiResponseModel<String>? {
        // Returns null with no request when PayManager has no thirdPayInfo.
        return PayManager.instance.thirdPayInfo?.let {
            payApiHelper.reportThirdAppAction(action, it.pkgName)
        }
    }

    private fun searchOrderFor() {
    }

    private suspend fun agreeText(): String? =
        payApiHelper.agreeText()

    fun cancelPayJobs() {
    }

    private suspend fun autoPayResult(orderParams: OrderCreateModel): OrderModel? =
        payApiHelper.payOrder(orderParams)

    private suspend fun createOrderResult(orderParams: OrderCreateModel): OrderDataModel? =
        payApiHelper.orderData(orderParams)

    private suspend fun aliFlashPayResult(): PayAliModel? =
        payApiHelper.payAli(payOrderNo)

    private suspend fun authorizePollingResult(): PayUserStatusModel? =
        payApiHelper.payUserStatus(
            validateType, accountId
        )

    private suspend fun authUserQrcodeResult(): PayQrcodeModel? =
        payApiHelper.payQrcode(validateType, accountId)
}
