/*
 * Confirmation dialog fragment whose positive and negative buttons each invoke an optional
 * callback, onConfirm or onCancel, and then dismiss. initData binds the layout, wires both buttons
 * and moves focus to the negative one.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.UpgradeAllTipBinding
import com.lanbefen.appstore.R

class UpgradeAllTipDialog : BaseBindingDialogFragment() {
    private lateinit var binding: UpgradeAllTipBinding

    /**
     * Either callback may be null; the dialog still dismisses.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    private fun onConfirmClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        onCancel?.invoke()
        dismiss()
    }


    override fun initData() {
        binding = dataBinding as UpgradeAllTipBinding
        binding.btnPositive.setOnClickListener { onConfirmClick(it) }
        binding.btnNegative.setOnClickListener { onCancelClick(it) }
        // Initial focus goes to the negative button, not the confirm one.
        binding.btnNegative.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_upgrade_all_tip)
    }

    override
    fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
