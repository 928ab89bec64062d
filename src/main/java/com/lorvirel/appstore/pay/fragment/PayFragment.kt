/*
 * Drives a TV-style payment screen. It fills the order header from PayManager.payInfo, builds a
 * focusable list of pay channels from the order data and reacts to the view model's LiveData
 * results by switching which panel is visible. In independent mode it only calls autoPay.
 * Otherwise it creates an order, and moving focus onto a channel card requests payment for that
 * channel's paymentType. Every outcome is posted as a PayEvent on the EventBusHolder channel. The
 * result panel focuses the retry button and starts a 30-tick countdown that posts PayEvent(3) when
 * it ends, unless the retry button loses focus first.
 */
package com.lorvirel.appstore.pay.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.databinding.PayOrderBinding
import com.lorvirel.appstore.databinding.LayoutPayItemBinding
import com.lorvirel.appstore.json.model.pay.OrderDataModel
import com.lorvirel.appstore.pay.PayManager
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.PayEvent
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.common.ext.logD
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.round.RoundConstraintLayout
import com.lanbefen.appstore.R
import java.net.URLDecoder

/**
 * All UI state lives in mBinding and the fields below, and all of it is driven from the LiveData
 * observers registered in initData.
 */
class PayFragment : BaseBindingFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_pay

    /**
     * Assigned in initView; every observer and helper below uses it, so initView must run before
     * any of them.
     */
    private lateinit var mBinding: PayOrderBinding

    // 焦点、选中的View
    private var focusedItemView: View? = null
    /**
     * focusedItemView and focusedItemText hold the one highlighted channel icon and its label, so
     * updateSelectedItem can dim the previous card when another card takes over.
     */
    private var focusedItemText: TextView? = null
    /**
     * Set when the pay button is clicked and cleared when the fragment is shown again; while it is
     * true, the card focus listeners return at once, so focus moves in the meantime send no new
     * pay request.
     */
    private var payClicked = false
    // 定时器
    private var countDownTimer: CountDownTimer? = null

    // 焦点序号，99 表示支付按钮
    private var focusIndex = 0

    // 滚动定位
    private var scrollPosition = 0

    // 闪电购item布局
    private var flashItemLayout: RoundConstraintLayout? = null

    /**
     * Cards in channel order, filled by bindPayChannels; requestDefaultFocus indexes into it with
     * focusIndex.
     */
    private val payItemLayouts = arrayListOf<RoundConstraintLayout>()

    override fun initView() {
        // The cast only holds if the base class inflates R.layout.fragment_pay into a
        // PayOrderBinding.
        mBinding = dataBinding as PayOrderBinding
        bindThirdPayInfo()
        // Posts the same PayEvent(3) that the result countdown posts when it finishes.
        mBinding.roundLayoutTwo.setOnClickListener {
            EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(3)
        }

        // In independent mode only textFive gets a handler; the pay button, flash-pay buttons and
        // their focus effects are wired only in the other branch.
        if (PayManager.instance.isIndependent()) {
            mBinding.textFive.setOnClickListener {
                EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(1)
            }
        } else {
            mBinding.roundLayoutOne.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Recording 99 here lets requestDefaultFocus send focus back to the pay button
                    // after the fragment is hidden and shown again.
                    focusIndex = 99
                    mBinding.textOne.setTextColor(Color.parseColor("#ffffff"))
                    // Grows the button to 105% over 50 ms on focus; the else branch scales it back
                    // and dims the label to half-alpha white.
                    ViewCompat.animate(v).scaleX(1.05f).scaleY(1.05f).setDuration(50).start()
                } else {
                    mBinding.textOne.setTextColor(Color.parseColor("#80ffffff"))
                    ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50).start()
                }
            }

            mBinding.roundLayoutOne.setOnClickListener {
                // Set before the event is posted, so focus changes that follow are ignored by the
                // card listeners.
                payClicked = true
                EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(1)
            }

            mBinding.buttonLeft.setOnClickListener {
                mViewModel.aliFlashPay()
            }
            mBinding.buttonRight.setOnClickListener {
                mViewModel.unbindAccount()
            }
        }
        // Reports action code 5 when the view is set up; the pay request, success and failure
        // paths report codes 6, 7 and 10.
        mViewModel.reportThirdAppAction(5)

    }

    override fun onDestroy() {
        // Cancelling the timer stops onFinishTime from posting PayEvent(3) after the fragment is
        // gone.
        countDownTimer?.cancel()
        mViewModel.cancelPayJobs()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, card focus handling is re-enabled before focus is restored,
        // so the restored card's listener runs normally.
        if (!hidden) {
            if (payClicked) {
                payClicked = false
            }
            requestDefaultFocus()
        }
    }

    /**
     * 初始化焦点
     */
    private fun requestDefaultFocus() {
        if (focusIndex == 99) {
            mBinding.roundLayoutOne.requestFocus()
        } else if (payItemLayouts.isNotEmpty() && focusIndex < payItemLayouts.size) {
            payItemLayouts[focusIndex].requestFocus()
        }
    }

    override fun initData() {
        // Reset on each initData; only the payAli observer sets it to 2, when the user still has
        // to confirm.
        mViewModel.payStatus = 0
        if (PayManager.instance.isIndependent()) {
            // Without origin auth this returns before any observer is registered, so orderResult,
            // the ads and getAdSources are all skipped.
            if (!PayManager.instance.isOriginAuth()) {
                EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(9)
                return
            }
            mViewModel.autoPay()
        } else {
            // The order is requested before the observers below are attached; a LiveData observer
            // bound to this lifecycle still receives the latest value once the fragment is active.
            mViewModel.createOrder()
            mViewModel.payInitData.observe(this) {
                // payInitData reports by the respResult string: "success" loads the URL-decoded
                // payUserInfo as an image into imageFour, "waitPay" shows the wait panel, and
                // anything else posts PayEvent(7) and toasts errorInfo.
                if (it.respResult == "success") {
                    if (TextUtils.isEmpty(it.payUserInfo)) {
                        EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(5)
                        return@observe
                    }
                    val decode = URLDecoder.decode(it.payUserInfo, "UTF-8")
                    // 加载图片并在控件中显示
                    GlideLoader.load(decode, mBinding.imageFour, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                    return@observe
                }
                if (it.respResult == "waitPay") {
                    showWaitPay()
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(7)
                    // 吐司提示
                    it.errorInfo.toast()
                }
            }
            mViewModel.payInit.observe(this) {
                // Code 0 carries payUserInfo, code 2 means waiting for the user, and any other
                // code posts PayEvent(7).
                if (it.code == 0) {
                    if (TextUtils.isEmpty(it.payUserInfo)) {
                        EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(5)
                        return@observe
                    }
                    val url = URLDecoder.decode(it.payUserInfo, "UTF-8")
                    // The decoded text is expected to hold at least one "|". For "true|name", the
                    // account "name" is stored and shown. For any other first field, the second
                    // field is URL-decoded again, loaded as the QR image, and auth polling
                    // restarts.
                    val result = url.split("|")
                    if (result[0] == "true") {
                        mViewModel.payUserInfo = result[1]
                        showPayUserInfo(result[1])
                    } else {
                        val decode = URLDecoder.decode(result[1], "UTF-8")
                        logD(decode)
                        showQrcodeState()
                        GlideLoader.load(decode, mBinding.imageFour, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                        mViewModel.restartAuthPolling()
                    }
                } else if (it.code == 2) {
                    showWaitPay()
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(7)
                    // 吐司提示
                    it.message.toast()
                }
            }
            mViewModel.payUserStatus.observe(this) {
                // Each new auth status goes through checkAuthStatus, which only changes the UI
                // once authorisation is complete.
                checkAuthStatus()
            }
            mViewModel.payQrcode.observe(this) {
                if (it.code == 0) {
                    if (TextUtils.isEmpty(it.qrcodeUrl)) {
                        EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(5)
                        return@observe
                    }
                    val decode = URLDecoder.decode(it.qrcodeUrl, "UTF-8")
                    // 加载图片并在控件中显示
                    GlideLoader.load(decode, mBinding.imageFour, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                    // After the QR code loads, focus goes back to the one-key card if one was
                    // bound.
                    flashItemLayout?.requestFocus()
                    showQrcodeState()
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(5)
                    // 吐司提示
                    it.message.toast()
                }
            }
            mViewModel.payAli.observe(this) {
                // "waitUserConfirm" keeps the screen in the wait state. Only "success" and
                // "orderCompleted" count as a successful payment; any other respResult shows the
                // failure panel with it.message.
                if (it.respResult == "waitUserConfirm") {
                    mViewModel.payStatus = 2
                    showWaitPay()
                    flashItemLayout?.requestFocus()
                    return@observe
                }

                val result =
                    it.respResult == "success" || it.respResult == "orderCompleted"
                showPayResult(result, it.message)
            }
        }

        mViewModel.orderResult.observe(this) {
            // The spinner is hidden whatever the outcome; on code 0 the order panel shows the
            // payUserInfo image and the order amount, and a missing payUserInfo posts PayEvent(5).
            mBinding.progressBar.visibility = View.GONE
            if (it.code == 0) {
                mBinding.layoutThree.visibility = View.VISIBLE
                // 加载图片并在控件中显示
                if (!TextUtils.isEmpty(it.payUserInfo)) {
                    val decode = URLDecoder.decode(it.payUserInfo, "UTF-8")
                    GlideLoader.load(decode, mBinding.imageTwo, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                    mBinding.textSeven.text = mViewModel.orderResult.value?.orderAmount
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(5)
                }
            } else {
                // 吐司提示
                it.message.toast()
                if ("订单重复(业务流水号重复)" == it.message) {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(4)
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(4)
                }
            }
        }

        mViewModel.orderDataResult.observe(this) {
            // On success the channel list is built first, so requestDefaultFocus then has cards to
            // focus.
            if (it.respResult == "success") {
                mBinding.layoutFour.visibility = View.VISIBLE
                bindPayChannels(it)
                requestDefaultFocus()
            } else {
                // 吐司提示
                it.errorInfo?.toast()
                if ("订单重复(业务流水号重复)" == it.errorInfo) {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(4)
                } else {
                    EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(4)
                }
            }
        }

        mViewModel.payResult.observe(this) {
            // Only code 1 counts as success; errorInfo is shown as the failure text.
            val pay = it.code == 1
            showPayResult(pay, it.errorInfo)
        }
        mViewModel.adData.observe(this) { adList ->
            if (adList == null || adList.size < 3) return@observe
            mBinding.adGroupView.setAdData(adList.take(3))
        }

        mViewModel.adContent.observe(this) { ad ->
            if (ad != null) {
                mBinding.adView.visibility = View.VISIBLE
                mBinding.adView.setDataSources(ad)
            }
        }

        // Called last, after both ad observers are attached.
        mViewModel.getAdSources()
    }

    /**
     * 检查授权状态
     */
    private fun checkAuthStatus() {
        // The !! relies on being called only from the payUserStatus observer, which has just
        // received a value; any status other than "COMPLATE_AUTH" leaves the UI unchanged.
        if (mViewModel.payUserStatus.value!!.authStatus == "COMPLATE_AUTH") {
            val payUserInfo = mViewModel.payUserStatus.value?.payUserInfo ?: ""
            showPayUserInfo(payUserInfo)
        }
    }

    /**
     * 展示授权用户信息
     */
    private fun showPayUserInfo(account: String) {
        // layoutOne, roundLayoutThree and layoutTwo are the user-info, QR and wait panels; this
        // helper, showWaitPay, showQrcodeState and both request helpers each leave exactly one of
        // them visible.
        mBinding.layoutOne.visibility = View.VISIBLE
        mBinding.roundLayoutThree.visibility = View.GONE
        mBinding.layoutTwo.visibility = View.GONE
        mBinding.textTwo.text = account
        mBinding.textTwentyFive.text = account
        // The price comes from the current orderResult value and is null when no order result has
        // arrived yet.
        mBinding.textFour.text = mViewModel.orderResult.value?.getPaymentPrice("20")
    }

    private fun showWaitPay() {
        mBinding.layoutOne.visibility = View.GONE
        mBinding.roundLayoutThree.visibility = View.GONE
        mBinding.layoutTwo.visibility = View.VISIBLE
    }

    /**
     * 展示支付结果
     */
    private fun showPayResult(isSuccess: Boolean, message: String?) {
        // Replaces the channel list, order panel and spinner with the result panel.
        mBinding.layoutSeven.visibility = View.VISIBLE
        mBinding.layoutFour.visibility = View.GONE
        mBinding.layoutThree.visibility = View.GONE
        mBinding.progressBar.visibility = View.GONE
        if (isSuccess) {
            mBinding.imageOne.setImageResource(R.drawable.ic_pay_sucess)
            mBinding.textFifteen.text = getString(R.string.pay_sucess)
            // 广告数据至少3条时展示广告
            val adData = mViewModel.adData.value
            // With three or more ads the ad group takes the space; otherwise textTen is made
            // INVISIBLE, not GONE, so it still holds its place in the layout.
            if (adData != null && adData.size >= 3) {
                mBinding.adGroupView.visibility = View.VISIBLE
                mBinding.textTen.visibility = View.GONE
            } else {
                mBinding.adGroupView.visibility = View.GONE
                mBinding.textTen.visibility = View.INVISIBLE
            }
            // 支付成功上报
            mViewModel.reportThirdAppAction(7)
            // 通知三方业务
            PayManager.instance.sendResult(1)
        } else {
            mBinding.imageOne.setImageResource(R.drawable.ic_pay_fail)
            mBinding.textFifteen.text = getString(R.string.pay_fail)
            mBinding.adGroupView.visibility = View.GONE
            mBinding.textTen.visibility = View.VISIBLE
            mBinding.textTen.text = message
            // 支付失败上报
            mViewModel.reportThirdAppAction(10)
            // 通知三方业务
            PayManager.instance.sendResult(0)
        }

        // 重试按钮失去焦点时停止倒计时
        mBinding.roundLayoutTwo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                countDownTimer?.let {
                    it.cancel()
                    mBinding.textNine.text = ""
                }
            }
        }
        // Focus is requested before the timer exists, so this focus change cannot cancel the new
        // countdown.
        mBinding.roundLayoutTwo.requestFocus()
        // 开启定时器
        countDownTimer = CountdownTimer.start(1000L, 30, object : CountdownTimer.TimerCallback {
            @SuppressLint("SetTextI18n")
            override fun onDurationTime(time: Long) {
                val countTime = (30 - time)
                mBinding.textNine.text = "(${countTime}s)"
            }

            override fun onFinishTime() {
                EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(3)
            }
        })
    }

    /**
     * 绑定支付渠道
     */
    private fun bindPayChannels(it: OrderDataModel) {
        val channels = it.storePayChannels
        // A null or empty channel list posts PayEvent(6) and adds no cards.
        if (channels.isNullOrEmpty()) {
            EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(6)
            return
        }

        // From three channels on, the scroll area is fixed at dp_229 and imageSeven is shown;
        // scrollToPayItem only scrolls with more than three.
        if (channels.size >= 3) {
            mBinding.imageSeven.visibility = View.VISIBLE
            val lp = mBinding.scrollContainer.layoutParams as ConstraintLayout.LayoutParams
            lp.height = resources.getDimension(R.dimen.dp_229).toInt()
            mBinding.scrollContainer.layoutParams = lp
        } else {
            mBinding.imageSeven.visibility = View.GONE
        }

        for (index in channels.indices) {
            val payInfo = channels[index]
            val paymentMethod = payInfo.paymentMethod
            // Inflated without attaching, then added at the loop index below, so the list order
            // matches the channel order.
            val payitemBind = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this.context),
                R.layout.layout_pay_item,
                mBinding.linearContainer,
                false
            ) as LayoutPayItemBinding
            if (!payInfo.discountDesc.isNullOrEmpty()) {
                payitemBind.subtitleText.visibility = View.VISIBLE
                payitemBind.subtitleText.text = payInfo.discountDesc
            } else {
                payitemBind.subtitleText.visibility = View.GONE
            }
            if (!payInfo.paymentDesc.isNullOrEmpty()) {
                payitemBind.titleText.visibility = View.VISIBLE
                payitemBind.titleText.text = payInfo.paymentDesc
            } else {
                payitemBind.titleText.visibility = View.GONE
            }
            payitemBind.tvItemname.text = payInfo.channelName
            // 设置图片
            if (!payInfo.icon.isNullOrEmpty()) {
                GlideLoader.load(
                    payInfo.icon,
                    payitemBind.leftImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
            }
            payItemLayouts.add(payitemBind.card)

            // 初始化焦点顺序
            if (index == 0) {
                // Only the first card resets focusIndex, so a rebuilt list gets its default focus
                // on card 0.
                focusIndex = index
            }
            // Only SCANNING_CODE and ONEKEY cards get focus listeners; cards with any other
            // paymentMethod are added but never request payment.
            if (paymentMethod == "SCANNING_CODE") {
                payitemBind.card.setOnFocusChangeListener { v, hasFocus ->
                    if (payClicked) return@setOnFocusChangeListener
                    updateSelectedItem(hasFocus, v, payitemBind.tvItemname, payitemBind.ivPaymodeItem)

                    if (hasFocus) {
                        // 支付类型变化时请求支付
                        if (mViewModel.currPayment != payInfo.paymentType) {
                            // The request is skipped when the card's paymentType equals
                            // mViewModel.currPayment, so focusing the same channel twice does not
                            // ask twice.
                            requestPayWithType(payInfo.paymentType, it.orderNo)
                            mBinding.textSixteen.text = payInfo.payAmount
                            // A channel pic replaces the guide area; without one, the channel icon
                            // is shown with the default scan tip.
                            if (!payInfo.pic.isNullOrEmpty()) {
                                mBinding.imageFive.visibility = View.VISIBLE
                                mBinding.imageThree.visibility = View.GONE
                                mBinding.textSeventeen.visibility = View.GONE
                                GlideLoader.load(payInfo.pic, mBinding.imageFive, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                            } else {
                                // 渠道无图片，默认引导语
                                mBinding.imageFive.visibility = View.GONE
                                mBinding.imageThree.visibility = View.VISIBLE
                                mBinding.textSeventeen.visibility = View.VISIBLE
                                mBinding.textSeventeen.text = getString(R.string.pay_scan_tip)
                                GlideLoader.load(payInfo.icon, mBinding.imageThree, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                            }

                            // 滚动列表
                            scrollToPayItem(channels.size, payitemBind.card.measuredHeight, index)
                            logD(">>>>" + payitemBind.card.top + ">>" + payitemBind.card.measuredHeight + ">>")
                        }
                    }
                }
            } else if (paymentMethod == "ONEKEY") {
                // 一键支付
                // 移除扫码
                mBinding.roundLayoutThree.visibility = View.GONE

                payitemBind.card.apply {
                    setOnFocusChangeListener { v, hasFocus ->
                        if (payClicked) return@setOnFocusChangeListener
                        updateSelectedItem(hasFocus, v, payitemBind.tvItemname, payitemBind.ivPaymodeItem)

                        if (hasFocus) {
                            // 支付类型变化时请求支付
                            if (mViewModel.currPayment != payInfo.paymentType) {
                                // Works like the scan-code card but calls requestPayByChannel,
                                // which starts the pay flow instead of confirming it, and shows
                                // the flash-pay tip.
                                requestPayByChannel(payInfo.paymentType, it.orderNo)
                                if (!payInfo.pic.isNullOrEmpty()) {
                                    mBinding.imageFive.visibility = View.VISIBLE
                                    mBinding.imageThree.visibility = View.GONE
                                    mBinding.textSeventeen.visibility = View.GONE
                                    GlideLoader.load(payInfo.pic, mBinding.imageFive, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                                } else {
                                    // 渠道无图片，默认引导语
                                    mBinding.imageFive.visibility = View.GONE
                                    mBinding.imageThree.visibility = View.VISIBLE
                                    mBinding.textSeventeen.visibility = View.VISIBLE
                                    mBinding.textSeventeen.text = getString(R.string.pay_aliflash_tip)
                                    GlideLoader.load(payInfo.icon, mBinding.imageThree, com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false)
                                }

                                // 滚动列表
                                scrollToPayItem(channels.size, payitemBind.card.measuredHeight, index)
                            }
                        }
                    }
                    // 绑定布局
                    flashItemLayout = this
                }
                // The fixed id gives the flash buttons a target for left-focus navigation and lets
                // payQrcode and payAli send focus back to this card; if several ONEKEY channels
                // exist, the last one bound keeps it.
                flashItemLayout?.id = R.id.pay_item_flash_id

                // 左移焦点跳转到闪电购
                mBinding.buttonLeft.nextFocusLeftId = R.id.pay_item_flash_id
                mBinding.buttonRight.nextFocusLeftId = R.id.pay_item_flash_id
            }

            // 添加到列表
            mBinding.linearContainer.addView(payitemBind.root, index)
        }
    }

    /**
     * Shows the QR panel, starts payment through startPay and reports code 6.
     */
    private fun requestPayByChannel(payType: String, orderNo: String) {
        // 移除顶部展示内容
        mBinding.layoutOne.visibility = View.GONE
        mBinding.roundLayoutThree.visibility = View.VISIBLE
        mBinding.layoutTwo.visibility = View.GONE
        mViewModel.startPay(payType, orderNo)
        mViewModel.reportThirdAppAction(6)
    }

    /**
     * Same panel switch and report as requestPayByChannel, but goes through confirmPay.
     */
    private fun requestPayWithType(payType: String, orderNo: String) {
        // 移除顶部展示内容
        mBinding.layoutOne.visibility = View.GONE
        mBinding.roundLayoutThree.visibility = View.VISIBLE
        mBinding.layoutTwo.visibility = View.GONE
        mViewModel.confirmPay(payType, orderNo)
        mViewModel.reportThirdAppAction(6)
    }

    /**
     * 展示第三方支付信息
     */
    private fun bindThirdPayInfo() {
        val payInfo = PayManager.instance.payInfo
        // Missing pay info posts PayEvent(4) and leaves the header empty.
        if (payInfo == null) {
            // 数据异常直接展示支付异常
            EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(4)
            return
        }
        mBinding.textTwelve.text = payInfo.getVideoName()
        val videoPrice = payInfo.productPrice
        // productPrice is divided by 100 for display; e.g. 1990 gives "19.9元" and 100 gives
        // "1.0元".
        mBinding.textFourteen.text = (videoPrice.toFloat() / 100).toString() + "元"
        mBinding.textThirteen.text = payInfo.getTranscode()
        mBinding.textEleven.text = payInfo.getSerialno()
    }

    /**
     * 展示二维码状态
     */
    private fun showQrcodeState() {
        mBinding.layoutOne.visibility = View.GONE
        mBinding.roundLayoutThree.visibility = View.VISIBLE
        mBinding.layoutTwo.visibility = View.GONE
    }


    /**
     * 切换焦点
     */
    private fun updateSelectedItem(hasFocus: Boolean, v: View, paymentText: TextView, paymentIcon: ImageView?) {
        // Only one icon stays highlighted across all cards. The first card to arrive shows its
        // icon and white label. A different card hides the previous icon and dims the previous
        // label to half-alpha white. A focus loss on the same card changes nothing here, so the
        // highlight remains while focus is on the buttons.
        if (paymentIcon != null) {
            if (focusedItemView == null) {
                paymentIcon.visibility = View.VISIBLE
                focusedItemView = paymentIcon
                paymentText.setTextColor(Color.parseColor("#ffffff"))
                focusedItemText = paymentText
            } else if (focusedItemView != paymentIcon) {
                focusedItemView?.visibility = View.GONE
                paymentIcon.visibility = View.VISIBLE
                focusedItemView = paymentIcon
                paymentText.setTextColor(Color.parseColor("#ffffff"))
                focusedItemText?.setTextColor(Color.parseColor("#80ffffff"))
                focusedItemText = paymentText
            }
        }

        // Selected state and the 105% scale follow focus directly, unlike the icon highlight.
        v.isSelected = hasFocus
        if (hasFocus) {
            ViewCompat.animate(v).scaleX(1.05f).scaleY(1.05f).setDuration(50).start()
        } else {
            ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50).start()
        }
    }

    /**
     * 列表滚动
     */
    private fun scrollToPayItem(channelCount: Int, itemheight: Int, index: Int) {
        // Up to three channels fit in the fixed height, so nothing scrolls; scrollPosition starts
        // at 0, so a first request for card 0 also does nothing.
        if (channelCount <= 3) return
        if (scrollPosition == index) return
        if (index == 0) {
            // 滚动顶部
            mBinding.scrollContainer.fullScroll(View.FOCUS_UP)
            mBinding.imageSeven.visibility = View.VISIBLE
            scrollPosition = index
            return
        }

        // The indicator is hidden only when the last card is focused.
        if (index == channelCount - 1) {
            mBinding.imageSeven.visibility = View.GONE
        } else {
            mBinding.imageSeven.visibility = View.VISIBLE
        }

        if (index == 1) {
            mBinding.scrollContainer.scrollTo(0, 0)
        } else {
            // Keeps one card visible above the focused one; e.g. with 80 px cards, index 4 scrolls
            // to 240 and index 1 to 0.
            mBinding.scrollContainer.scrollTo(0, (index - 1) * itemheight)
        }
        scrollPosition = index
    }
}
