/*
 * Shows paged app search results in a leanback grid and opens an app's detail page when a result
 * is clicked. onCreate copies the keyword, keyword id, report point and channel from the arguments
 * built by newInstance. initView binds the grid and hands a result listener to the view model.
 * loadData searches by keyword id when one is set, otherwise by the plain keyword, and on the
 * first page it reuses results the view model already holds. When no more data comes, a footer
 * item is appended to the adapter.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.base.model.FooterItem
import com.lorvirel.appstore.databinding.SimpleGridBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.widget.search.SearchResultListener
import com.lorvirel.appstore.widget.search.SearchResultPresenter
import com.lanbefen.appstore.R

class SearchAppFragment : BaseViewModelFragment(),BaseOnItemViewClickedListener<Any> {
    private lateinit var binding: SimpleGridBinding
    private var resultPresenter: SearchResultPresenter? = null
    private var listener: SearchResultListener? = null
    private var footerItem: FooterItem? = null
    private var keywordId: String? = null
    private var keyword: String? = null
    /**
     * This defaults to 0, which matches the value newInstance stores when no point is given.
     */
    private var searchPoint: Int? = 0
    private var searchChannel: String? = null
    private var pageIndex = 0
    /**
     * This is passed to search as its own argument alongside the page index and pageSize, and
     * nothing here changes it.
     */
    private var pageSize2 = 1

    companion object {
        fun newInstance(keyword: String?, keywordId: String?, point: Int?, channel: String?) = SearchAppFragment().apply {
            arguments = Bundle().apply {
                putString("keyword", keyword)
                putString("keywordId", keywordId)
                // A null point is stored as 0, because a Bundle int cannot hold null.
                putInt("search_point", point ?: 0)
                putString("search_channel", channel)
            }
        }
    }
    /**
     * A non-empty keyword id takes precedence over the keyword text in loadData and also sets the
     * id flag passed to search.
     */
    private fun hasKeyword(): Boolean {
        return !this.keywordId.isNullOrEmpty()
    }

    override fun getDataLiveData(): MutableLiveData<List<Any>> = mViewModel.dataLiveData
    override fun getRecyclerView(): RecyclerView = binding.gridView

    override fun createRowAdapter(): ArrayObjectAdapter {
        resultPresenter = SearchResultPresenter((this))
        return ArrayObjectAdapter(resultPresenter)
    }

    override fun initData() {
        // This is set to 3 before super.initData() runs; loadData passes this value as the page
        // size of each search.
        pageSize = 3
        super.initData()
        resetLoadMoreState()
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        binding = dataBinding as SimpleGridBinding
        listener = SearchResultListener()
        binding.gridView.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED

        mViewModel.setResultListener(listener)
    }

    override fun onNoMoreData() {
        super.onNoMoreData()
        // 添加一个脚布局
        if (footerItem == null) {
            // The same FooterItem instance is reused while the view lives; onDestroyView drops it,
            // so a new view builds a fresh one.
            footerItem = FooterItem()
        }
        arrayObjectAdapter?.add(footerItem)
        adapter?.notifyItemInserted(pageRowCount + 1)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.keyword = arguments?.getString("keyword")
        this.keywordId = arguments?.getString("keywordId")
        this.searchPoint = arguments?.getInt("search_point", 0)
        this.searchChannel = arguments?.getString("search_channel")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.footerItem = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_app
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        // The click is reported first, then the detail route opens with the app's package name,
        // the report point and the channel, falling back to the default channel when none was
        // given.
        val app = item as App
        ReportManager.getInstance().reportApp(app)

        activity?.run {
            router("APPDETAIL?apkpkgname=${app.apkpkgname}", searchPoint,
                searchChannel ?: PointConstants.defaultChannel())
        }
    }

    override fun loadData(page: Int, pageCount: Int) {
        super.loadData(page, pageCount)
        pageIndex = page
        // For example, keywordId "k1" with keyword "music" searches "k1" with the id flag true;
        // with an empty id, "music" is searched with the flag false; with neither, no request is
        // made.
        val keyword = if (hasKeyword()) this.keywordId else this.keyword
        if (keyword.isNullOrEmpty()) {
            return
        }
        // On the first page, results the view model already holds are refreshed with pageCount
        // instead of sending the search again.
        if (pageIndex == 0) {
            val value = mViewModel.appResultData.value
            if (!value.isNullOrEmpty()) { // 已经拿到数据了，不继续执行搜索请求
                mViewModel.refresh(pageCount)
                return
            }
        }
        mViewModel.search(keyword!!, pageSize2, pageIndex, this.pageSize, hasKeyword())
    }
}
