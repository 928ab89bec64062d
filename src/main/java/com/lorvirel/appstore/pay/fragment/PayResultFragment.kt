package com.lorvirel.appstore.pay.fragment

import com.lanbefen.appstore.R

/**
 * Page that PayActivity shows after the pay button (PayEvent 1); PayEvent 2 returns to the pay page.
 */
class PayResultFragment : BaseBindingFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_payagreement
}
