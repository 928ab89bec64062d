/*
 * Runs a pay screen: it loads ads for the page background, the pay result and a fallback banner,
 * builds order requests from PayManager pay info and the logged-in user, starts payment channels,
 * and polls the server for the order result and for account authorization. Later calls depend on
 * earlier ones through shared fields. buildOrderCreateModel sets validateType and accountId, which
 * the QR code, unbind and authorization requests read. The order and channel calls set payOrderNo,
 * which aliFlashPay and the order query read. Both polls run in scopes created on the main
 * dispatcher and are stopped through cancelPayJobs.
 */
package com.lorvirel.appstore.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanbefen.appstore.R
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdContentModel
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.model.AdTaskModel
import com.lorvirel.appstore.ad.widget.AdView
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.pay.OrderCreateModel
import com.lorvirel.appstore.json.model.pay.OrderDataModel
import com.lorvirel.appstore.json.model.pay.OrderModel
import com.lorvirel.appstore.json.model.pay.PayAliModel
import com.lorvirel.appstore.json.model.pay.PayInitDataModel
import com.lorvirel.appstore.json.model.pay.PayInitModel
import com.lorvirel.appstore.json.model.pay.PayQrcodeModel
import com.lorvirel.appstore.json.model.pay.PayResultModel
import com.lorvirel.appstore.json.model.pay.PayUserStatusModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.pay.PayManager
import com.lorvirel.appstore.repository.PayOrderRepository
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.PayEvent
import com.lorvirel.common.ext.logDebug
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Groups three ad fetchers that each ask AdManager for a different ad task type.
 */
object PayAdDataSource {

    class BgAdTaskFetcher {

        suspend fun fetch(): AdTaskModel? {
            val adManager = AdManager.getInstanceLazy()
            // 14: background ad of the pay page
            val model = adManager.getAdTask(type = 14)
            // Null when AdManager returns no model; otherwise only adTaskModel1 of that model is
            // handed on.
            return model?.adTaskModel1
        }

    }

    class ResultAdTaskFetcher {

        suspend fun fetch(): AdTaskModel? {
            val adManager = AdManager.getInstanceLazy()
            // 12: ad shown with the pay result
            val model = adManager.getAdTask(type = 12)
            return model?.adTaskModel1
        }
    }

    /**
     * Unlike the other two fetchers, this returns the whole AdContentModel, and the caller picks
     * adTaskModel1 itself.
     */
    class AdContentFetcher() {

        suspend fun fetch(): AdContentModel? {
            val adManager = AdManager.getInstanceLazy()
            // 13: ad source content
            val model = adManager.getAdTask(type = 13)
            return model
        }
    }

}

/**
 * Exposes results through LiveData and keeps payment state in plain fields, so its methods are
 * meant to be called from the main thread.
 */
class PayViewModel : BaseViewModel() {
    var payToken : String =""
    var orderNumber : String =""
    /**
     * Set by autoPay, initPayChannel and initAliFlashPayChannel; read by aliFlashPay and by
     * SearchOrderResultFetcher when it queries the order.
     */
    private var payOrderNo : String =""
    /**
     * Together with accountId, filled only by buildOrderCreateModel; until autoPay or createOrder
     * has run, the QR, unbind and authorization requests send empty strings.
     */
    private var validateType : String = ""
    private var accountId : String = ""
    /**
     * Filled from the status model once authorization reports "COMPLATE_AUTH".
     */
    var payUserInfo : String = ""

    /**
     * Last channel requested; used to skip repeated selections and to drop responses that arrive
     * after the user switched channel.
     */
    var currPayment: String = ""

    private val payApiHelper: PayOrderRepository by lazy {
        PayOrderRepository()
    }

