package com.lorvirel.appstore.pay.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lorvirel.appstore.databinding.AdDownloadBinding
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.viewmodel.UserLoginViewModel
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.launch

/**
 * Login page of the pay screen, shown while no user is logged in: the pay page's ad and the
 * store's QR login. A login posts LoginEvent code 0, on which PayActivity moves on to the pay page.
 */
class PayLoginFragment : BaseBindingFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_paylogin

    private lateinit var mBinding: AdDownloadBinding

    private lateinit var loginViewModel: UserLoginViewModel

    override fun initView() {
        mBinding = dataBinding as AdDownloadBinding
        loginViewModel = ViewModelProvider(this).get(UserLoginViewModel::class.java)
        mBinding.downloadButton.setOnClickListener {
            requestQrCode()
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.showAdSource(mBinding.adView)
        }
        loginViewModel.qrTitleLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                mBinding.nameText.text = it
            }
        }
        loginViewModel.qrcodeImageLiveData.observe(viewLifecycleOwner) { onQrCodeChanged(it) }
        loginViewModel.responseUserLiveData.observe(viewLifecycleOwner) { onLoginUserChanged(it) }
        requestQrCode()
    }

    private fun requestQrCode() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.downloadButton.visibility = View.GONE
        loginViewModel.getQRCode()
    }

    /**
     * A QR code starts polling for the user who scans it; no code offers the refresh button.
     */
    private fun onQrCodeChanged(qrcodeImageUrl: String?) {
        mBinding.progressBar.visibility = View.GONE
        if (qrcodeImageUrl.isNullOrEmpty()) {
            showRefresh()
            return
        }
        GlideLoader.loadImage(
            qrcodeImageUrl,
            mBinding.iconImage,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            false
        )
        loginViewModel.fetchUserInfo()
    }

    /**
     * Null when polling ended without a user; otherwise the user is saved as the store's login
     * screen saves it.
     */
    private fun onLoginUserChanged(user: ResponseUser?) {
        if (user == null) {
            showRefresh()
            return
        }
        SpUtils.putString(requireContext().applicationContext, "lt", user.userToken, "LoginManager")
        loginViewModel.updateUserData(user)
        LoginManager.instance.saveUser(user)
        EventBusHolder.get().channel(LoginEvent::class.java).value =
            LoginEvent(getString(R.string.login_success), LoginEvent.LOGIN_SUCCESS, -1)
    }

    private fun showRefresh() {
        mBinding.downloadButton.visibility = View.VISIBLE
        mBinding.downloadButton.requestFocus()
    }

    override fun onDestroyView() {
        loginViewModel.polling = false
        super.onDestroyView()
    }
}
