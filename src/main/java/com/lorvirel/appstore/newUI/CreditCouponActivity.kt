/*
 * Shows the current user's credit coupons in a grid and lets each be redeemed or opened as a web
 * page. loadPage ignores page and size and loads the coupon list with the logged-in user's token.
 * For each bound row, onBindViewHolder works out whether the prize is lost, shows or hides the
 * badge, and sets two click listeners. Both listeners are blocked with a toast once the prize is
 * lost. onUnbindViewHolder clears both listeners when a row is recycled.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.view.View

import androidx.leanback.widget.ArrayObjectAdapter

import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.TitleGridBinding2
import com.lorvirel.appstore.databinding.ItemCreditCouponBinding
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.credit.CreditCouponModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.CreditCouponViewModel
import com.lorvirel.appstore.widget.dialog.PrizeHandDialog
import com.lanbefen.appstore.R

class CreditCouponActivity :
    BasePagingFragment<CreditCouponModel, CreditCouponViewModel>(), ItemBindingListener {
    private lateinit var mBinding: TitleGridBinding2
    override fun initView() {
        mBinding = dataBinding as TitleGridBinding2
        mBinding.lifecycleOwner = this
        // The status layout wraps the whole root and uses a coupon-specific empty picture and
        // text. The empty state offers no retry button.
        mStatusLayoutManager =
            getStatusLayoutManager(
                mBinding.root,
                R.drawable.ic_empty_coupon,
                getString(R.string.credit_coupon_empty),
                onRetry = {
                    mStatusLayoutManager?.showLoadingLayout()
                    loadPage()
                },
                showEmptyRetry = false
            )
        mStatusLayoutManager?.showLoadingLayout()
    }
    
    override fun loadPage(page: Int, size: Int) {
        super.loadPage(page, size)
        // Page and size are not forwarded, and the token is null when no user is logged in.
        mViewModel.loadCoupons(LoginManager.instance.currentUser?.userToken)
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun getViewModel() = CreditCouponViewModel::class.java
    override fun getLayoutId() = R.layout.activity_credit_coupon
    
    override fun getRecyclerView() = mBinding.verticalGridView
    
    override fun createRowAdapter(): ArrayObjectAdapter {
        return ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_coupon, this))
    }
    
    override fun onUnbindViewHolder(holder: DataBindingViewHolder) {
        val itemBinding = holder.binding as ItemCreditCouponBinding
        // Clearing the listeners drops the lambdas that captured the old coupon and its prizeLost
        // value.
        itemBinding.prizeView.setOnClickListener(null)
        itemBinding.redirectView.setOnClickListener(null)
    }
    
    override fun onBindViewHolder(
        holder: DataBindingViewHolder,
        data: Any,
        payloads: MutableList<Any>?
    ) {
        val itemCreditCoupon = holder.binding as ItemCreditCouponBinding
        data as CreditCouponModel
        // The prize is lost once the server time has reached its prime time
        val prizeLost =
            data.primeTime > 0 && Api.getServerTime() >= data.primeTime
        // With primeTime 0 the prize is never lost. With primeTime 1000 and server time 1000 it is
        // lost. prizeLost is fixed at bind time, so a row bound just before primeTime stays active
        // until it is bound again.
        if (prizeLost) {
            itemCreditCoupon.primeBadge.visibility = View.VISIBLE
        } else {
            itemCreditCoupon.primeBadge.visibility = View.GONE
        }
        itemCreditCoupon.prizeView.setOnClickListener { _ ->
            
            if (prizeLost) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            
            // Prize type 1 opens PrizeHandDialog, and every other type is routed through
            // mossRouter.
            if (data.prizeType == 1) {
                val tag = PrizeHandDialog::class.java.simpleName
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                var prizeHandDialog = supportFragmentManager.findFragmentByTag(tag)
                // If a dialog with this tag is already added, it is removed in the same
                // transaction and shown again. Otherwise a new instance is built through its
                // declared constructor, with isAccessible set so a non-public constructor still
                // works.
                if (prizeHandDialog == null || !prizeHandDialog.isAdded) {
                    prizeHandDialog =
                        PrizeHandDialog::class.java.getDeclaredConstructor()
                            .apply { isAccessible = true }.newInstance()
                } else {
                    fragmentTransaction.remove(prizeHandDialog)
                }
                // Adding the transaction to the back stack lets Back pop the dialog.
                fragmentTransaction.addToBackStack(null)
                val dialogFragment = prizeHandDialog as PrizeHandDialog
                compatShowDialog(false) {
                    dialogFragment.show(fragmentTransaction, tag)
                }
                return@setOnClickListener
            }
            
            // Any exception thrown by mossRouter is printed and replaced by a fixed toast, so a
            // bad coupon parameter does not crash the screen.
            tryCatch(
                {
                    it.printStackTrace()
                    "参数异常".toast()
                },
                tryBlock = {
                    mossRouter(
                        data.packageName,
                        data.openParam,
                        data.openType,
                        data.routerStr,
                        30
                    )
                })
        }
        itemCreditCoupon.redirectView.setOnClickListener {
            
            if (prizeLost) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            // The web view receives a fixed channel value and the coupon's redirect URL as extras.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("channel", "com.lanbefen.appstore")
            intent.putExtra("url", data.redirect)
            startActivity(intent)
        }
    }
    
}
