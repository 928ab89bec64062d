/*
 * Lists authorized apps as ConsumerAuthModel items in a paged leanback grid, loading 20 per page
 * through AuthorizeViewModel. Clicking an item stores its adapter index and opens
 * AuthorizeRelieveActivity with the model as a Serializable extra. When an AuthorizeRelieveEvent
 * later arrives on the event bus, the row at the stored index is removed, and the empty layout
 * appears once no rows remain. The event carries no index, so the removal depends on
 * selectedPosition having been set by the click that opened the detail screen.
 */
package com.lorvirel.appstore.newUI

import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.lifecycle.Observer
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.base.getStatusLayoutManager
import com.lorvirel.appstore.databinding.AuthorizeManagerBinding
import com.lorvirel.appstore.json.model.ConsumerAuthModel
import com.lorvirel.appstore.utils.eventBus.event.AuthorizeRelieveEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.viewmodel.AuthorizeViewModel
import com.lorvirel.appstore.widget.presenter.AuthorizeAppPresenter
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import java.io.Serializable

class AuthorizeManagerActivity : BasePagingFragment<ConsumerAuthModel, AuthorizeViewModel>() {

    lateinit var mBinding: AuthorizeManagerBinding
    private lateinit var adapterPresenter: AuthorizeAppPresenter

    /**
     * 选择的列表项的索引位置
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int = R.layout.activity_authorize_manager

    override fun getViewModel(): Class<AuthorizeViewModel> = AuthorizeViewModel::class.java

    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter is given this screen as well as the item layout, and it is stored here
        // because the base class requests the row adapter through this method.
        adapterPresenter = AuthorizeAppPresenter(R.layout.item_authorize_app, this)
        return ArrayObjectAdapter(adapterPresenter)
    }

    override fun initView() {
        mBinding = dataBinding as AuthorizeManagerBinding
        mBinding.lifecycleOwner = this

        val recyclerView = mBinding.gridView

        mStatusLayoutManager = getStatusLayoutManager(
            recyclerView,
            R.drawable.ic_empty_auth,
            getString(R.string.authorize_empty),
            showEmptyRetry = false
        )
        // The loading layout shows first and is replaced at once by the error layout when there is
        // no network at startup.
        mStatusLayoutManager?.showLoadingLayout()
        if (!NetworkUtils.isNetworkConnected(applicationContext())) {
            mStatusLayoutManager?.showErrorLayout()
        }

        //接收授权解绑事件
        EventBusHolder.get().channel(AuthorizeRelieveEvent::class.java)
            .observe(
                this, Observer {
                    // Only successful events are handled; the success toast is shown even when the
                    // event carries no data.
                    if (it.isScuss) {
                        //判断是否主动解绑事件，是，更新列表
                        if (it.data != null) {
                            // The bound check uses the size of the view model's list, not the
                            // adapter's. For example, with 5 loaded items and selectedPosition 4,
                            // adapter index 4 is removed, while -1 means no row was clicked.
                            val authModelList = mViewModel.authList().value!!
                            var size = authModelList.size
                            if (selectedPosition != -1 && selectedPosition < size) {
                                //移除适配器列表数据
                                rowAdapter?.removeItems(selectedPosition, 1)

                                //判断集合，如果为空时，显示空提示页
                                if (rowAdapter?.size() == 0) {
                                    mStatusLayoutManager?.showEmptyLayout()
                                }
                            }
                        }
                        getString(R.string.authorize_relieve_sucess).toast()
                    }
                })
    }

    override fun setupPaging() {
        // The page size is set before the base setup runs, so the base class pages by 20.
        setPageSize(20)
        super.setupPaging()
    }

    override fun loadPage(page: Int, size: Int) {
        // The base class handles the page first, then the view model fetches the same page and
        // size.
        super.loadPage(page, size)
        mViewModel.loadAuthList(page, size)
    }

    override fun getRecyclerView(): VerticalLoadMoreGridView = mBinding.gridView

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        // indexOf returns -1 when the item is not in the adapter, and the event handler then skips
        // the removal.
        var authModel = data as ConsumerAuthModel
        //获取列表适配器当前位置
        selectedPosition = rowAdapter!!.indexOf(data)
        val intent = Intent(this, AuthorizeRelieveActivity::class.java).apply {
            // The key "AuthModel" must match the one AuthorizeRelieveActivity reads.
            putExtra("AuthModel", data as Serializable)
        }
        startActivity(intent)
    }
}
