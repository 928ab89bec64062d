package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.databinding.FocusButtonsBinding
import com.lanbefen.appstore.R

/**
 * Two-button dialog of a credit exchange: the goods name, an optional subtitle, and a primary and a
 * secondary action.
 */
class CommodityExchangeDialog : BaseBindingDialogFragment() {
    private lateinit var mBinding: FocusButtonsBinding

    private var itemName: String? = null
    private var subtitle: String? = null
    private var primaryLabel: String? = null
    private var secondaryLabel: String? = null
    private var primaryClick: (() -> Unit)? = null
    private var secondaryClick: (() -> Unit)? = null

    fun setItemName(name: String?) {
        itemName = name
    }

    fun setSubtitle(text: String?) {
        subtitle = text
    }

    fun setPrimaryLabel(label: String?) {
        primaryLabel = label
    }

    fun setSecondaryLabel(label: String?) {
        secondaryLabel = label
    }

    fun setOnPrimaryClick(action: (() -> Unit)?) {
        primaryClick = action
    }

    fun setOnSecondaryClick(action: (() -> Unit)?) {
        secondaryClick = action
    }

    override fun initData() {
        mBinding = dataBinding as FocusButtonsBinding
        mBinding.messageText.text = itemName
        // Without a subtitle its line is hidden.
        mBinding.detailText.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.detailText.text = subtitle
        // The callers give the action they set with setOnPrimaryClick (exchange, open the records)
        // the secondary label ("确定兑换", "兑换记录"), and the closing one the primary label ("暂不兑换",
        // "返回"): each label goes on the button that runs its action.
        mBinding.primaryButton.text = primaryLabel
        mBinding.secondaryButton.text = secondaryLabel
        mBinding.primaryButton.setOnClickListener { secondaryClick?.invoke() }
        mBinding.secondaryButton.setOnClickListener { primaryClick?.invoke() }
        mBinding.primaryButton.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_commodity_exchange
    }
}
