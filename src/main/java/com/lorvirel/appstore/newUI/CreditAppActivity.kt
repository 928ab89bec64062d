/*
 * Shows a paged grid of apps for one category type and marks which of them carry credit. loadPage
 * resolves the type from the launching intent and asks AppViewModel.loadCategories for each page.
 * The initData observer waits for creditApps and copies each app's hasCredit onto the category
 * entries with the same package name. A CreditEvent posted on the event bus calls
 * mViewModel.refresh() to reload. Clicking an item routes to the app detail page for its package
 * name.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import androidx.leanback.widget.ArrayObjectAdapter

import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.CreditAppBinding
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.CreditEvent
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.viewmodel.AppViewModel
import com.lorvirel.appstore.widget.presenter.GridPresenter
import com.lanbefen.appstore.R

class CreditAppActivity :
    BasePagingFragment<CategoryModel, AppViewModel>() {

    lateinit var mBinding: CreditAppBinding
    private lateinit var itemPresenter: GridPresenter
    private var type = ""
    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter built for the adapter is also kept in itemPresenter.
        return ArrayObjectAdapter(GridPresenter(R.layout.item_credit_app, this).also {
            itemPresenter = it
        })
    }

    override fun initData() {
        super.initData()
        mViewModel.creditApps.observe(this) {
            // A null or empty creditApps value leaves every category's flag as it was.
            if (it.isNullOrEmpty())
                return@observe
            // Copy the credit flag of the first matching app onto each loaded category
            if (!mViewModel.categories.value.isNullOrEmpty()) {
                // Category objects are changed in place and no new value is posted to categories.
                // For example, if category "a" meets entries [(a, true), (a, false)], it gets
                // true, because the loop breaks at the first match.
                mViewModel.categories.value!!.forEach { category ->
                    for (data in it) {
                        if (category.apkpkgname == data.packageName) {
                            category.hasCredit = data.hasCredit
                            break
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        mBinding = dataBinding as CreditAppBinding
        mBinding.lifecycleOwner = this
        // Retry shows the loading layout again and calls the base loadPage() overload with no
        // arguments, which reaches the override below.
        mStatusLayoutManager = getStatusLayoutManager(mBinding.gridView, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            loadPage()
        })
        mStatusLayoutManager?.showLoadingLayout()
        EventBusHolder.get().channel(CreditEvent::class.java).observe(this) {
            mViewModel.refresh()
        }
    }

    override fun setupPaging() {
        // The page size must be set before super.setupPaging() so that the base paging uses 20 per
        // page.
        setPageSize(20)
        super.setupPaging()
    }

    override fun loadPage(page: Int, size: Int) {
        super.loadPage(page, size)
        // The "type" extra (or, opened by route, the query parameter) is read once and cached; if it
        // is missing or empty every load and retry shows the error layout instead.
        if (type.isEmpty())
            type = intent.getStringExtra("type") ?: intent.data?.getQueryParameter("type") ?: ""
        if (type.isNotEmpty()) {
            mViewModel.loadCategories(type, page, size)
        } else {
            mStatusLayoutManager?.showErrorLayout()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // This drops every observer this owner registered on categories. The creditApps observer
        // is not removed here.
        mViewModel.categories.removeObservers(this)
    }

    override fun getViewModel() = AppViewModel::class.java
    override fun getLayoutId() = R.layout.activity_credit_app

    override fun getRecyclerView() = mBinding.gridView

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        // The cast assumes every grid item is a CategoryModel. The route carries the item's
        // apkpkgname as a query parameter.
        router(
            "APPDETAIL?apkpkgname=${(data as CategoryModel).apkpkgname}",
            pointType, pointTitle = pointTitle
        )
    }
}
