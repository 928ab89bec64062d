package com.lorvirel.appstore.newUI.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.GridPageBinding2
import com.lorvirel.appstore.databinding.ItemCreditCouponBinding
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.credit.CreditCouponModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.CreditCouponViewModel
import com.lorvirel.appstore.widget.dialog.PrizeHandDialog
import com.lanbefen.appstore.R

/**
 * Coupons page of the credit property screen (CreditPropertyActivity), as CreditCouponActivity
 * shows them: a coupon whose prime time the server time has reached is marked lost and opens
 * nothing.
 */
class CreditPropertySecondFragment : Fragment(), ItemBindingListener {
    private lateinit var binding: GridPageBinding2
    private val rowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_coupon, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_coupon, container, false)
        binding.verticalGridView.adapter = ItemBridgeAdapter(rowAdapter)
        binding.noDataTv.setText(R.string.credit_coupon_empty)
        binding.iconImg.setImageResource(R.drawable.ic_empty_coupon)
        val viewModel = ViewModelProvider(this).get(CreditCouponViewModel::class.java)
        viewModel.dataLiveData.observe(viewLifecycleOwner) { list ->
            binding.loadingRoundPb.visibility = View.GONE
            // An empty list shows the empty view in place of the grid.
            binding.layoutPrecursor.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.verticalGridView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            rowAdapter.setItems(list ?: emptyList<CreditCouponModel>(), null)
        }
        viewModel.loadCoupons(LoginManager.instance.currentUser?.userToken)
        return binding.root
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, item: Any, payloads: List<Any>) {
        val itemBinding = holder.binding as ItemCreditCouponBinding
        val data = item as CreditCouponModel
        // The prize is lost once the server time has reached its prime time; 0 never expires.
        val primeStatus = data.primeTime > 0 && Api.getServerTime() >= data.primeTime
        itemBinding.primeBadge.visibility = if (primeStatus) View.VISIBLE else View.GONE
        itemBinding.prizeView.setOnClickListener {
            if (primeStatus) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            // prizeType 1 opens the prize dialog; every other type is routed through mossRouter.
            if (data.prizeType == 1) {
                val dialog = PrizeHandDialog()
                activity.compatShowDialog(false) { dialog.show(parentFragmentManager, PrizeHandDialog::class.java.simpleName) }
                return@setOnClickListener
            }
            tryCatch({
                it.printStackTrace()
                "参数异常".toast()
            }) {
                activity?.mossRouter(data.packageName, data.openParam, data.openType, data.routerStr, 30)
            }
        }
        itemBinding.redirectView.setOnClickListener {
            if (primeStatus) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("channel", "com.lanbefen.appstore")
            intent.putExtra("url", data.redirect)
            startActivity(intent)
        }
    }

    override fun onUnbindViewHolder(holder: DataBindingViewHolder) {
        val itemBinding = holder.binding as ItemCreditCouponBinding
        itemBinding.prizeView.setOnClickListener(null)
        itemBinding.redirectView.setOnClickListener(null)
    }

    companion object {
        fun newInstance() = CreditPropertySecondFragment()
    }
}
