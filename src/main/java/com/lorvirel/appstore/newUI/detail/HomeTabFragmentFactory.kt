package com.lorvirel.appstore.newUI.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.appstore.R
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.databinding.CreditDrawBaseBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.credit.CreditDrawModel
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.newUI.CreditActiveActivity
import com.lorvirel.appstore.newUI.CreditDetailActivity
import com.lorvirel.appstore.newUI.CreditPropertyActivity
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.viewmodel.AppViewModel
import com.lorvirel.appstore.widget.dialog.CreditPrizeDialog

/**
 * First page of a credit activity: its draws, bound to the hosting activity's AppViewModel. A card
 * draws once (signed in) and the result shows in CreditPrizeDialog; without draw chances its
 * confirm leads to the activity's apps page.
 */
class HomeTabFragmentFactory : Fragment(), ItemClickListener<CreditDrawModel> {
    private lateinit var viewModel: AppViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CreditDrawBaseBinding>(inflater, R.layout.fragment_credit_active_draw, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(this)
        binding.setViewModel(viewModel)
        binding.btnCreditRule.setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("channel", "com.lanbefen.appstore")
                putExtra("url", GlobalConfig.CREDIT_RULE)
            })
        }
        // My prizes are the exchange records of my assets.
        binding.btnPrize.setOnClickListener {
            startActivity(Intent(requireContext(), CreditPropertyActivity::class.java).putExtra("selectedPosition", 2))
        }
        binding.btnCreditDetail.setOnClickListener {
            startActivity(Intent(requireContext(), CreditDetailActivity::class.java))
        }
        viewModel.prizeResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Shown once: a page built again does not show it again.
            viewModel.prizeResult.value = null
            val dialog = CreditPrizeDialog()
            dialog.prizeModel = result
            dialog.setOnConfirmClickListener { code ->
                // Codes 20 and 22: no draw chance yet, the apps page gives some.
                if (code == 20 || code == 22) (activity as? CreditActiveActivity)?.switchTo(1)
            }
            dialog.setOnCancelClickListener { }
            activity.compatShowDialog(false) { dialog.show(parentFragmentManager, CreditPrizeDialog::class.java.simpleName) }
        }
        return binding.root
    }

    override fun itemClick(holder: DataBindingViewHolder, data: CreditDrawModel, position: Int) {
        if (!isLogin()) {
            login(activity)
            return
        }
        viewModel.draw(data)
    }

    companion object {
        fun newInstance() = HomeTabFragmentFactory()
    }
}
