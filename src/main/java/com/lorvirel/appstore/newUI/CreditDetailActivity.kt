/*
 * Shows the user's credit history as a paged vertical list, with a header that shows the current
 * credit total and any credits due to expire next. initView binds the layout, sets up the loading
 * and empty states, and wires the rule and expiry buttons. initData observes the shared credit
 * total and restyles the header whenever a usable value arrives. The paging base calls loadPage,
 * which passes each page request, at 30 rows per page, to the view model. onDestroy removes both
 * observers, because the credit total lives on a singleton that outlives this screen.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.CreditDetailBaseBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.credit.CreditDetailModel
import com.lorvirel.appstore.utils.ext.getResColor
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.CreditDetailViewModel
import com.lanbefen.appstore.R

class CreditDetailActivity : BasePagingFragment<CreditDetailModel, CreditDetailViewModel>() {
    private lateinit var mBinding: CreditDetailBaseBinding
    override fun getLayoutId() = R.layout.activity_credit_detail
    override fun getViewModel() = CreditDetailViewModel::class.java

    override fun initData() {
        super.initData()
        UpgradeListViewModel.getInstance().creditTotal.observe(this) {
            // Null or non-positive totals leave the header exactly as it was, so the line is never
            // cleared to show zero.
            if (it == null) return@observe
            if (it.credits <= 0) return@observe
            // The text is cleared, then two styled segments are written in order: the amount with
            // a trailing space at size 32, then the label at size 21.
            mBinding.textCredit.text = ""
            mBinding.textCredit.spanedable("${it.credits} ")
                .color(getResColor(com.lorvirel.widget.R.color.color_FF990A))
                .absoluteSize(32, true)
                .commit()
            mBinding.textCredit.spanedable(getString(R.string.credit))
                .color(getResColor(com.lorvirel.widget.R.color.white_70))
                .absoluteSize(21, true)
                .commit()

            // The expiry line only ever becomes visible here; a later total with no expiring
            // credits does not hide it again.
            if (it.nextExpireCredits > 0) {
                mBinding.textExpireCredit.text = String.format(getString(R.string.expire_credit),it.nextExpireCredits)
                mBinding.textExpireCredit.visibility = View.VISIBLE
            }

        }
    }

    override fun initView() {
        mBinding = dataBinding as CreditDetailBaseBinding
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(mViewModel)
        // Supplies the credit-specific empty icon and message, and hides the retry button on the
        // empty state. Retry shows the loading layout again and reloads through the base loadPage.
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.root,
            R.drawable.ic_credit_empty,
            getString(R.string.credit_detail_empty),
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadPage()
            },
            showEmptyRetry = false
        )
        // Loading stays visible until the paging base replaces it with the list or the empty
        // state.
        mStatusLayoutManager?.showLoadingLayout()
        mBinding.btnCreditRule.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("channel","com.lanbefen.appstore")
            intent.putExtra("url",GlobalConfig.CREDIT_RULE)
            startActivity(intent)
        }

        // The focus request is posted so it runs after the view is attached and laid out, which
        // gives the rule button the initial focus.
        mBinding.btnCreditRule.run {
            post {
                requestFocus()
            }
        }

        mBinding.textExpireCredit.setOnClickListener {
            startIntent(CreditCommodityActivity::class.java)
        }
    }

    override fun createRowAdapter(): ArrayObjectAdapter {
        return ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_detail))
    }

    override fun setupPaging() {
        // The page size must be set before super.setupPaging so the base pages in blocks of 30.
        setPageSize(30)
        super.setupPaging()
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView = mBinding.recyclerCommon

    protected override fun loadPage(page: Int, pageSize: Int) {
        super.loadPage(page, pageSize)
        lastPage = page
        mViewModel.loadData(page, pageSize)
    }

    private var lastPage = 0

    protected override fun onDestroy() {
        super.onDestroy()
        mViewModel.dataList.removeObservers(this)
        // creditTotal belongs to a process-wide instance, so its observer must be removed
        // explicitly.
        UpgradeListViewModel.getInstance().creditTotal.removeObservers(this)

    }

}
