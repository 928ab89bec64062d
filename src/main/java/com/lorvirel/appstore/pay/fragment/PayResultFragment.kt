package com.lorvirel.appstore.pay.fragment

import android.view.View
import com.lorvirel.appstore.databinding.ScrollDetailBinding
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.PayEvent
import com.lanbefen.appstore.R

/**
 * Page that PayActivity shows after the pay page's agreement button (PayEvent 1): the pay
 * agreement text from PayViewModel. Its button posts PayEvent 2, which returns to the pay page.
 */
class PayResultFragment : BaseBindingFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_payagreement

    private lateinit var mBinding: ScrollDetailBinding

    override fun initView() {
        mBinding = dataBinding as ScrollDetailBinding
        mBinding.retryButton.setOnClickListener {
            EventBusHolder.get().channel(PayEvent::class.java).value = PayEvent(2)
        }
        mBinding.retryButton.requestFocus()
    }

    override fun initData() {
        mViewModel.agreeText.observe(viewLifecycleOwner) {
            mBinding.loadingBar.visibility = View.GONE
            mBinding.contentText.text = it
        }
        mViewModel.loadAgreeText()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mBinding.retryButton.requestFocus()
        }
    }
}
