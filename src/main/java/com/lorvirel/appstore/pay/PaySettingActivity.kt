/*
 * Binds the auto-renew settings layout and forwards focus changes on its two buttons to separate
 * handlers.
 */
package com.lorvirel.appstore.pay

import android.view.View
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.AutoRenewBindingBase
import com.lanbefen.appstore.R

class PaySettingActivity : BaseActivity2() {
    private lateinit var binding:AutoRenewBindingBase

    override fun initView() {
        (getDataBinding() as AutoRenewBindingBase).also { binding = it }.apply {
            btnAutoRenew.setOnFocusChangeListener { v, hasFocus ->
                onFirstFocusChanged(v,hasFocus)
            }

            btnSecretFree.setOnFocusChangeListener { v, hasFocus ->
                onSecondFocusChanged(v,hasFocus)
            }
        }
    }

    private fun onFirstFocusChanged(v: View?, hasFocus: Boolean) {

    }

    private fun onSecondFocusChanged(v: View?, hasFocus: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.activity_paysetting
}
