/*
 * Binds a PayOrderModel into a payment order card. onBindViewHolder sets the model on the binding,
 * then overwrites the product and business names with truncated text and shows or hides the refund
 * price. It also loads the app icon and picks the pay channel icon. A non-empty payChannelIcon URL
 * is loaded through GlideLoader; otherwise showPayChannelIcon maps the paySource label to a local
 * drawable. Focus on the root scales the card to 1.03 and back to 1.0 over 50 ms.
 */
package com.lorvirel.appstore.widget.presenter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.ItemPayorderBinding
import com.lorvirel.appstore.json.model.pay.PayOrderModel
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class PayOrderPresenter(layoutId: Int, itemClickListener: ItemClickListener?) :
        BindingPresenter(layoutId, null, itemClickListener) {

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }

    /**
     * A null or empty paySource hides the icon, so the view does not keep the state it
     * already had.
     */
    private fun showPayChannelIcon(view: ImageView, paySource: String?) {
        if (TextUtils.isEmpty(paySource)) {
            view.visibility = View.GONE
            return
        }
        // Labels must match exactly. Each of the five known labels sets its own drawable, and any
        // other label hides the icon.
        when (paySource) {
            "支付宝支付" -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_alipay)
            }
            "支付宝授权支付" -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_alipay_flash)
            }
            "微信支付" -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_wechatpay)
            }

            "银联支付" -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_union)
            }
            "优惠券" -> {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.ic_pay_coupon)
            }
            else -> view.visibility = View.GONE
        }
    }

    private fun onFocusScaleChanged(viewHolder: Presenter.ViewHolder, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val value = 1.03f
            // Each focus change starts a new 50 ms scale animation on layoutRoot, so the card
            // grows by 3% while focused and returns to full size when focus leaves.
            ViewCompat.animate(((viewHolder as DataBindingViewHolder).dataBinding as ItemPayorderBinding).layoutRoot).scaleX(value).scaleY(value).setDuration(50).start()
        } else {
            val value = 1.0f
            ViewCompat.animate(((viewHolder as DataBindingViewHolder).dataBinding as ItemPayorderBinding).layoutRoot).scaleX(value)
                .scaleY(value).setDuration(50).start()
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, list: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, list)
        val binding = (viewHolder as DataBindingViewHolder).dataBinding as ItemPayorderBinding
        val payOrderModel = item as PayOrderModel
        binding.setModel(payOrderModel)
        val productName = payOrderModel.productName
        // A null or empty productName leaves tvProductName as setModel or an earlier bind left it.
        if (!productName.isNullOrEmpty()) {
            // A name longer than 13 characters keeps its first 13 plus "...", so a 15-character
            // name becomes 16 characters. A name of exactly 13 is shown whole.
            if (productName.length > 13) {
                val appName = productName.substring(0, 13) + "..."
                binding.tvProductName.text = appName
            } else {
                binding.tvProductName.text = productName
            }
        }
        val name = payOrderModel.businessName
        if (!name.isNullOrEmpty()) {
            // Same rule with a limit of 9: a 12-character business name shows its first 9
            // characters followed by "...".
            if (name.length > 9) {
                val businessName = name.substring(0, 9) + "..."
                binding.tvBusinessName.text = businessName
            } else {
                binding.tvBusinessName.text = name
            }
        }
        // Set again on every bind, replacing the previous listener, so it scales the holder passed
        // to this call.
        binding.layoutRoot.setOnFocusChangeListener { view, hasFocus ->
            onFocusScaleChanged(viewHolder, view, hasFocus)
        }
        // The refund text is shown only for a positive refundMoney and comes from refundPrice.
        // Otherwise it is hidden.
        if (payOrderModel.refundMoney > 0){
            binding.textRefundPrice.visibility = View.VISIBLE
            binding.textRefundPrice.text = payOrderModel.refundPrice
        } else {
            binding.textRefundPrice.visibility = View.GONE
        }
        GlideLoader.loadImage(
            payOrderModel.appIcon,
            binding.ivAppIcon,
            com.lorvirel.widget.R.color.white_10,
            com.lorvirel.widget.R.color.white_10,
            false
        )
        if (payOrderModel.payChannelIcon.isNullOrEmpty()) {
            showPayChannelIcon(binding.ivPaytype, payOrderModel.paySource)
        } else {
            // Made visible first because showPayChannelIcon may have hidden this view during an
            // earlier bind.
            binding.ivPaytype.visibility = View.VISIBLE
            GlideLoader.loadImage(
                payOrderModel.payChannelIcon,
                binding.ivPaytype,
                com.lorvirel.widget.R.color.white_10,
                com.lorvirel.widget.R.color.white_10,
                false
            )
        }
    }
}
