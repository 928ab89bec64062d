package com.lorvirel.appstore.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.ad.model.AdContentModel
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.model.AdTaskModel
import com.lorvirel.appstore.ad.widget.AdView
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.repository.PayOrderRepository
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
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.PayEvent
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayViewModel : BaseViewModel() {
    var payToken : String =""
    var orderNumber : String =""
    private var payOrderNo : String =""
    private var validateType : String = ""
    private var accountId : String = ""
    var payUserInfo : String = ""

    private val payApi: PayOrderRepository by lazy {
        PayOrderRepository()
    }

    var payChannel : Int = 0
    var authPolling : Boolean = false;
    private var payInProgress : Boolean =false
    var orderResult: MutableLiveData<OrderModel> = MutableLiveData()
    var orderDataResult: MutableLiveData<OrderDataModel> = MutableLiveData()
    var payInitData: MutableLiveData<PayInitDataModel> = MutableLiveData()
    var payInit: MutableLiveData<PayInitModel> = MutableLiveData()
    var payResult: MutableLiveData<PayResultModel> = MutableLiveData()
    var payUserStatus: MutableLiveData<PayUserStatusModel> = MutableLiveData()
    var payQrcode: MutableLiveData<PayQrcodeModel> = MutableLiveData()
    var payAli: MutableLiveData<PayAliModel> = MutableLiveData()
    val adData: MutableLiveData<List<AdTaskContentModel>> = MutableLiveData()
    val adContent: MutableLiveData<AdTaskContentModel> = MutableLiveData()
    var agreeText: MutableLiveData<String> = MutableLiveData()

    // 获取广告Bg
    private  suspend fun requestPayBgAd()
    {
        val adSource: AdTaskModel? = withContext(Dispatchers.IO) {
            BgAdTaskFetcher()
        }
        if(adSource == null) return
        val adSourceList = adSource.adTaskContentModelList
        if (adSourceList != null && !adSourceList.isEmpty()) {
            // Only the first entry is used. It takes its open type from the parent task.
            var adSingleSource = adSourceList[0]
            if (adSingleSource != null) {
                adSingleSource.openMaterielType = adSource.openMaterielType
                //获取banner的高度
                adSingleSource.heightSpan = ImageLoader.instance.getImageAvgHeight()
                adContent.value = adSingleSource
            }
        }
    }

    // 获取广告 ResultList
    private  suspend fun requestPayResultAd()
    {
        val adSource: AdTaskModel? = withContext(Dispatchers.IO) {
            ResultAdTaskFetcher()
        }
        if(adSource == null) return
        val adSourceList = adSource.adTaskContentModelList
        if (adSourceList != null) {
            for (index in adSourceList.indices) {
                // Every entry gets the parent's open type and the same average image height.
                adSourceList[index].openMaterielType = adSource.openMaterielType
                adSourceList[index].heightSpan = ImageLoader.instance.getImageAvgHeight()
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

        searchJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val result: PayResultModel? = withContext(Dispatchers.IO) {
                    SearchOrderResultFetcher(this@PayViewModel)
                }

                // If cancelPayJobs ran while the query was in flight, the result is dropped here
                // and polling stops, so a late answer never reaches payResult.
                if(!payInProgress) return@launch
                // A null result or code -1 counts as still paying. The query repeats every 5
                // seconds with no limit, until a final code arrives, the flag is cleared or a call
                // throws.
                if (result == null || result.code == -1) { //支付中
                    delay(5000)
                    // Each repeat is a new coroutine stored in searchJob, so cancelPayJobs always
                    // cancels the newest one. These jobs run outside the view model's own launch,
                    // and only cancelPayJobs stops them.
                    searchOrder() //递归调用,直到支付结果返回
                } else {
                    payResult.setValue(result)
                    payInProgress = false
                    // Cancels the current coroutine too. This is the last step, so nothing after
                    // it is skipped.
                    cancelPayJobs()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // After an exception polling stops and payResult gets no value.
                payInProgress = false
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
                    AuthorizePollingCoroutine(this@PayViewModel)
                }
                // The retry and cancel branches run only while authPolling is set. A completed
                // status is still published below even after polling was switched off during the
                // request.
                if (authPolling) { //判断是否被取消
                    // The status strings must match the server's spelling exactly.
                    if (userStatus != null && userStatus.getAuthStatus() == "CANCLE_AUTH") { //授权取消
                        // Also clears payInProgress and cancels any running order search.
                        cancelPayJobs()
                        // A cancelled authorization asks for a fresh QR code, and that call
                        // restarts polling when it returns code 0.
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
                AuthUserQrcodeCoroutine(this@PayViewModel)
            }
            if (retrofitData != null) {
                payQrcode.value = retrofitData
                // Any response is published. Only code 0 starts authorization polling.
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
            InitAliFlashPayChannelCoroutine(type,this@PayViewModel,orderNum)
        }
    }

    /*
     * 支付确认 接口代码封装
     */
    fun confirmPay(type:String,orderNum:String) {
        launch {
            InitPayChannelCoroutine(type,this@PayViewModel,orderNum)
        }
    }

    /*
     * 展示广告代码封装
     */
    suspend fun showAdSource(payResultAd : AdView?) {
        // Fetch errors are swallowed, and the view then shows the default banner.
        var adSingleSource: AdTaskContentModel? = null
        try {
            val adContentModel: AdContentModel? = withContext(Dispatchers.IO) {
                AdContentFetcher()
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
        val payResultBanner0: AdTaskContentModel = if (adSingleSource != null) {
            adSingleSource
        } else {
            AdTaskContentModel(imageId = R.drawable.img_login_default)
        }
        // With a null view nothing is shown, but the fetch has still run.
        if (payResultAd != null) {
            payResultAd.visibility = View.VISIBLE
            payResultAd.setDataSources(payResultBanner0)
        }
    }

    /*
     * 解绑账户
     */
    fun unbindAccount() {
        launch {
            val retrofitData: PayQrcodeModel? =
                    withContext(Dispatchers.IO) {
                        UnbindQrcodeFetcher(this@PayViewModel)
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
                    AliFlashPayResultCoroutine(this@PayViewModel)
                }

                if (aliParam != null) {
                    payAli.value = aliParam
                    // Only "waitUserConfirm" starts the order-result loop. Other responses are
                    // published without polling.
                    if (aliParam.getRespResult() == "waitUserConfirm") { //判断用户输入密码
                        payInProgress = true
                        searchOrder()
                    }
                }
            }
    }

    fun restartAuthPolling() {
        // Stops the running poll first, so two polling loops never run at once.
        cancelPayJobs()
        authPolling = true
        authorizePolling()
    }


    fun autoPay() {
        launch {
            // A null model means PayManager had no pay info. PayEvent(4) is already posted, so
            // nothing else is reported.
            val autoParam = buildOrderCreateModel()?:return@launch
            val orderResultData: OrderModel? =
                    withContext(Dispatchers.IO) {
                        AutoPayCoroutine(this@PayViewModel,autoParam)
                    }
            if (orderResultData != null) {
                orderResult.value = orderResultData
                // Only code 0 stores the pay order number and starts the result loop.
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
            val createParam = buildOrderCreateModel()?:return@launch
            val retrofitData: OrderDataModel? =
                    withContext(Dispatchers.IO) {
                        CreateOrderCoroutine(this@PayViewModel,createParam)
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
        // Flags are cleared before cancelling, so a coroutine that resumes after the network call
        // sees the cleared flag and exits.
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
            val retrofitData: ApiResponseModel? =
                    withContext(Dispatchers.IO) {
                        ReportThirdAppActionCoroutine(this@PayViewModel,status)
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
        if(loginUser!=null)
        {
            // Without a logged-in user the order is still built, just with no user token.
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
            // Runs one after the other. If the background request throws, the result-list request
            // does not run.
            requestPayBgAd()
            requestPayResultAd()
        }
    }

    fun loadAgreeText()
    {
        launch {
            val retrofitData: String? =
                    withContext(Dispatchers.IO) {
                        AgreeTextCoroutine(this@PayViewModel)
                    }
            // A null or empty text leaves the previous agreeText value in place.
            if (retrofitData != null && retrofitData.isNotEmpty()) {
                agreeText.value = retrofitData
            }
        }

    }
}