    var payChannel : Int = 0
    /** Stage of the pay page: 0 on start, 2 while waiting for the user to confirm a flash pay. */
    var payStatus: Int = 0
    /**
     * While true, authorizePolling keeps retrying until authorization completes; cleared by
     * cancelPayJobs or by an exception during a poll.
     */
    var authPolling : Boolean = false;
    /**
     * Gates searchOrder: results arriving after this turns false are dropped, and no further query
     * is scheduled.
     */
    private var payInProgress : Boolean =false
    var orderResult: MutableLiveData<OrderModel> = MutableLiveData()
    var orderDataResult: MutableLiveData<OrderDataModel> = MutableLiveData()
    var payInitData: MutableLiveData<PayInitDataModel> = MutableLiveData()
    var payInit: MutableLiveData<PayInitModel> = MutableLiveData()
    var payResult: MutableLiveData<PayResultModel> = MutableLiveData()
    var payUserStatus: MutableLiveData<PayUserStatusModel> = MutableLiveData()
    var payQrcode: MutableLiveData<PayQrcodeModel> = MutableLiveData()
    var payAli: MutableLiveData<PayAliModel> = MutableLiveData()
    /**
     * Result-page ad list; adContent holds the single background ad.
     */
    val adData: MutableLiveData<List<AdTaskContentModel>> = MutableLiveData()
    val adContent: MutableLiveData<AdTaskContentModel> = MutableLiveData()
    var agreeText: MutableLiveData<String> = MutableLiveData()

    // 获取广告Bg
    private  suspend fun requestPayBgAd()
    {
        val adSource: AdTaskModel? = withContext(Dispatchers.IO) {
            PayAdDataSource.BgAdTaskFetcher().fetch()
        }
        // No ad task means nothing is posted and adContent keeps its previous value.
        if(adSource == null) return
        val adSourceList = adSource.adTaskContentModelList
        if (adSourceList != null && !adSourceList.isEmpty()) {
            // Only the first entry becomes the background ad, but its height comes from every
            // entry.
            var adSingleSource = adSourceList[0]
            if (adSingleSource != null) {
                adSingleSource.openMaterielType = adSource.openMaterielType
                //获取banner的高度
                adSingleSource.heightSpan = adSourceList.sumOf { it.imageHeight } / adSourceList.size
                adContent.value = adSingleSource
            }
        }
    }

    // 获取广告 ResultList
    private  suspend fun requestPayResultAd()
    {
        val adSource: AdTaskModel? = withContext(Dispatchers.IO) {
            PayAdDataSource.ResultAdTaskFetcher().fetch()
        }
        if(adSource == null) return
        val adSourceList = adSource.adTaskContentModelList
        if (adSourceList != null) {
            for (index in adSourceList.indices) {
                adSourceList[index].openMaterielType = adSource.openMaterielType
                // Each entry gets the same average height, recomputed on every pass. An empty list
                // skips the loop, so no division happens and adData receives the empty list.
                adSourceList[index].heightSpan = adSourceList.sumOf { it.imageHeight } / adSourceList.size
            }
            adData.value = adSourceList
        }
    }

    // 获取支付相关数据
    private var searchJob: Job? = null
    /*
     * 查询订单结果接口代码封装
     */

