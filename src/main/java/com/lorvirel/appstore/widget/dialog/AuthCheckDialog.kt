/*
 * Shows a consent dialog and reports the user's choice through one Boolean listener. The accept
 * click stores model.uavercode under "auth_version" in shared preferences and reports true. Any
 * other way of closing reports false from dismiss. The two read buttons open a policy or agreement
 * page in WebViewActivity over the top activity and leave the dialog open.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.PermissionDialogBinding
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.permission.PermissionModel
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

open class AuthCheckDialog(context: Context): BaseBindingDialog(context), View.OnClickListener {

    /**
     * Must be assigned before the accept button is clicked, because reading uavercode from an
     * unset lateinit throws.
     */
    lateinit var model: PermissionModel
    private var onResultListener: ((Boolean) -> Unit)? = null

    /**
     * The accept click sets this before it calls dismiss, so dismiss skips the false report. It
     * stays false for the cancel click, the back key and outside touches.
     */
    private var agreed = false

    private lateinit var mBinding: PermissionDialogBinding

    override fun initViews() {
        mBinding = dataBinding as PermissionDialogBinding
        mBinding.primaryButton.setOnClickListener(this)
        mBinding.secondaryButton.setOnClickListener(this)
        mBinding.readPrivateButton.setOnClickListener(this)
        mBinding.readUserButton.setOnClickListener(this)

        mBinding.primaryButton.requestFocus()
    }

    override fun dismiss() {
        super.dismiss()
        if (!agreed) {
            onResultListener?.invoke(false)
        }
    }

    fun setOnResultListener(listener: ((Boolean) -> Unit)?) {
        onResultListener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The listener gets true first, then the version is saved, then dismiss finds agreed
            // set and reports nothing more.
            R.id.btn_positive -> {
                onResultListener?.invoke(true)
                agreed = true
                SpUtils.putInt(applicationContext(), "auth_version", model.uavercode)
                dismiss()
            }
            R.id.btn_negative -> {
                agreed = false
                dismiss()
            }
            else -> {
                // Any id other than btn_read_private opens the user agreement page.
                val url = when (v.id) {
                    R.id.btn_read_private -> {
                        //隐私声明
                        "https://store.example/shop/shop_newagreement/index.html?type=privacyPolicy"
                    }
                    else -> {
                        //用户协议
                        "https://store.example/shop/shop_newagreement/index.html?type=userAgreement"
                    }
                }
                try {
                    context.getTopActivity()?.apply {
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("channel", "com.lanbefen.appstore")
                        intent.putExtra("url", url)
                        intent.putExtra("isRelationClose", true)
                        startActivity(intent)
                    }
                } catch (err: Throwable) {
                    // If the page cannot be started, the trace is printed and the dialog closes.
                    // That reports false, since agreed is still unset.
                    err.printStackTrace()
                    dismiss()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLayoutId(R.layout.dialog_auth_check)
        super.onCreate(savedInstanceState)
    }
}
