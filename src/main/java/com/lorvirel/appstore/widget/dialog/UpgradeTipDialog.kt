/*
 * Shows an upgrade prompt for one app, with its name, cover image and an optional title, and
 * offers later and update buttons. The caller sets the AppInfo, the title text and the callbacks
 * before showing. initData applies them once. Both buttons run their callback, if one is set, and
 * then close the dialog.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.AppDialogBinding
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.json.model.AppInfo
import com.lanbefen.appstore.R

open class UpgradeTipDialog: BaseBindingDialogFragment() {
    private var appInfo: AppInfo? = null;

    /**
     * 确定回调
     */
    private var onUpdateCallback : (()->Unit)? = null;
    /**
     * 稍后回调
     */
    private var onLaterCallback : (()->Unit)? = null;

    /**
     * 弹框标题内容
     */
    private var title:String? = null;

    private lateinit var mBinding:AppDialogBinding;

    fun setOnUpdateListener(callback : (()->Unit)?){
        this.onUpdateCallback = callback;
    }

    fun setOnLaterListener(callback : (()->Unit)?){
        this.onLaterCallback = callback;
    }

    private  fun onLaterClicked(view:View){
        onLaterCallback?.invoke()
        dismiss()
    }

    private fun onUpdateClicked(view: View){
        onUpdateCallback?.invoke()
        dismiss()
    }

    override fun initData() {
            mBinding = dataBinding as AppDialogBinding;
            if(appInfo!=null){
                mBinding.appInfo = appInfo;
                // title is used ahead of appName. A name longer than five characters keeps five
                // and gets "..." added, so "Calculator" becomes "Calcu...".
                var name = appInfo!!.title?:appInfo!!.appName;
                if(name.length>5){
                    mBinding.descriptionText.text = name.substring(0,5)+"...";
                }else{
                    mBinding.descriptionText.text = name;
                }
                // The cover is loaded by passing the image view and the app's package name.
                ImageLoader.load(mBinding.coverImage,appInfo!!.apkpkgname);
            }
            title?.let { mBinding.titleText.text = title; }
            // Listeners are set even when the callbacks are null, so both buttons always close the
            // dialog. Focus starts on the later button.
            mBinding.primaryButton.setOnClickListener(::onLaterClicked);
            mBinding.secondaryButton.setOnClickListener(::onUpdateClicked)
            mBinding.primaryButton.requestFocus()
    }

    fun setAppInfo(appinfo:AppInfo?){
        this.appInfo = appinfo;
    }

    /**
     * The text is stored as the title and ends up in titleText.
     */
    fun setMessage(message: String?) {
        this.title = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_upgrade_tip);
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
