/*
 * Shows the user's pay orders in a paged grid, with loading, error and empty states driven through
 * mStatusLayoutManager. loadPage asks PayOrderViewModel for each page, and the view model's
 * resultCode switches the status layout to error (-1) or empty (-2). Clicking an order opens one
 * PayOrderDialog, which is reused while it is still added, carrying a tip text and the order's
 * complaint URL as QR content. onDestroy drops the presenter and the observers tied to this
 * screen.
 */
package com.lorvirel.appstore.pay

import com.lorvirel.appstore.base.getStatusLayoutManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.GridLoadMoreBinding
import com.lorvirel.appstore.json.model.pay.PayOrderModel
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.PayOrderViewModel
import com.lorvirel.appstore.widget.dialog.PayOrderDialog
import com.lorvirel.appstore.widget.presenter.PayOrderPresenter
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R

class PayOrderActivity : BasePagingFragment<PayOrderModel, PayOrderViewModel>() {


    private lateinit var binding: GridLoadMoreBinding

    private var orderPresenter: PayOrderPresenter? = null

    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter is kept in a field so that onDestroy can clear its item binding listener.
        orderPresenter = PayOrderPresenter(R.layout.item_payorder, this)
        return ArrayObjectAdapter(
            orderPresenter
        )
    }

    override fun initData() {
        // Registered before super.initData runs; codes other than -1 and -2 leave the status
        // layout unchanged.
        mViewModel.resultCode.observe(this) {
            when (it) {
                -1 -> {
                    mStatusLayoutManager?.showErrorLayout()
                }
                -2 -> {
                    mStatusLayoutManager?.showEmptyLayout()
                }
            }
        }
        super.initData()
    }

    override fun initView() {
        binding = getDataBinding() as GridLoadMoreBinding
        // Retry shows the loading layout again and reloads the page; the empty state offers no
        // retry.
        mStatusLayoutManager = getStatusLayoutManager(
            binding.gridView,
            R.drawable.ic_payorder_empty,
            getString(R.string.pay_order_empty),
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadPage()
            }, showEmptyRetry = false
        )
        // Starts in the loading state and switches at once to the error layout when no network is
        // connected.
        mStatusLayoutManager?.showLoadingLayout()
        if (!NetworkUtils.isConnected(applicationContext())) {
            mStatusLayoutManager?.showErrorLayout()
        }
        binding.emptyText.text =
            SpUtils.getString(applicationContext, "auth_contact", "")
    }

    override fun loadPage(page: Int, pageSize: Int) {
        // super.loadPage runs first, then the view model fetches the given page and page size.
        super.loadPage(page, pageSize)
        mViewModel.loadPayOrders(page, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
        orderPresenter?.setItemBindingListener(null)
        orderPresenter = null
        mViewModel.dataLiveData.removeObservers(this)
        InstallManager.getInstance().packageStatus.removeObservers(this)
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        val payOrderModel = data as PayOrderModel
        val tag = PayOrderDialog::class.java.simpleName
        val ft = supportFragmentManager.beginTransaction()
        val payOrderDialog: PayOrderDialog
        val existingDialog = supportFragmentManager.findFragmentByTag(tag)
        // An existing dialog is reused only while it is still added, and then it is only shown.
        // Otherwise a new one is built through its declared no-arg constructor, which is made
        // accessible first.
        if (existingDialog != null && existingDialog.isAdded) {
            payOrderDialog = existingDialog as PayOrderDialog
            ft.show(existingDialog)
        } else {
            val constructor = PayOrderDialog::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            payOrderDialog = constructor.newInstance()
        }
        // The transaction goes on the back stack before either branch below commits it.
        ft.addToBackStack(null)
        // The text and QR content are set on every click, so a reused dialog shows the clicked
        // order's URL.
        payOrderDialog.text = getString(R.string.pay_order_dialog_tip)
        payOrderDialog.qrContent = payOrderModel.shopComplaintUrl
        compatShowDialog(false) {
            // A dialog that is already added is shown by committing ft. A new one is added and
            // committed by show, under the same tag used for the lookup above.
            if (payOrderDialog.isAdded) ft.commit() else payOrderDialog.show(ft, tag)
        }
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView {
        return binding.gridView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payorder
    }

    override fun getViewModel(): Class<PayOrderViewModel> {
        return PayOrderViewModel::class.java
    }
}
