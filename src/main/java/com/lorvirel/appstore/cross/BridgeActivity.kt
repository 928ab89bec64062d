/*
 * Runs a QR-code login screen. A rotating loading view shows until the view model posts a QR
 * image. When the user is not yet logged in and a polling address exists, it then asks the view
 * model for user info. When a user arrives, the screen stores the token, saves the user, may
 * subscribe the store app, connects IoT when enabled, and shows a success toast. The screen also
 * shows the device name and number, plus an IoT status colour that follows IotStateEvent posts.
 */
package com.lorvirel.appstore.cross

import android.animation.ObjectAnimator
import android.view.View
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AdLoginBindingBase
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.IotStateEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.utils.subscribe.SubscribeManager
import com.lorvirel.appstore.viewmodel.CrossScreenViewModel
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.AppPackageUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import java.util.Locale

class BridgeActivity: BaseActivity<CrossScreenViewModel>() {

    private lateinit var mBinding: AdLoginBindingBase
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Starts checked, and the check button toggles it. It is read only when a user arrives.
     */
    private var subscribeChecked = true

    override fun getLayoutId(): Int = R.layout.activity_cross_screen

    override fun getViewModel(): Class<CrossScreenViewModel> = CrossScreenViewModel::class.java

    override fun finish() {
        super.finish()
        // Clearing adContent and releasing the ad view after super.finish stops the ad from being
        // shown or holding resources after the screen closes.
        mViewModel.adContent.value = null
        mBinding.adLoginView.release()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    override fun initView() {

        mBinding = dataBinding as AdLoginBindingBase

        mBinding.loadingView.visibility = View.VISIBLE

        // Rotates from 0 to 180 and back to 0 once over 10000 ms. The qrCodeImage observer cancels
        // it and clears the reference.
        rotationAnimator = ObjectAnimator.ofFloat(mBinding.loadingView, "rotation", 0f, 180f, 0f).apply {
            duration = 10000
        }
        rotationAnimator?.start()

        mBinding.retryButton.setOnClickListener {
            mBinding.loadingView.visibility = View.VISIBLE
            // The retry button is only shown after an empty QR result, which has already cleared
            // the old animator, so a new one is built here.
            rotationAnimator = ObjectAnimator.ofFloat(mBinding.loadingView, "rotation", 0f, 180f, 0f).apply {
                duration = 10000
            }
            rotationAnimator?.start()
            mBinding.retryButton.visibility = View.GONE
            mViewModel.fetchQrCode()
        }

        mBinding.checkButton.setOnClickListener {
            subscribeChecked = !subscribeChecked
            mBinding.checkMark.visibility = if (subscribeChecked) View.VISIBLE else View.GONE
        }

        val deviceNumber = JsonMerge.getDeviceNumber().uppercase(Locale.getDefault())
        // Keeps the last four characters only when the number is longer than four. For example,
        // "AB12CD34" gives "CD34"; a number of four or fewer characters leaves the name ending in
        // "-".
        val deviceSuffix = if (deviceNumber.length > 4) deviceNumber.substring(deviceNumber.length - 4) else ""
        mBinding.deviceNameText.text = "${"acmebox".uppercase(Locale.getDefault())}-${deviceSuffix}"
        mBinding.deviceNumberText.text = deviceNumber

        // Paints the current state first, then updates the colour on each IotStateEvent.
        updateIotStatusColor(IotManager.iotState)
        EventBusHolder.get().channel(IotStateEvent::class.java).observe(this) { state ->
            updateIotStatusColor(state.status)
        }

        mViewModel.subscribed.observe(this) {
            if (it) {
                mBinding.subscribeLayout.visibility = View.GONE
            } else {
                // The subscribe option shows only when the store is not yet subscribed, and focus
                // moves to its check button.
                mBinding.subscribeLayout.visibility = View.VISIBLE
                mBinding.checkButton.requestFocus()
            }
        }
        mViewModel.fetchSelfSubscribe()
    }

    private fun updateIotStatusColor(status: Int) {
        mBinding.iotStatusView?.apply {
            // 0 is gray and 1 is green; any other state is yellow. Nothing happens when the
            // binding has no iotStatusView.
            when (status) {
                0 -> setBackgroundResource(R.drawable.bg_status_gray)
                1 -> setBackgroundResource(R.drawable.bg_status_green)

                else -> setBackgroundResource(R.drawable.bg_status_yellow)
            }
        }
    }

    override fun initData() {

        // ad
        mViewModel.adContent.observe(this) {
            it?.let {
                mBinding.adLoginView.setDataSources(it)
            }
        }

        mViewModel.qrTitle.observe(this) {
            // A null or empty title leaves the previous text in place.
            if (!it.isNullOrEmpty()) {
                mBinding.qrTitleText.text = it
            }
        }

        // qr
        mViewModel.qrCodeImage.observe(this) {

            // Any emission, even an empty one, stops the loading view and its animation.
            mBinding.loadingView.visibility = View.GONE
            rotationAnimator?.cancel()
            rotationAnimator = null

            if (!it.isNullOrEmpty()) {
                mBinding.qrImage.visibility = View.VISIBLE
                GlideLoader.loadImage(
                    it,
                    mBinding.qrImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                // A logged-in user gets no user-info request. With no polling address, polling is
                // turned off and the request is skipped.
                if (!isLogin()) {

                    if (mViewModel.pollingAddress.isNullOrEmpty()) {
                        mViewModel.polling = false
                        logDebug("getQRCode ", "pollingAddress is null return")
                        return@observe
                    }

                    mViewModel.fetchUserInfo()
                }
            } else {
                // An empty image shows the retry button and moves focus to it.
                mBinding.retryButton.visibility = View.VISIBLE
                mBinding.retryButton.requestFocus()
            }
        }

        mViewModel.userLiveData.observe(this) { responseUser ->

            if (responseUser == null) return@observe

            // The token is written under the key "lt" in the "LoginManager" preferences before the
            // user is saved.
            SpUtils.putString(applicationContext(), "lt", responseUser.userToken, "LoginManager")
            mViewModel.updateUserData(responseUser)
            LoginManager.instance.saveUser(responseUser)
            // subscribe to the store itself when the option is checked
            if (subscribeChecked && mBinding.subscribeLayout.visibility == View.VISIBLE) {
                val appId = "com.lanbefen.appstore"
                val subscribeModel = SubscribeModel(appId, AppPackageUtils.getAppName(appId), 0, 1)
                val subscribed = SubscribeManager.getInstance().isSubscribed(subscribeModel)
                if (!subscribed) {
                    SubscribeManager.getInstance().subscribe(subscribeModel)
                }
            }
            // IoT connects after login only when the app config enables it.
            if (AppConfig.isIotEnabled()) {
                IotManager.getInstance().connect()
            }

            LoginManager.instance.showToast(getString(R.string.login_success), 0, -1)
        }

        // Starts the ad load and the first QR request; the observers above handle their results.
        mViewModel.loadAdSource()
        mViewModel.fetchQrCode()
    }
}
