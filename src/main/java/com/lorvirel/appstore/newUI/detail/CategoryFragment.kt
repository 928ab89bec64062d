/*
 * Shows the apps of one category as a paged grid, identified by the code and name that newInstance
 * stores in the fragment arguments and onCreate reads back. initView binds the layout, sets up the
 * status layout with a retry action, and hands the content and ad presenters to the view model. A
 * scroll listener reports to the view model whether the grid is moving. The paging base class
 * calls loadData, which maps page numbers and asks the view model for category apps.
 * getDataLiveData gives the base class the view model's item list, and the total count fills the
 * "共N项" label.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.PagingFragment
import com.lorvirel.appstore.base.initStatusLayoutManager
import com.lorvirel.appstore.databinding.AppCountBinding
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.newUI.AppCategoryActivity
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.CategoryViewModel
import com.lorvirel.appstore.widget.presenter.CategoryContentPresenter
import com.lorvirel.appstore.widget.presenter.RowPresenterSelector
import com.lorvirel.common.ext.logE
import com.lanbefen.appstore.R

class CategoryFragment : PagingFragment<Any, CategoryViewModel>() {

    private var binding: AppCountBinding? = null

    private var contentPresenter: CategoryContentPresenter? = null
    private var adPresenter: BindingPresenter? = null

    private var categoryCode: String? = null
    private var categoryName: String? = null

    private var loadingPresenter: RowPresenterSelector? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    @SuppressLint("SetTextI18n")
    private fun setItemCountText(integer: Int?) {
        binding?.emptyText?.text = "共${integer}项"
    }

    override fun getDataLiveData(): MutableLiveData<MutableList<Any>> = mViewModel.getDataList()

    override fun createRowAdapter(): ArrayObjectAdapter {
        // The selector is kept in a field and serves as the presenter selector for every row in
        // the adapter.
        loadingPresenter = RowPresenterSelector()
        return ArrayObjectAdapter(loadingPresenter)
    }

    override fun initData() {
        // The start page comes from the view model and is handed to the base class before the base
        // class's own initData runs.
        setStartPage(mViewModel.getStartPage())
        super.initData()
        resetLoadMoreState()

        // Observing with viewLifecycleOwner means label updates stop once the view is destroyed.
        mViewModel.getTotalCount().observe(viewLifecycleOwner) { setItemCountText(it) }
    }

    override fun initView() {
        binding = dataBinding as AppCountBinding
        binding?.apply {
            setItemModel(this@CategoryFragment)
            // Retry shows the loading layout and reloads page 0; a page-0 load also clears the
            // page-shift flag in loadData.
            this@CategoryFragment.initStatusLayoutManager(gridView,
                onRetry = {
                    mStatusLayoutManager?.showLoadingLayout()
                    loadData(0, pageSize)
                },
                showLoading = false)
        }

        contentPresenter = CategoryContentPresenter(R.layout.item_category_content_normal, this)

        binding?.gridView?.apply {
            // The aligned strategy keeps the focused item at the aligned position while the grid
            // scrolls under D-pad focus.
            this.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        }

        // The presenters were assigned on the lines just above, so the non-null assertions hold
        // here.
        mViewModel.setContentPresenter(contentPresenter!!)

        adPresenter = BindingPresenter(R.layout.item_category_ad_view)
        mViewModel.setAdPresenter(adPresenter!!)

        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every state other than idle, such as dragging or settling, is reported as
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The RecyclerView has stopped scrolling
                    mViewModel.setScrolling(false)
                } else {
                    // The RecyclerView is scrolling
                    mViewModel.setScrolling(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }

        binding?.gridView?.addOnScrollListener(scrollListener!!)
    }

    override fun getLayoutId(): Int = R.layout.fragment_category

    override fun getViewModel(): Class<CategoryViewModel> = CategoryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written in newInstance.
        categoryCode = arguments?.getString("classid")
        categoryName = arguments?.getString("categoryName")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView {
        // The binding is set in initView, so calling this before initView throws.
        return binding!!.gridView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Install-status observers registered against this view's lifecycle owner are removed
        // together with the view.
        contentPresenter = null
        InstallManager.getInstance().packageStatus.removeObservers(viewLifecycleOwner)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadData(page: Int, pageSize: Int) {
        super.loadData(page, pageSize)

        // A page-0 load always starts unshifted. When the view model marks pages as shifted, its
        // start page is subtracted: with start page 3, page 5 is requested as page 2.
        if (page == 0) {
            mViewModel.setPageShifted(false)
        }
        var newPage = page
        if (mViewModel.isPageShifted()) {
            newPage -= mViewModel.getStartPage()
        }

        // Without a category code no request is made, and the error layout is shown instead.
        if (categoryCode.isNullOrEmpty()) {
            logE("loadData", "categoryCode is null")
            mStatusLayoutManager?.showErrorLayout()
        } else {
            // The request always asks for 32 items, whatever pageSize was passed, and uses the
            // category name as its label.
            mViewModel.loadCategoryApps(categoryCode!!, newPage, size = 32, label = categoryName)
        }
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)

        // Grid items are treated as CategoryModel, and their package name builds the detail route.
        // The route code is 11, and the point channel is read from the host AppCategoryActivity.
        val categoryModel = data as CategoryModel
        activity?.router(
            "APPDETAIL?apkpkgname=${categoryModel.apkpkgname}", 11,
            pointChannel = (activity as AppCategoryActivity).pointChannel, pointTitle = categoryName)
    }

    companion object {
        /**
         * New instance
         *
         * @param categoryCode 分类code
         * @param categoryName 分类名称
         */
        fun newInstance(categoryCode: String, categoryName: String): CategoryFragment {
            // The code and name are stored as arguments so that onCreate can read them back when
            // the fragment is created.
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putString("classid", categoryCode)
            bundle.putString("categoryName", categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