    private fun searchOrder() {

        // Each round replaces searchJob with a fresh job, so cancelPayJobs only has to cancel the
        // latest round to stop the chain.
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val result: PayResultModel? = withContext(Dispatchers.IO) {
                    PayOrderDataSource.SearchOrderResultFetcher(this@PayViewModel).fetch()
                }

                // Checked after the request returns, so a cancel during the network call discards
                // its answer.
                if(!payInProgress) return@launch
                // A null result or code -1 counts as still paying. The query repeats every 5
                // seconds with no limit, until a final code arrives or the flag is cleared.
                if (result == null || result.code == -1) { //支付中
                    delay(5000)
                    searchOrder() //递归调用,直到支付结果返回
                } else {
                    payResult.setValue(result)
                    payInProgress = false
                    // Clears both flags and also stops any authorization poll.
                    cancelPayJobs()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // After an exception the query is repeated while the payment is still in progress.
                if (payInProgress && e !is CancellationException) {
                    delay(5000)
                    searchOrder()
                }
            }
        }
    }

    /*
     * 轮循支付用户是否授权成功接口代码封装
     */
    private var pollJob: Job? = null
    private fun authorizePolling() {
        pollJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val userStatus: PayUserStatusModel? = withContext(Dispatchers.IO) {
                    authorizePollingResult()
                }
                // When polling was switched off meanwhile, the retry and cancel branches are
                // skipped, but a completed status is still published below.
                if (authPolling) { //判断是否被取消
                    if (userStatus != null && userStatus.getAuthStatus() == "CANCLE_AUTH") { //授权取消
                        cancelPayJobs()
                        // A cancelled authorization asks for a new QR code, which restarts polling
                        // when that request returns code 0.
                        getAuthUserQrcode()
                        return@launch
                    } else if (userStatus == null || userStatus.getAuthStatus() != "COMPLATE_AUTH") { //尚未授权完成
                        delay(5000) //延时5秒，继续递归调用
                        authorizePolling() //递归
                        return@launch
                    }
                }
                if (userStatus != null && userStatus.getAuthStatus() == "COMPLATE_AUTH") { //授权成功
                    payUserStatus.value = userStatus
                    payUserInfo = userStatus.payUserInfo
                    cancelPayJobs()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // An exception stops polling without a retry; restartAuthPolling can start it
                // again.
                authPolling = false
            }
        }
    }

    /**
     * 获取APP授权扫码登陆授权Code接口代码封装
     */

    fun getAuthUserQrcode() {
        launch {
            val retrofitData: PayQrcodeModel? = withContext(Dispatchers.IO) {
                authUserQrcodeResult()
            }
            // The model is published whatever its code, but polling starts only on code 0.
            if (retrofitData != null) {
                payQrcode.value = retrofitData
                if (retrofitData.getCode() == 0) { //判断是否获取数据成功
                    authPolling = true
                    authorizePolling()
                }
            }
        }
    }

    /**
     * 初始化支付通道接口代码封装
     */
    fun startPay(type: String,orderNum:String) {
        launch {
            // initAliFlashPayChannel launches its own coroutine, so this call returns as soon as
            // that launch is made.
            initAliFlashPayChannel(type, orderNum)
        }
    }

    /*
     * 支付确认 接口代码封装
     */
    fun confirmPay(type:String,orderNum:String) {
        launch {
            initPayChannel(type, orderNum)
        }
    }

    /*
     * 展示广告代码封装
     */
    suspend fun showAdSource(payResultAd : AdView?) {
        // Any failure or empty result leaves this null, so the default login image is shown
        // instead.
        var adSingleSource: AdTaskContentModel? = null
        try {
            val adContentModel: AdContentModel? = withContext(Dispatchers.IO) {
                PayAdDataSource.AdContentFetcher().fetch()
            }
            var adSourceList: List<AdTaskContentModel>? = null
            val mAdSource = adContentModel?.adTaskModel1
            if (adContentModel != null && mAdSource != null) {
                adSourceList = mAdSource.adTaskContentModelList
            }
            if (adSourceList != null && !adSourceList.isEmpty()) {
                adSingleSource = adSourceList[0]
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // 没有广告时展示默认图片
        val banner: AdTaskContentModel = if (adSingleSource != null) {
            adSingleSource
        } else {
            AdTaskContentModel(imageId = R.drawable.img_login_default)
        }
        // With no view passed, the ad is fetched but nothing is displayed.
        if (payResultAd != null) {
            payResultAd.visibility = View.VISIBLE
            payResultAd.setDataSources(banner)
        }
    }

    /*
     * 解绑账户
     */
    fun unbindAccount() {
        launch {
            val retrofitData: PayQrcodeModel? =
                    withContext(Dispatchers.IO) {
                        // Uses the validateType and accountId stored by buildOrderCreateModel; on
                        // code 0 authorization polling restarts, as after a fresh QR code.
                        PayQrcodeDataSource.UnbindQrcodeFetcher(this@PayViewModel).fetch()
                    }
            if (retrofitData != null) {
                payQrcode.value = retrofitData
                if (retrofitData.getCode() == 0) { //判断是否获取数据成功
                    authPolling = true
                    authorizePolling()
                }
            }
        }
    }

    /*
     * 支付宝当面付 支付结果查询    接口代码封装
     */
    fun aliFlashPay() {
        launch {
                val aliParam: PayAliModel? = withContext(Dispatchers.IO) {
                    aliFlashPayResult()
                }

                if (aliParam != null) {
                    payAli.value = aliParam
                    // Order polling starts only when the response asks the user to confirm; other
                    // responses are only published.
                    if (aliParam.getRespResult() == "waitUserConfirm") { //判断用户输入密码
                        payInProgress = true
                        searchOrder()
                    }
                }
            }
    }

    fun restartAuthPolling() {
        // Also stops any running order search, because cancelPayJobs clears payInProgress.
        cancelPayJobs()
        authPolling = true
        authorizePolling()
    }


    fun autoPay() {
        launch {
            // Null means PayManager had no pay info; buildOrderCreateModel has already posted
            // PayEvent(4).
            val autoParam = buildOrderCreateModel()?:return@launch
            val orderResultData: OrderModel? =
                    withContext(Dispatchers.IO) {
                        autoPayResult(autoParam)
                    }
            if (orderResultData != null) {
                orderResult.value = orderResultData
                // Only code 0 stores the order number and starts polling for the pay result.
                if (orderResultData.getCode()==0) {
                    payOrderNo = orderResultData.payOrderNo
                    payInProgress=true
                    searchOrder()
                }

            }
        }
    }

    /*
     * 创建订单接口代码封装
     */
    fun createOrder()
            {
        launch {
            // Unlike autoPay, this only publishes the order data and starts no polling.
            val createParam = buildOrderCreateModel()?:return@launch
            val retrofitData: OrderDataModel? =
                    withContext(Dispatchers.IO) {
                        createOrderResult(createParam)
                    }
            if (retrofitData != null) {
                orderDataResult.value = retrofitData
            }
        }
    }

    /*
     * 关闭Job
     */
    fun cancelPayJobs() {
        // Flags are cleared before cancelling, so a round that has already passed its request sees
        // them false and stops on its own.
        payInProgress = false
        authPolling = false
        searchJob?.cancel()
        pollJob?.cancel()
    }

    /*
     * 上报服务端 APK状态 接口代码封装
     * @param status 订单状态
     */
    fun reportThirdAppAction(status:Int)
    {
        launch {
            withContext(Dispatchers.IO) {
                // The server's answer is ignored; the call is only a report.
                thirdAppActionResult(status)
            }
        }
    }

    private fun buildOrderCreateModel(): OrderCreateModel? {
        val orderInfo = OrderCreateModel()

        //从PayManager去获取信息
        val thrdInfo = PayManager.getInstance().payInfo ?: run{
//            订单信息错误.请通过正确的渠道购买正版应用!
            EventBusHolder.get().channel(PayEvent::class.java)
                .setValue(PayEvent(4))
            return null
        }

        // Every order field is copied one to one from PayManager's pay info.
        orderInfo.appSerialNo= thrdInfo.appSerialNo
        orderInfo.validateType= thrdInfo.validateType
        orderInfo.accountID= thrdInfo.accountID
        orderInfo.validateParam= thrdInfo.validateParam
        orderInfo.orderType= thrdInfo.orderType
        orderInfo.appPayKey= thrdInfo.appPayKey
        orderInfo.productName= thrdInfo.productName
        orderInfo.productCount= thrdInfo.productCount
        orderInfo.productPrice= thrdInfo.productPrice
        orderInfo.date= thrdInfo.date
        orderInfo.noticeUrl= thrdInfo.noticeUrl
        orderInfo.noticeType= thrdInfo.noticeType
        orderInfo.extension= thrdInfo.extension
        orderInfo.signType= thrdInfo.signType
        orderInfo.paymentType= thrdInfo.paymentType
        orderInfo.productDescribe= thrdInfo.productDescribe
        orderInfo.planCode= thrdInfo.planCode
        orderInfo.autoPayType= thrdInfo.autoPayType
        orderInfo.paymentKey= thrdInfo.paymentKey

        //设置用户信息
        val loginUser = LoginManager.instance.currentUser
        // The user token is set only when someone is logged in; otherwise that field keeps its
        // default.
        if(loginUser!=null)
        {
            orderInfo.huanUserToken = loginUser.userToken
        }

        //设置当前的验证类型
        this.validateType = orderInfo.validateType
        this.accountId =orderInfo.accountID

        return orderInfo
    }

    /*
     * 获取支付页广告
     */
    fun getAdSources()
    {
        launch {
            // Runs in sequence: the result ads are requested only after the background ad request
            // has finished.
            requestPayBgAd()
            requestPayResultAd()
        }
    }

    fun loadAgreeText()
    {
        launch {
            val retrofitData: String? =
                    withContext(Dispatchers.IO) {
                        agreeText()
                    }
            // Null or empty text is not posted, so observers keep the previous text.
            if (retrofitData != null && retrofitData.isNotEmpty()) {
                agreeText.value = retrofitData
            }
        }

    }

    fun initPayChannel(paySource: String, extra: String) {
        viewModelScope.launch {
            logDebug(message = "type=$paySource>>>>>currPayment${currPayment}")
            // Selecting the channel that is already current and already paying sends no request and
            // keeps the current state.
            if (paySource == currPayment && payInProgress) {
                return@launch
            }

            // Stops any poll of the previous channel before the new channel request goes out.
            cancelPayJobs()

            // Set before the request, so a slower answer for an earlier channel fails the check
            // below. For example, choosing "A" and then "B" before A answers leaves currPayment as
            // "B", and A's result is dropped.
            currPayment = paySource

            val result = withContext(Dispatchers.IO) {
                payApiHelper.payInitData(extra, paySource)
            }

            // ignore the answer if the payment type changed while waiting
            if (result != null && paySource == currPayment) {
                payInitData.value = result
                // The order number is kept even when respResult is not "success", but
                // payInProgress and searchOrder() happen only on "success".
                payOrderNo = result.orderNo
                if (result.respResult == "success") {
                    payInProgress = true
                    searchOrder()
                }
            }
        }
    }

    fun initAliFlashPayChannel(paySource: String, extra: String) {
        viewModelScope.launch {
            logDebug(message = "type=$paySource>>>>>currPayment${currPayment}")
            // Unlike initPayChannel, any repeat of the current channel is skipped, even when no
            // payment is in progress.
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
                payOrderNo = result.payOrderNo
            }
        }
    }

    private suspend fun thirdAppActionResult(action: Int): ApiResponseModel<String>? {
        // Returns null with no request when PayManager has no pay info.
        return PayManager.getInstance().payInfo?.let {
            // Reports the package name from the pay info together with the action code.
            payApiHelper.reportThirdAppAction(action, it.pkgName)
        }
    }

    private suspend fun agreeText(): String? =
        payApiHelper.agreeText()

    private suspend fun autoPayResult(orderParams: OrderCreateModel): OrderModel? =
        payApiHelper.payOrder(orderParams)

    private suspend fun createOrderResult(orderParams: OrderCreateModel): OrderDataModel? =
        payApiHelper.orderData(orderParams)

    private suspend fun aliFlashPayResult(): PayAliModel? =
        payApiHelper.payAli(payOrderNo)

    /**
     * Sends the validateType and accountId saved by buildOrderCreateModel.
     */
    private suspend fun authorizePollingResult(): PayUserStatusModel? =
        payApiHelper.payUserStatus(
            validateType, accountId
        )

    private suspend fun authUserQrcodeResult(): PayQrcodeModel? =
        payApiHelper.payQrcode(validateType, accountId)

    /**
     * Nested in the view model, so its fetcher can reach the private payApiHelper and account
     * fields.
     */
    object PayQrcodeDataSource {

        class UnbindQrcodeFetcher(private val viewModel: PayViewModel) {

            suspend fun fetch(): PayQrcodeModel {
                return viewModel.payApiHelper.unbindQrcode(
                    type = viewModel.validateType,
                    accountId = viewModel.accountId,
                )
            }
        }

    }

    object PayOrderDataSource {

        class SearchOrderResultFetcher(private val viewModel: PayViewModel) {

            suspend fun fetch(): PayResultModel {
                // 查询结果
                return viewModel.payApiHelper.queryOrder(viewModel.payOrderNo)
            }
        }

    }
}
