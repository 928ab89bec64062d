package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lanbefen.appstore.R

/**
 * Orders page, shown for every menu entry after the records of the credit property screen (CreditPropertyActivity).
 */
class CreditPropertyOtherFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_credit_order, container, false).root

    companion object {
        fun newInstance() = CreditPropertyOtherFragment()
    }
}
