/*
 * Shows a confirm/cancel card with optional title, texts and a round image. Setters store values
 * and callbacks before the dialog is shown. initData then applies only the non-empty values and
 * wires both buttons. Each button runs its action and then dismisses the dialog, and onDismiss
 * then runs the dismiss action.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.lorvirel.appstore.databinding.PrimaryCardBinding
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R

open class UserLogoutDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: PrimaryCardBinding

    private var cancelAction: (() -> Unit)? = null
    private var confirmAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null

    private var title: String? = null
    private var subtitle: String? = null
    private var content: String? = null
    private var label: String? = null
    private var imageUrl: String? = null

    fun setDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }

    fun setConfirmAction(action: (() -> Unit)?) {
        confirmAction = action
    }

    fun setCancelAction(action: (() -> Unit)?) {
        cancelAction = action
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    override fun initData() {
        mBinding = dataBinding as PrimaryCardBinding

        // Each value replaces layout text only when TextUtils.isEmpty is false, so null and
        // zero-length strings keep the layout's defaults.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleText.text = title
        }
        if (!TextUtils.isEmpty(content)) {
            mBinding.subtitleText.text = content
        }
        // subtitle becomes the secondaryButton label, while content fills subtitleText.
        if (!TextUtils.isEmpty(subtitle)) {
            mBinding.secondaryButton.text = subtitle
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // coverImage and detailText are accessed with safe calls, so a layout without them
            // skips that step. The image is made oval before the load starts.
            mBinding.coverImage?.setOval(true)
            GlideLoader.loadImage(
                imageUrl!!,
                mBinding.coverImage,
                R.color.white_10,
                R.color.white_10,
                true
            )
        }

        if (!TextUtils.isEmpty(label)) {
            mBinding.detailText?.text = label
        }

        // Each button runs its own action first and then dismisses the dialog. A null action still
        // closes it.
        mBinding.primaryButton.setOnClickListener {
            confirmAction?.invoke()
            dismiss()
        }
        mBinding.secondaryButton.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = com.lanbefen.appstore.R.layout.dialog_user_logout
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every kind of dismissal, not only button clicks, and runs before the superclass
        // handles the dismissal. After a button click it follows that button's action.
        dismissAction?.invoke()
        super.onDismiss(dialog)
    }

    override fun getDialogTheme(): Int {
        return com.lanbefen.appstore.R.style.LogoutDialog
    }
}
