package com.lorvirel.appstore.pay.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.viewmodel.PayViewModel

/**
 * Base of the payment fragments: inflates layoutId through data binding and shares the hosting
 * activity's PayViewModel, then runs initView and initData.
 */
abstract class BaseBindingFragment : Fragment() {
    abstract val layoutId: Int
    lateinit var dataBinding: ViewDataBinding
    lateinit var mViewModel: PayViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(requireActivity()).get(PayViewModel::class.java)
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}
}
