/*
 * Shows a paged vertical grid of ranked apps for the rank id given in the intent, with the title
 * supplied by RankListViewModel. The paging base class asks this class for the adapter and grid
 * and for each page load. loadPage forwards the page number and size to the view model together
 * with rankId. A click on a row opens the app detail route for that package.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.ActivityRankListBinding2
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.json.model.RankAppModel
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.RankListViewModel
import com.lorvirel.appstore.widget.presenter.RankListPresenter
import com.lanbefen.appstore.R

class RankListActivity : BasePagingFragment<RankAppModel, RankListViewModel>() {

    private var rankId = 0
    private lateinit var binding: ActivityRankListBinding2
    private var  presenter : RankListPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_rank_list
    }

    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter is kept in a field so onDestroy can release it.
        presenter= RankListPresenter(R.layout.item_rank_list, this)
        return ArrayObjectAdapter(presenter)
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView {
        return binding.verticalGridView
    }

    override fun initData() {
        super.initData()
    }
    override fun initView() {
        binding = dataBinding as ActivityRankListBinding2
        binding.lifecycleOwner = this
        // Retry shows the loading layout again and requests a page through the base class's
        // no-argument loadPage.
        mStatusLayoutManager = getStatusLayoutManager(binding.verticalGridView, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            loadPage()
        })
        mStatusLayoutManager?.showLoadingLayout()

        mViewModel.rankTitle.observe(this) {
            binding.tvTitle.text  = it
        }

    }

    override fun getViewModel(): Class<RankListViewModel> {
        return RankListViewModel::class.java
    }

    override fun loadPage(pageNo: Int, pageSize: Int) {
        super.loadPage(pageNo, pageSize)
        // This call reads rankId, which is why onCreate sets it before super.onCreate.
        mViewModel.loadRankData(rankId, pageNo, pageSize)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The id arrives as a string extra; a missing or non-numeric value becomes 0.
        this.rankId = intent.getStringExtra("rankId")?.toIntOrNull() ?: 0
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
        // Observers registered with this owner are removed on destroy, including those on the
        // install manager's packageStatus.
        mViewModel.rankTitle.removeObservers(this)
        mViewModel.dataLiveData.removeObservers(this)
        InstallManager.getInstance().packageStatus.removeObservers(this)
    }

    override fun onItemClick(viewHolder: DataBindingViewHolder, item: Any) {
        super.onItemClick(viewHolder,item)
        item as RankAppModel
        // Carries the paging screen's pointType and pointTitle along with the package name.
        router("APPDETAIL?apkpkgname=${item.apkpkgname}",
            pointType = pointType,
            pointTitle = pointTitle)
    }
}
