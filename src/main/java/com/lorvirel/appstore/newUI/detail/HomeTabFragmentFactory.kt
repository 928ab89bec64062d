package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.appstore.R
import com.lorvirel.appstore.databinding.CreditDrawBaseBinding
import com.lorvirel.appstore.viewmodel.AppViewModel

/**
 * First page of a credit activity: its draws, bound to the hosting activity's AppViewModel.
 */
class HomeTabFragmentFactory : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CreditDrawBaseBinding>(inflater, R.layout.fragment_credit_active_draw, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(this)
        binding.setViewModel(ViewModelProvider(requireActivity()).get(AppViewModel::class.java))
        return binding.root
    }

    companion object {
        fun newInstance() = HomeTabFragmentFactory()
    }
}
