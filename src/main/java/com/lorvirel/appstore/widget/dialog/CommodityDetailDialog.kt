/*
 * Shows a tip dialog with an optional title and one action button. Callers set the commodity name
 * and the confirm action before showing it. initData then fills the title and wires the button to
 * run the action and close the dialog.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.TipDialogBinding
import com.lanbefen.appstore.R

open class CommodityDetailDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: TipDialogBinding

    private var confirmAction: (() -> Unit)? = null
    private var commodityName: String? = null
    private var destroyAction: (() -> Unit)? = null

    fun setConfirmAction(action: (() -> Unit)?) {
        confirmAction = action
    }

    override fun initData() {
        mBinding = dataBinding as TipDialogBinding

        // With no name, the title view keeps the visibility and text given in the layout.
        if (commodityName != null) {
            mBinding.titleView.visibility = View.VISIBLE
            mBinding.titleView.text = commodityName
        }
        // A click listener is attached only when a confirm action was set. With none, this code
        // leaves actionButton without a listener and the dialog stays open on click.
        confirmAction?.run {
            mBinding.actionButton.setOnClickListener {
                this()
                dismiss()
            }
        }
    }

    fun setCommodityName(commodityName: String?) {
        this.commodityName = commodityName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData casts dataBinding to TipDialogBinding, so this layout must produce that binding
        // type.
        layoutId = R.layout.dialog_commodity_detai
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAction?.invoke()
    }
}
