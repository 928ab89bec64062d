package com.lorvirel.appstore.pay.fragment

import com.lanbefen.appstore.R

/**
 * Login page of the pay screen, shown while no user is logged in; PayActivity moves on to the pay
 * page on a login event.
 */
class PayLoginFragment : BaseBindingFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_paylogin
}
