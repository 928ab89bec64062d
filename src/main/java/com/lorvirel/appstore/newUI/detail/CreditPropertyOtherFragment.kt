package com.lorvirel.appstore.newUI.detail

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
import com.lorvirel.appstore.databinding.CreditOrderBinding
import com.lorvirel.appstore.databinding.EmptyGridBinding3Base
import com.lorvirel.appstore.json.model.credit.CreditOrderModel
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.viewmodel.PageModel2
import com.lorvirel.appstore.widget.dialog.OrderDetailQrDialogFragment
import com.lanbefen.appstore.R

/**
 * Orders page, shown for every menu entry after the records of the credit property screen
 * (CreditPropertyActivity): the user's orders from the screen's PageModel2; an order's detail
 * button shows its QR code.
 */
class CreditPropertyOtherFragment : Fragment(), ItemBindingListener {
    private lateinit var binding: EmptyGridBinding3Base
    private val rowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_order, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_order, container, false)
        binding.verticalGridView.adapter = ItemBridgeAdapter(rowAdapter)
        binding.tvStatusEmptyContent.text = "暂无订单"
        val model = ViewModelProvider(requireActivity()).get(PageModel2::class.java)
        model.orders.observe(viewLifecycleOwner) { list ->
            binding.procress.visibility = View.GONE
            // An empty list shows the empty view in place of the grid.
            binding.layoutEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.verticalGridView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            rowAdapter.setItems(list ?: emptyList<CreditOrderModel>(), null)
        }
        model.loadOrders()
        return binding.root
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, item: Any, payloads: List<Any>) {
        val order = item as CreditOrderModel
        (holder.binding as CreditOrderBinding).buttonAction.setOnClickListener {
            val dialog = OrderDetailQrDialogFragment()
            dialog.qrContent = order.qrCode
            activity.compatShowDialog(false) { dialog.show(parentFragmentManager, OrderDetailQrDialogFragment::class.java.simpleName) }
        }
    }

    companion object {
        fun newInstance() = CreditPropertyOtherFragment()
    }
}
