/*
 * Runs a QR-code login screen: it shows a code to scan, waits for a user, saves that user, and may
 * play a post-login ad before closing. initView and initData connect the view model's LiveData to
 * the on...Changed handlers, then request the subscription state, splash ad, QR code and
 * post-login ad. A loaded QR image starts fetchUserInfo polling. Its result reaches
 * onLoginUserChanged, which saves the token and user, may subscribe, then shows the ad or
 * finishes. onStop and onRestart switch mViewModel.polling off and on, and finish clears the ad
 * state and shows the success toast once.
 */
package com.lorvirel.appstore.newUI

import android.animation.ObjectAnimator
import android.view.View
import android.widget.Toast
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AdCardBinding
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.subscribe.SubscribeManagerHolder
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.viewmodel.UserLoginViewModel
import com.lorvirel.common.ext.log
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.AppPackageUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

class UserLoginActivity : BaseActivity<UserLoginViewModel>(), View.OnClickListener {
    private lateinit var binding: AdCardBinding
    /**
     * Set only when a non-null user arrives. onRestart reads it to skip polling again, and finish
     * reads it to show the success toast.
     */
    private var loginSucceeded = false
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Taken from the "loginResultCode" intent extra and handed to the success toast. It is -1 when
     * the extra is absent.
     */
    private var loginResultCode: Int = -1
    /**
     * Flipped by tapping rootFrame, with iconView mirroring it. It starts true, so
     * self-subscription at login happens unless the user turns it off.
     */
    private var passwordVisible = true
    /**
     * Stays empty when fewer than two activities are tracked.
     */
    private var previousActivityName=""

    private fun onAdChanged(ritModel: AdTaskContentModel?) {
        if (ritModel != null) {
            binding.adView.setDataSources(ritModel)
        }
    }

    private fun onTipChanged(tip: String?) {
        if (!tip.isNullOrEmpty()) {
            binding.sourceView.text = tip
        }
    }

    private fun onCodeChanged(code: String?) {
        if (!code.isNullOrEmpty()) {
            binding.titleView.text = "验证码：$code"
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }
    }

    private fun onQrCodeChanged(qrcodeImageUrl: String?) {
        // The spinner stops on every QR result, whether or not it has a URL, because the request
        // that started it has ended.
        binding.badgeView.visibility = View.GONE
        rotationAnimator?.cancel()
        rotationAnimator = null
        if (!qrcodeImageUrl.isNullOrEmpty()) {
            binding.posterView.visibility = View.VISIBLE
            GlideLoader.loadImage(
                qrcodeImageUrl,
                binding.posterView,
                com.lorvirel.widget.R.color.white_10,
                com.lorvirel.widget.R.color.white_10,
                false
            )
            // Without a polling address the login result can never arrive, so the screen closes
            // instead of showing a code that cannot complete.
            if (mViewModel.pollingAddress.isNullOrEmpty()) {
                mViewModel.polling = false
                log("getQRCode ", "pollingAddress is null return")
                finish()
                return
            }
            mViewModel.fetchUserInfo()
        } else {
            binding.badgeView.visibility = View.GONE
            rotationAnimator?.cancel()
            rotationAnimator = null
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.requestFocus()
        }
    }

