/*
 * Shows a paged grid of apps for one category. The name and id are read from the "name" and "type"
 * extras, or from the deep-link query parameters, before super.onCreate runs. createRowAdapter,
 * getRecyclerView and loadPage override the paging base: loadPage checks the id and forwards page
 * and pageSize to the view model's loadCategoryData. Clicking an item routes to that app's detail
 * page. onDestroy drops the presenter and removes this owner's observers.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.ActivitySpecialCategoryBinding2
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.CategoryViewModel
import com.lorvirel.appstore.widget.presenter.CategoryContentPresenter2
import com.lanbefen.appstore.R

/**
 * 专题分类界面
 */
class SpecialCategoryActivity : BasePagingFragment<Any, CategoryViewModel>() {
    private var categoryName: String? = null
    private var categoryId: String? = null
    private lateinit var mBinding: ActivitySpecialCategoryBinding2

    private var itemPresenter: CategoryContentPresenter2? = null


    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter is kept in itemPresenter so onDestroy can release it.
        return ArrayObjectAdapter(CategoryContentPresenter2(R.layout.item_category_content, this).also {
            itemPresenter = it
        })
    }

    override fun getLayoutId() = R.layout.activity_special_category

    override fun getViewModel() = CategoryViewModel::class.java

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        mBinding = dataBinding as ActivitySpecialCategoryBinding2
        mBinding.lifecycleOwner = this
        // The status layout wraps the grid, and retry shows loading before calling loadPage again.
        mStatusLayoutManager = this@SpecialCategoryActivity.getStatusLayoutManager(mBinding.verticalGridView, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            loadPage()
        })
        mStatusLayoutManager?.showLoadingLayout()
        mBinding.tvTitle.text = categoryName
    }

    override fun loadPage(page: Int, pageSize: Int) {
        super.loadPage(page, pageSize)
        // A null or empty id shows a toast and closes the screen without loading. super.loadPage
        // has already run by this point.
        if (categoryId.isNullOrEmpty()) {
            "分类id错误，请联系运营".toast()
            finish()
            return
        }
        // categoryId is non-null here because of the check above.
        mViewModel.loadCategoryData(categoryId!!, page, pageSize, categoryName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Intent extras take precedence; query parameters are read only when the extra is absent.
        categoryName = intent.getStringExtra("name")
        if (categoryName == null) categoryName = intent.data?.getQueryParameter("name")
        categoryId = intent.getStringExtra("type")
        if (categoryId == null) categoryId = intent.data?.getQueryParameter("type")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        itemPresenter = null
        // Removes the observers registered with this owner on the data list and on the install
        // status.
        mViewModel.getDataList().removeObservers(this)
        InstallManager.getInstance().packageStatus.removeObservers(this)
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        // Every clicked item is cast to CategoryModel, and any other type throws
        // ClassCastException. For example, package x gives "APPDETAIL?apkpkgname=x".
        val url = "APPDETAIL?apkpkgname=${(data as CategoryModel).apkpkgname}"
        // Falls back to the default channel when pointChannel is null.
        router(url, 12, pointChannel ?: PointConstants.defaultChannel(), categoryName)
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView {
        return mBinding.verticalGridView
    }
}
