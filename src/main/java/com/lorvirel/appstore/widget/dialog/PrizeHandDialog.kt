/*
 * Shows a dialog from the prize-hand layout whose only control is an action button that closes it.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.ActionImageBinding
import com.lanbefen.appstore.R

open class PrizeHandDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: ActionImageBinding

    private fun handleCloseClick(view: View) {
        dismiss()
    }

    override fun initData() {
        mBinding = dataBinding as ActionImageBinding
        mBinding.lifecycleOwner = this
        // The button takes focus as soon as data is bound, so it is the focused control when the
        // dialog opens.
        mBinding.actionButton.requestFocus()
        mBinding.actionButton.setOnClickListener {
            handleCloseClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_prize_hand)
    }
}
