/*
 * Shows one credit-exchange item: it loads the goods detail for a contentId, binds it to the
 * layout, and drives an exchange button that depends on login state, the user's phone and whether
 * total credits cover the item's virtualCoin. A click leads to login, phone binding, the
 * credit-earning screen or a confirmation dialog that calls exchangeCredits. The outcome arrives
 * as a CreditExchangeEvent on the event bus and opens a result dialog, which can chain into a QR
 * dialog or the property screen. The flags awaitingExchange, pendingPhoneRefresh, canExchange and
 * detailLoaded carry state between onClick, onResume and the LiveData observers.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.CommodityDetailBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.CreditExchangeEvent
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.CommodityViewModel
import com.lorvirel.appstore.widget.ExpandTextView
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment
import com.lorvirel.appstore.widget.dialog.CommodityDetailDialog
import com.lorvirel.appstore.widget.dialog.CommodityExchangeDialog
import com.lorvirel.appstore.widget.dialog.PayOrderDialog
import com.lorvirel.common.ext.log
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class CommodityActivity : BaseActivity<CommodityViewModel>(),
        ExpandTextView.OnMoreClickListener {
    /**
     * Filled from the current user by refreshUserInfo and onResume; TextUtils.isEmpty treats null
     * and "" alike, so either counts as no bound phone and routes the click to phone binding.
     */
    private var phone: String? = ""
    private var contentId: String? = null

    lateinit var mBinding: CommodityDetailBinding

    /**
     * Set only just before exchangeCredits and cleared by the first CreditExchangeEvent, so bus
     * events arriving at other times are ignored.
     */
    private var awaitingExchange = false
    /**
     * Set when the user is sent to ConsumerActivity to bind a phone; onResume reads it once and
     * clears it.
     */
    private var pendingPhoneRefresh = false
    /**
     * Written only by updateExchangeButton and false until credits are known, so an early click
     * goes to CreditActivity.
     */
    private var canExchange = false
    private var detailLoaded = false

    /**
     * Runs 200 ms later via the exchange button's handler, reusing an added PayOrderDialog found
     * by tag or building one through its no-arg constructor, then shows the QR image on the same
     * transaction.
     */
    private fun showQrDialog(img: String) {

        mBinding.exchangeButton.postDelayed({
            runOnUiThread {
                val tag = PayOrderDialog::class.java.getSimpleName()
                val ts = supportFragmentManager.beginTransaction()
                //是否已经存在
                val prev = supportFragmentManager.findFragmentByTag(tag)
                val baseDialog: BaseBindingDialogFragment
                if (prev != null && prev.isAdded) {
                    baseDialog = prev as PayOrderDialog
                    ts.show(prev)

                } else {
                    val declaredConstructor = PayOrderDialog::class.java.getDeclaredConstructor()
                    declaredConstructor.isAccessible = true
                    baseDialog = declaredConstructor.newInstance()

                }
                ts.addToBackStack(null)
                val dialog = baseDialog as PayOrderDialog
                dialog.text = "扫码领取"
                dialog.imageUrl = img
                compatShowDialog(this, false) { baseDialog.show(ts, tag) }
            }
        }, 200L)
    }

    /**
     * Needs both goodsDetail and totalCredits to be set, since both are force-unwrapped;
     * totalCredits is parsed with toInt(). Example: virtualCoin 500 and credits "320" give
     * "还差180积分，去赚积分" and canExchange false. The not-logged-in and no-phone branches leave
     * canExchange as it was.
     */
    private fun updateExchangeButton() {

        val virtualCoin = mViewModel.goodsDetail.value?.virtualCoin!!
        if (!isLogin()) {
            mBinding.exchangeButton.setText(getString(R.string.run_exchange))
        } else if (TextUtils.isEmpty(phone)) {
            mBinding.exchangeButton.setText(getString(R.string.run_exchange))
        } else if (virtualCoin > mViewModel.totalCredits.value!!.toInt()) {
            mBinding.exchangeButton.setText("还差" + (virtualCoin - mViewModel.totalCredits.value!!.toInt()) + "积分，去赚积分")
            canExchange = false
        } else {
            mBinding.exchangeButton.setText(getString(R.string.run_exchange))
            canExchange = true
        }
    }

    /**
     * Uses the same find-by-tag-or-construct pattern as the other dialogs; it shows the full
     * introduction, and its confirm button only dismisses.
     */
    private fun showCommodityDetailDialog() {
        val tag = CommodityDetailDialog::class.java.getSimpleName()
        val ts = supportFragmentManager.beginTransaction()
        //是否已经存在
        val prev = supportFragmentManager.findFragmentByTag(tag)
        val baseDialog: BaseBindingDialogFragment
        if (prev != null && prev.isAdded()) {
            baseDialog = prev as CommodityDetailDialog
            ts.show(prev)

        } else {
            val declaredConstructor = CommodityDetailDialog::class.java.getDeclaredConstructor()
            declaredConstructor.setAccessible(true)
            baseDialog = declaredConstructor.newInstance()

        }
        ts.addToBackStack(null)
        val dialog = baseDialog as CommodityDetailDialog
        dialog.setCommodityName(mViewModel.goodsDetail.value?.introduction)
        dialog.setConfirmAction {
            dialog.dismiss()
        }
        compatShowDialog(this, false) { baseDialog.show(ts, tag) }
    }

    /**
     * Result dialog after a successful exchange; content becomes the secondary label, and the
     * secondary click only dismisses.
     */
    private fun showCommodityCreditDialog(goodsType: Int, content: String, qrCode: String = "") {
        val tag = CommodityExchangeDialog::class.java.getSimpleName()
        val ts = supportFragmentManager.beginTransaction()
        //是否已经存在
        val prev = supportFragmentManager.findFragmentByTag(tag)
        val baseDialog: BaseBindingDialogFragment
        if (prev != null && prev.isAdded()) {
            baseDialog = prev as CommodityExchangeDialog
            ts.show(prev)

        } else {
            val declaredConstructor = CommodityExchangeDialog::class.java.getDeclaredConstructor()
            declaredConstructor.setAccessible(true)
            baseDialog = declaredConstructor.newInstance()

        }
        ts.addToBackStack(null)
        val dialog = baseDialog as CommodityExchangeDialog
        dialog.setItemName(mViewModel.goodsDetail.value?.title)
        dialog.setSubtitle("兑换权益已自动到账，可去“兑换记录”查看")
        dialog.setSecondaryLabel(content)
        dialog.setPrimaryLabel("返回")
        dialog.setOnPrimaryClick {
            dialog.dismiss()

            // goodsType 1 opens the QR dialog with qrCode. Any other type opens
            // CreditPropertyActivity with selectedPosition 1, using the dialog's activity as
            // context.
            if (goodsType == 1) {
                showQrDialog(qrCode)
            } else {
                //权益
                val intentProperty = Intent(dialog.activity, CreditPropertyActivity::class.java)
                intentProperty.putExtra("selectedPosition", 1)
                dialog.startActivity(intentProperty)
            }
        }
        dialog.setOnSecondaryClick {
            dialog.dismiss()

        }
        compatShowDialog(this, false) { baseDialog.show(ts, tag) }
    }

    override fun onMoreClick() {
        showCommodityDetailDialog()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity

    }

    override fun getViewModel(): Class<CommodityViewModel> {
        return CommodityViewModel::class.java
    }

    /**
     * Called from the retry callback as well, so it must tolerate repeat calls.
     */
    override fun initData() {
        contentId = intent.getStringExtra("contentId")
        // The extra takes precedence; only when it is absent is the contentId query parameter of
        // the intent's data URI used.
        if (contentId == null) {
            val uri = intent.data

            contentId = uri?.getQueryParameter("contentId")
        }
        // A missing or empty id shows the error layout and makes no request.
        if (TextUtils.isEmpty(contentId)) {
            mStatusLayoutManager?.showErrorLayout()
        } else {
            mViewModel.loadCommodityData(contentId!!)
        }
    }

    override fun initView() {
        mBinding = dataBinding as CommodityDetailBinding
        mBinding.setActivity(this)
        mBinding.setViewModel(mViewModel)
        // Retry shows the loading layout again and reruns initData.
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.statusLayoutTarget!!, onRetry = { mStatusLayoutManager?.showLoadingLayout();initData() }
        )

        mStatusLayoutManager?.showLoadingLayout()

        observeLoginEvents()

        // Every credit update refreshes the balance text and recomputes the button label and
        // canExchange.
        mViewModel.totalCredits.observe(this) {
            mBinding.totalCreditText.text = it + "积分"

            updateExchangeButton()
        }

        // A non-null detail fills the views, marks detailLoaded and requests credits only when
        // logged in; null shows the error layout.
        mViewModel.goodsDetail.observe(this, Observer {
            if (it != null) {
                detailLoaded = true
                GlideLoader.loadImage(
                    it.activeDetailPicture,
                    mBinding.goodsImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                mBinding.priceText.text = it.showPrice
                mBinding.creditText.text = it.showCredit
                mBinding.introductionText.showExpandableText(it.introduction, this@CommodityActivity)

                mBinding.timeText.text = it.showTime
                mBinding.titleText.text = it.title

                mStatusLayoutManager?.showSuccessLayout()
                mBinding.exchangeButton.requestFocus()
                if (isLogin()) {
                    mViewModel.loadTotalCredits()
                }
            } else {
                mStatusLayoutManager?.showErrorLayout()
            }
        })
        EventBusHolder.get().channel(CreditExchangeEvent::class.java)
            .observe(this, Observer {
                // Drops events that do not answer a request started from the confirmation dialog.
                if (!awaitingExchange) {
                    return@Observer
                }
                awaitingExchange = false
                // On failure only the event's message is toasted, if it has one.
                if (it.isScuss) {
                    val goods = mViewModel.goodsDetail.value!!
                    if (goods.goodsType == 1) {

                        showCommodityCreditDialog(
                            goods.goodsType,
                            "立即领取",
                            goods.customerQrcode
                        )

                    } else {
                        showCommodityCreditDialog(
                            goods.goodsType,
                            "兑换记录"
                        )

                        (
                            "已发送至您绑定的手机号" + (this@CommodityActivity.phone?.substring(
                                0,
                                3
                            ) ?: "") + "****" + (this@CommodityActivity.phone?.substring(
                                7,
                                11
                            ) ?: "") + "，请稍候查看"
                        ).toast()
                    }

                } else {
                    it.message?.toast()
                }
            })
        mBinding.exchangeButton.setOnClickListener { onClick() }
    }

    /**
     * If already logged in, user info is shown immediately. Later LoginEvents with code 0 refresh
     * user info and reload credits; other codes are only logged.
     */
    private fun observeLoginEvents() {
        if (isLogin()) {
            refreshUserInfo()
        }
        EventBusHolder.get().channel(LoginEvent::class.java).observe(this, { event ->

            log("refreshUserData", "${event.code}  ${event.msg}")

            if (event.code == 0) {
                refreshUserInfo()

                mViewModel.loadTotalCredits()
            }
        })

    }

    /**
     * Caching phone here is what later lets onClick and updateExchangeButton treat the user as
     * having a bound phone.
     */
    private fun refreshUserInfo() {
        mBinding.userInfoLayout.visibility = View.VISIBLE
        val user = LoginManager.instance.currentUser
        mBinding.avatarImage?.setOval(true)
        GlideLoader.loadImage(
            user?.headImage,
            mBinding.avatarImage,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            true
        )
        (mBinding.nicknameText)?.text = user?.nickname
        phone = user?.phone

    }

    /**
     * Confirmation dialog that shares its tag with the result dialog, so an added instance of
     * either is reused and relabeled. The primary click handler starts the exchange; the secondary
     * one only dismisses.
     */
    private fun showCommodityCreditEditDialog() {
        val tag = CommodityExchangeDialog::class.java.getSimpleName()
        val ts = supportFragmentManager.beginTransaction()
        //是否已经存在
        val prev = supportFragmentManager.findFragmentByTag(tag)
        val baseDialog: BaseBindingDialogFragment
        if (prev != null && prev.isAdded()) {
            baseDialog = prev as CommodityExchangeDialog
            ts.show(prev)

        } else {
            val declaredConstructor = CommodityExchangeDialog::class.java.getDeclaredConstructor()
            declaredConstructor.setAccessible(true)
            baseDialog = declaredConstructor.newInstance()

        }
        ts.addToBackStack(null)
        val dialog = baseDialog as CommodityExchangeDialog
        dialog.setItemName(mViewModel.goodsDetail.value?.title)
        dialog.setSecondaryLabel("确定兑换")
        dialog.setPrimaryLabel("暂不兑换")
        dialog.setOnPrimaryClick {
            // With no contentId nothing is requested and the dialog still dismisses.
            contentId?.let {
                // Set before the request so the resulting CreditExchangeEvent is accepted.
                awaitingExchange = true
                mViewModel.exchangeCredits(it)
            }
            dialog.dismiss()
        }
        dialog.setOnSecondaryClick {
            dialog.dismiss()

        }
        compatShowDialog(this, false) { baseDialog.show(ts, tag) }

    }

    override fun onResume() {
        super.onResume()
        // Runs only after returning from the phone-binding screen opened in onClick. It re-reads
        // the phone, refreshes the button when detail and credits are both known, and opens the
        // confirmation dialog directly.
        if (pendingPhoneRefresh) {
            pendingPhoneRefresh = false
            phone = LoginManager.instance.currentUser?.phone
            if (!TextUtils.isEmpty(phone)) {
                if (detailLoaded && mViewModel.totalCredits.value != null) {
                    updateExchangeButton()
                }
                showCommodityCreditEditDialog()
            }
        }
    }

    private fun onClick() {
        // Checks run in order: not logged in starts login; logged in without a phone sets
        // pendingPhoneRefresh and opens ConsumerActivity; too few credits opens CreditActivity
        // scrolled to the top; otherwise the confirmation dialog opens.
        if (isLogin()) {

            if (!TextUtils.isEmpty(phone)) {
                if (!canExchange) {
                    startActivity(Intent(this, CreditActivity::class.java).apply {
                        putExtra("isScrollTop", true)
                    })
                } else {
                    showCommodityCreditEditDialog()
                }
            } else {
                pendingPhoneRefresh = true
                startActivity(Intent(this, ConsumerActivity::class.java).apply {
                    putExtra("isUpPhone", true)
                    putExtra("isBack", true)
                })
            }


        } else {
            login()
        }

    }
}
