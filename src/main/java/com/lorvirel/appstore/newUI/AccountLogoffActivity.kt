/*
 * Shows a logoff QR code fetched through the view model, with a spinning indicator while a request
 * runs. initView binds the layout and starts the spinner. initData registers the qrData observer
 * and then requests data. Each result stops the spinner and shows either the loaded image, a
 * bundled fallback drawable or the subtitle error text. When there is no network, the request is
 * skipped and the error text is shown at once. The window is marked secure before its content is
 * set.
 */
package com.lorvirel.appstore.newUI

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.PermissionBinding
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.viewmodel.LogoffViewModel
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R

class AccountLogoffActivity : BaseActivity<LogoffViewModel>(), View.OnClickListener{
    private lateinit var binding: PermissionBinding
    /**
     * Non-null only while the spinner runs; stopLoading and onDestroy cancel it and clear it.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun initView() {
        binding = dataBinding as PermissionBinding

        binding.textSubtitle.setOnClickListener(this)
        binding.textTitle.setOnClickListener(this)

        // 开始转圈动画
        startLoading()
    }

    override fun initData() {
        mViewModel.qrData.observe(this){
            stopLoading()

            // A null emission shows the subtitle error text. A non-null one whose pig is null or
            // empty falls back to the bundled QR drawable.
            if(it == null){
                binding.textSubtitle.visibility = View.VISIBLE
            } else {
                val logoffModel = it.data
                if(logoffModel != null && !logoffModel.pig.isNullOrEmpty()){
                    ImageLoader.load(binding.imageIcon, logoffModel.pig)
                } else {
                    binding.imageIcon.setImageResource(R.drawable.ic_logoff_qrcode)
                }
            }
        }

        // The spinner started in initView has to be stopped here, because no emission will arrive
        // to stop it.
        if(!NetworkUtils.isNetworkAvailable(this)){
            stopLoading()
            binding.textSubtitle.visibility = View.VISIBLE
            return
        }

        mViewModel.loadQrData()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_read_permission ->{
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("channel", "com.lanbefen.appstore")
                intent.putExtra(
                    "url",
                    "https://portal.example/shop/shop_newagreement/index.html?type=signOut&userAgreementFlag=" +
                        AppConfig.getUserAgreementFlag()
                )
                startActivity(intent)
            }
            R.id.btn_refresh ->{
                // While offline a refresh does nothing, so the spinner stays hidden and the
                // subtitle keeps its current state.
                if(!NetworkUtils.isNetworkAvailable(this)){
                    return
                }

                // The error text is hidden before the spinner starts, so the two never show
                // together.
                binding.textSubtitle.visibility = View.GONE
                startLoading()
                mViewModel.loadQrData()
            }
        }
    }

    private fun startLoading() {
        binding.imageMore.visibility = View.VISIBLE
        // Makes one full turn (0 to 360 degrees) every 2000 ms and repeats until it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(
            binding.imageMore, rotationProperty,
            0f, 360f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000L
            start()
        }
    }

    private fun stopLoading() {
        binding.imageMore.visibility = View.GONE
        rotationAnimator?.apply {
            cancel()
            rotationAnimator = null
        }
    }

    override fun onDestroy() {
        // Cancels the infinitely repeating animator so it does not keep running after the activity
        // is gone.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroy()
    }

    override fun setContentView(view: View) {
        // 设置 FLAG_SECURE 防止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.setContentView(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff
    }

    override fun getViewModel(): Class<LogoffViewModel> {
        return LogoffViewModel::class.java
    }

    /**
     * This initializer runs during construction, before initView calls startLoading, even though
     * it is declared last.
     */
    private val rotationProperty = "rotation"
}
