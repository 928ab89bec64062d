/*
 * Asks the user to confirm uninstalling an app, showing its banner or icon and a title cut to five
 * characters. Confirm runs the confirm action and closes the dialog. Cancel runs the cancel action
 * and then switches the dialog to a loading state through startRotation, without closing it.
 * startRotation uses binding, so it must be called after initData; onDismiss cancels the animator
 * it starts.
 */
package com.lorvirel.appstore.widget.dialog

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.DialogUninstallAppBinding
import com.lanbefen.appstore.R
import tv.huan.cloud.entity.HPackageInfo

open class UninstallAppDialog : BaseBindingDialogFragment() {
    private lateinit var binding: DialogUninstallAppBinding
    private var appName: String? = null
    private var iconUrl: String? = null
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var label: String? = null
    private var packageInfo: HPackageInfo? = null

    fun setOnConfirm(action: (() -> Unit)?) {
        confirmAction = action
    }

    fun setOnCancel(action: (() -> Unit)?) {
        cancelAction = action
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    fun setPackageInfo(packageInfo: HPackageInfo?) {
        this.packageInfo = packageInfo
    }

    fun setIconUrl(url: String?) {
        iconUrl = url
    }

    fun startRotation() {
        binding.ivUnisntallProgress.visibility = View.VISIBLE
        binding.tvUninstallLoading.visibility = View.VISIBLE
        binding.btnPositive.visibility = View.GONE
        binding.tvAppname.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        
        // The progress image turns from 0 to 180 degrees and back to 0 over 10000 ms, running
        // once.
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivUnisntallProgress, "rotation", 0f, 180f,0f).apply {
            duration = 10000
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_uninstall_app)
    }


    override fun initData() {
        binding = dataBinding as DialogUninstallAppBinding
        binding.setClickHandler(this)

        appName?.let { binding.tvAppname.text = it }
        packageInfo?.let {
            // Without a banner, the small view shows apkIcon. With a banner, ivAppIcon shows it
            // and the small view is hidden.
            if (it.bannerIcon==null||it.bannerIcon.isEmpty()){
                binding.ivAppIconSmall.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.ivAppIconSmall,it.apkIcon)
            }else{
                binding.ivAppIconSmall.visibility = View.GONE
                ImageLoader.loadImage(binding.ivAppIcon,it.bannerIcon)
            }

        }
        // A set iconUrl is also loaded into ivAppIcon, after any banner request.
        iconUrl?.let { ImageLoader.loadIcon(binding.ivAppIcon, it) }
        label?.let {
            // Labels longer than five characters keep the first five plus "...", so a 7-character
            // label becomes 5 characters and an ellipsis.
            binding.textTitle.text = if (it.length > 5) "${it.substring(0, 5)}..." else it }
        binding.btnNegative.setOnClickListener { onCancelClick() }
        binding.btnPositive.setOnClickListener { onConfirmClick() }
        // Focus starts on the cancel button rather than the confirm button.
        binding.btnNegative.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the animation and drops the reference, so the view stops animating once the dialog
        // is closed.
        rotateAnimator?.apply {
            cancel()
            rotateAnimator = null
        }
        super.onDismiss(dialog)
    }

    
    private fun onConfirmClick() {
        confirmAction?.invoke()
        dismiss()
    }

    private fun onCancelClick() {
        cancelAction?.invoke()
        // Cancel leaves the dialog open and swaps the name and buttons for the loading spinner.
        startRotation()
    }
}
