/*
 * Confirmation dialog for a paid app, showing a title, an optional icon and an optional record
 * number, with confirm and cancel buttons. The setters store values that initData applies once the
 * view is bound. The confirm action runs only from the positive button, and either button, like
 * the fragment pausing, closes the dialog.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.ConfirmDialogBinding3Base
import com.lanbefen.appstore.R

class PaidAppDialog : BaseBindingDialogFragment(), View.OnClickListener {
    /**
     * Nullable so onDestroyView can unbind and release it.
     */
    private var binding: ConfirmDialogBinding3Base? = null
    private var iconUrl: String? = null
    private var title: String? = null
    private var extraText: String? = null
    private var recordNumber: String? = null
    private var confirmAction: (() -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setOnConfirm(action: (() -> Unit)?) {
        confirmAction = action
    }

    fun setIconUrl(url: String?) {
        this.iconUrl = url
    }

    fun setExtraText(text: String?) {
        this.extraText = text
    }

    fun setRecordNumber(number: String?) {
        this.recordNumber = number
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_app_paid)
    }

    override fun initData() {
        binding = dataBinding as ConfirmDialogBinding3Base
        binding?.negativeButton?.setOnClickListener(this@PaidAppDialog)
        binding?.positiveButton?.setOnClickListener(this@PaidAppDialog)
        // Focus starts on the cancel button, so the first confirm key press lands there.
        binding?.negativeButton?.requestFocus()

        // A null or empty URL or record number is skipped, leaving the layout's default content.
        iconUrl?.takeIf { it.isNotEmpty() }?.let { imgUrl ->
            binding?.let { ImageLoader.displayImage(it.imgIcon, imgUrl) }
        }

        binding?.titleView?.text = title ?: ""
        recordNumber?.takeIf { it.isNotEmpty() }?.let { number ->
            binding?.recordView?.text = String.format(getString(R.string.sarft_record_num), number)
        }
    }

    /**
     * Dismisses as soon as the fragment pauses, so the dialog does not remain after the screen is
     * left.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * Both buttons share this listener and are told apart by their view ids.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_positive -> {
                    confirmAction?.invoke()
                    dismiss()
            }
            R.id.button_negative -> dismiss()

        }
    }

}
