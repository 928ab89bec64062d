/*
 * Shows the signed-in user's account page with two cards. The top card holds the avatar, name,
 * UID, masked phone and level, and the bottom card handles binding or rebinding a phone.
 * refreshUserInfo runs on every resume, re-reads LoginManager's current user and picks the card,
 * and the isUpPhone extra forces the bind card. ConsumerViewModel's live data delivers the level,
 * the QR bitmap and bind results, and a login event channel either finishes or refreshes the page.
 * Leaving the bind card, through updatePhoneView or finish, clears the QR image and stops the view
 * model's polling.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import app.upgrade.UpgradeManager
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ConsumerBinding
import com.lorvirel.appstore.json.model.credit.CreditPhoneModel
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.logout
import com.lorvirel.appstore.login.model.response.ResponseUserLevel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.ConsumerViewModel
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class ConsumerActivity : BaseActivity<ConsumerViewModel>() {
    /**
     * Set from the isUpPhone extra; while it is true, each refresh opens the bind card instead of
     * the profile card.
     */
    private var upPhone = false
    /**
     * Set from the isBack extra; when it is true, back and a successful bind close the page
     * instead of returning to the profile card.
     */
    private var isBack: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_consumer

    override fun getViewModel(): Class<ConsumerViewModel> = ConsumerViewModel::class.java

    lateinit var mBinding: ConsumerBinding

    /**
     * Phone of the current user, replaced by the bound number after a bind succeeds; null or empty
     * selects the first-bind paths.
     */
    private var phoneNumber: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume means that coming back from the switch-account screen picks up
        // the new user.
        refreshUserInfo()
    }


    override fun initData() {
        mViewModel.userLevelLiveData()
            .observe(this, onLevelChanged)

        mViewModel.creditPhoneLiveData()
            .observe(this, onBindSuccess)

        EventBusHolder.get()
            .channel(LoginEvent::class.java)
            .observe(
                this,
                onLoginEvent
            )
    }

    override fun initView() {
        upPhone = intent.getBooleanExtra("isUpPhone", false)
        isBack = intent.getBooleanExtra("isBack", false)
        mBinding = getDataBinding() as ConsumerBinding

        mBinding.leftContainer.setOnClickListener(onLogoutClick)
        mBinding.rightContainer.setOnClickListener(onLoginClick)
        mBinding.primaryButton.setOnClickListener(onBindClick)
        mBinding.secondaryButton.setOnClickListener(onBindTipClick)

        mBinding.leftContainer.setOnFocusChangeListener(onExitFocusChange)
        mBinding.rightContainer.setOnFocusChangeListener(onChangeFocusChange)

        // The grade rule button is shown only when UpgradeManager reports all parts for partKey.
        if (UpgradeManager.hasAllParts(partKey)) {
            mBinding.actionButton.visibility = View.VISIBLE
        } else {
            mBinding.actionButton.visibility = View.GONE
        }
        mBinding.actionButton.setOnClickListener(onGradeRuleClick)

        mViewModel.qrcodeLiveData()
            .observe(
                this@ConsumerActivity,
                onQrcodeChanged
            )
        mBinding.leftContainer.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // user may be null; the views then show empty text and UID:null, and no QR code is
        // fetched.
        val user = LoginManager.instance.currentUser
        mBinding.avatarImage?.isOval = true
        GlideLoader.loadImage(
            user?.headImage,
            mBinding.avatarImage,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            true
        )
        mBinding.titleText?.text = user?.nickname
        mBinding.subtitleText?.text = "UID:${user?.userToken}"
        phoneNumber = user?.phone
        if (upPhone) {
            showBind()
        } else {
            updatePhoneView()
        }

        user?.let {
            // The QR bitmap requested here arrives through onQrcodeChanged.
            mViewModel.fetchQrcode(it.userToken)
        }
    }

    /**
     * 更新手机号码的view
     */
    @SuppressLint("SetTextI18n")
    private fun updatePhoneView() {
        GlideLoader.clearView(mBinding.ribbonImage)
        mViewModel.stopPolling()

        // An empty number offers only the bind button, while a stored number is shown masked with
        // only the rebind button.
        if (TextUtils.isEmpty(phoneNumber)) {
            mBinding.nameText.visibility = View.GONE
            mBinding.secondaryButton.visibility = View.GONE
            mBinding.primaryButton.visibility = View.VISIBLE
        } else {
            mBinding.nameText.visibility = View.VISIBLE
            val head = phoneNumber?.substring(3, 7)
            // Example: 12345678901 becomes 123****8901, with indices 3 through 6 replaced.
            mBinding.nameText?.text = phoneNumber?.replaceRange(3, 7, "****")
            mBinding.secondaryButton.visibility = View.VISIBLE
            mBinding.primaryButton.visibility = View.GONE
        }
        mBinding.bottomCard.visibility = View.GONE
        mBinding.topCard.visibility = View.VISIBLE
        // Focus returns to the logout container because the bind card that may have held it is now
        // hidden.
        mBinding.leftContainer.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun showBind() {
        // With no phone, a code is requested for a first bind; with an existing phone, a rebind
        // code is requested and the footer names the current account.
        if (TextUtils.isEmpty(phoneNumber)) {
            mBinding.footerText.visibility = View.GONE
            mBinding.descriptionText.text = getString(R.string.phone_bind)
            mBinding.tagText.text = getString(R.string.phone_bind_tip1)
            mViewModel.requestPhoneCode()
        } else {
            val user = LoginManager.instance.currentUser

            mBinding.descriptionText.text = getString(R.string.phone_bind_ex)
            mBinding.footerText.visibility = View.VISIBLE
            mBinding.tagText.text = getString(R.string.phone_bind_tip)
            mBinding.footerText.text = "当前登录账号：${user?.nickname}"

            mViewModel.requestRebindCode()
        }
        mBinding.topCard.visibility = View.GONE
        mBinding.bottomCard.visibility = View.VISIBLE
    }


    override fun onBackPressed() {
        if (isBack) {
            finish()
        } else  {
            // Back from the bind card returns to the profile card instead of leaving; only from
            // the profile card does back reach super.
            if (mBinding.bottomCard.visibility == View.VISIBLE) {
                updatePhoneView()
                return
            }
            super.onBackPressed()
        }
    }

    override fun finish() {
        // Cleanup sits in finish so that every exit path, including bind success and the login
        // event, stops polling.
        GlideLoader.clearView(mBinding.ribbonImage)
        mViewModel.stopPolling()
        super.finish()
    }

    /**
     * 等级变化修改
     */
    private val onLevelChanged = Observer<ResponseUserLevel?> { userLevel ->
        if (userLevel != null) {
            // Null or empty levels leave the badge and score as they were, because nothing here
            // hides them.
            if (!userLevel.currentLevel.isNullOrEmpty()) {
                mBinding.cornerImage.visibility = View.VISIBLE
                mBinding.scoreText.text = userLevel.currentLevel
            }
        }
    }

    private val onBindSuccess = Observer<CreditPhoneModel?> {
        if (it != null) {
            // The new number is kept locally so updatePhoneView shows it masked without another
            // user refresh.
            phoneNumber = it.phone
            getString(R.string.bind_sucess).toast()
            if (isBack) {
                finish()
            } else {
                updatePhoneView()
            }
        }
    }

    private val onLoginEvent = Observer<LoginEvent> { event ->
        when (event.code) {
            2 -> {
                finish()
                UpgradeListViewModel.getInstance().clearTotalCredit()
            }
            0 -> {
                refreshUserInfo()
            }
        }
    }

    /**
     * 二维码绑定图生成
     */
    private val onQrcodeChanged = Observer<Bitmap?> { bitmap ->
        if (bitmap == null) return@Observer
        // Null bitmaps are skipped, so an earlier QR image stays until updatePhoneView or finish
        // clears it.
        GlideLoader.loadBitmap(bitmap, mBinding.ribbonImage)
    }

    /**
     * 退出点击事件
     */
    private val onLogoutClick = View.OnClickListener {
        logout(this@ConsumerActivity)
    }

    /**
     * 切换账号
     */
    private val onLoginClick = View.OnClickListener {
        startActivity(Intent(this@ConsumerActivity, ConsumerLoginActivity::class.java))
    }

    /**
     * 绑定手机的时候选择
     */
    private val onBindClick = View.OnClickListener {
        showBind()
    }
    private val onBindTipClick = View.OnClickListener {
        showBind()
    }

    private val onExitFocusChange = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // The focused container grows to 110% over 50 ms and switches its text and icon to the
            // dark variants; losing focus reverts both.
            ViewCompat.animate(v).scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(50)
                .start()
            mBinding.countText.setTextColor(resources.getColor(R.color.black))
            mBinding.iconImage.setImageResource(R.drawable.ic_user_exit_black)
        } else {
            ViewCompat.animate(v).scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(50)
                .start()
            mBinding.countText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_30))
            mBinding.iconImage.setImageResource(R.drawable.ic_user_exit)

        }
    }

    /**
     * Uses the same scaling as onExitFocusChange, applied to the switch-account container's price
     * text and badge.
     */
    private val onChangeFocusChange = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            ViewCompat.animate(v).scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(50)
                .start()
            mBinding.priceText.setTextColor(resources.getColor(R.color.black))
            mBinding.badgeImage.setImageResource(R.drawable.ic_change_dark)

        } else {
            ViewCompat.animate(v).scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(50)
                .start()
            mBinding.priceText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_30))
            mBinding.badgeImage.setImageResource(R.drawable.ic_user_change)
        }
    }

    private val onGradeRuleClick = View.OnClickListener {
        Intent(Intent.ACTION_VIEW).apply {
            // The intent is limited to one package and routes to the grade rule page for partKey.
            putPointParam(45, pointChannel, pointTitle)

            `package` = "com.lanbefen.appstore"
            data =
                Uri.parse("appstore://appstore.example:8888/router?action=EXTRA_URL&partKey=${partKey}&page=grade_rule")
            startActivity(this)
        }
    }

    /**
     * Declared after the listeners, but property initializers all run during construction, so
     * partKey is set before initView or a click reads it.
     */
    private val partKey = "credit-mall"
}