    private fun onLoginUserChanged(user: ResponseUser?) {
        if (null == user) {
            // A poll stopped in onStop posts null; once onRestart polls again, that null is stale.
            if (mViewModel.polling) return
            // A null while not polling means no user is coming, so the screen closes.
            finish()
            return
        }
        loginSucceeded = true
        // Persists the token under key "lt" in the "LoginManager" preferences before the user is
        // handed to the view model and LoginManager.
        SpUtils.putString(applicationContext(), "lt", user.userToken, "LoginManager")
        mViewModel.updateUserData(user)
        LoginManager.instance.saveUser(user)
        if (passwordVisible) {
            // onLoadingChanged hides rootFrame while the subscription state loads, so this skips
            // subscribing if that load has not finished.
            if (binding.rootFrame.visibility == View.VISIBLE) {
                val model = SubscribeModel(
                    "com.lanbefen.appstore",
                    AppPackageUtils.getAppName( "com.lanbefen.appstore"),
                    0,
                     1
                )
                // Checked first so a user who is already subscribed is not subscribed again.
                if (!SubscribeManagerHolder.getInstance().isSubscribed(model)) {
                    SubscribeManagerHolder.getInstance().subscribe(model)
                }
            }
        }
        if (AppConfig.isIotEnabled()) {
            IotManager.getInstance().connect()
        }
        val adTaskContent = mViewModel.adTaskContent
        // With a post-login ad, the login views are hidden and the ad counts down. finish waits
        // until the ad callback reports true.
        if (adTaskContent != null) {
            binding.rootLayout.visibility = View.GONE
            binding.rootFrame.visibility = View.GONE
            binding.timeView.visibility = View.GONE
            binding.adView.setOnClickListener { onAdViewClick(it) }
            binding.adView.setCountDownSplash(true)
            binding.adView.setDataSources(adTaskContent) { _, it ->
                if (it) {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun onAdViewClick(v: View) {
        // The click is passed to the ad view before closing.
        binding.adView.handleClick()
        finish()
    }

    private fun onPasswordToggleClick(v: View) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        // While loading, the subscribe toggle and timeView are hidden. Once loaded they return,
        // and rootFrame takes focus.
        if (loading) {
            binding.rootFrame.setVisibility(View.GONE);
            binding.timeView.setVisibility(View.GONE);
        } else {
            binding.rootFrame.setVisibility(View.VISIBLE);
            binding.timeView.setVisibility(View.VISIBLE);
            binding.rootFrame.requestFocus()
        }
    }


    override fun initData() {
        mViewModel.adTaskContentLiveData.observe(this) { onAdChanged(it) }
        mViewModel.qrTitleLiveData.observe(this) { onTipChanged(it) }
        mViewModel.qrLoginCodeLiveData.observe(this) { onCodeChanged(it) }
        mViewModel.qrcodeImageLiveData.observe(this) { onQrCodeChanged(it) }
        mViewModel.responseUserLiveData.observe(this) { onLoginUserChanged(it) }

        mViewModel.getLoadAdSource()
        mViewModel.getQRCode()
        mViewModel.getLoginSuccessAdSource()
    }

    override fun initView() {
        binding = dataBinding as AdCardBinding
        loginResultCode = intent.getIntExtra("loginResultCode", -1);
        // For example, with tracked activities [Main, Detail, UserLogin], the size is 3 and index
        // 1 gives "Detail".
        if (applicationContext().activies.size >= 2) {
             previousActivityName = applicationContext().activies[applicationContext().activies.size - 2]
        }
        mViewModel.loginFrom = previousActivityName
        binding.actionButton.setOnClickListener(this)
        binding.adView.setPlaceHolder(R.drawable.bg_personal_login)
        binding.actionButton.setOnClickListener(this)
        binding.rootFrame.setOnClickListener { onPasswordToggleClick(it) }

        //加载二维码时来回旋转
        binding.badgeView.visibility = View.VISIBLE
        // Swings the badge from 0 to 180 degrees and back over 10 seconds while the QR code loads.
        rotationAnimator = ObjectAnimator.ofFloat(binding.badgeView, "rotation", 0f, 180f, 0f).apply {
            duration = 10000
        }
        rotationAnimator?.start()
        mViewModel.subscribedLiveData.observe(this) { onLoadingChanged(it) }
        mViewModel.getSelfSubscribe()
    }

    override fun onClick(v: View) {
        // Only the refresh button is handled. It restarts the spinner, hides itself and requests a
        // new code, which returns through onQrCodeChanged.
        if (v.id == R.id.btn_refresh) {
            binding.badgeView.visibility = View.VISIBLE
            rotationAnimator = ObjectAnimator.ofFloat(binding.badgeView, "rotation", 0f, 180f, 0f).apply {
                duration = 10000
            }
            rotationAnimator?.start()
            binding.actionButton.visibility = View.GONE
            mViewModel.getQRCode()
        }
    }

    override fun getLayoutId() = R.layout.activity_user_login

    override fun getViewModel() = UserLoginViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        binding.actionButton.setOnClickListener(null)
    }

    override fun onStop() {
        super.onStop()
        // Stops polling while the screen is hidden. onRestart may resume it.
        mViewModel.polling = false
    }

    override fun onRestart() {
        super.onRestart()
        // Resumes polling when the screen comes back while the QR code is still shown.
        if (!loginSucceeded && binding.posterView.visibility == View.VISIBLE && !mViewModel.pollingAddress.isNullOrEmpty()) {
            // Set before fetchUserInfo so that onLoginUserChanged ignores the null left by the
            // poll that was stopped.
            mViewModel.polling = true
            mViewModel.fetchUserInfo()
        }
    }

    override fun finish() {
        super.finish()
        // Cleared so a later observer receives null, which onAdChanged ignores, instead of
        // replaying this ad.
        mViewModel.adTaskContentLiveData.value = null
        binding.adView.reset()
        if (loginSucceeded) {
            LoginManager.instance.showToast(getString(R.string.login_success),  Toast.LENGTH_SHORT,loginResultCode)
            // Reset so a later call to finish does not show the toast again.
            loginSucceeded = false
        }
    }
}
