/*
 * Shows a paged vertical grid of community assets with list video playback for one community id
 * taken from the launching intent. onCreate binds the shared VideoViewModel before the base class
 * runs. initView sets up the grid and the loading state, and initData resolves the id, observes
 * the asset list and loads data. Each asset list is copied into VideoViewModel, which setupPaging
 * registers as PageListPlayManager's data provider. The lifecycle callbacks pause, resume and
 * release that shared player.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.KeyEvent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.TabVerticalGridView
import androidx.lifecycle.Observer
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.TabGridBinding
import com.lorvirel.appstore.json.model.video.CommunityAssetModel
import com.lorvirel.appstore.utils.ext.injectViewModel
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.CommunityListViewModel
import com.lorvirel.appstore.widget.presenter.CommunityPresenterSelector
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.VideoViewModel
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector
import com.lorvirel.appstore.widget.video.list.PageListPlayManager
import com.lorvirel.widget.span.CenterAlignImageSpan
import com.lanbefen.appstore.R

class CommunityActivity : BasePagingFragment<CommunityAssetModel, CommunityListViewModel>() {
    private lateinit var mBinding: TabGridBinding
    private lateinit var presenterSelector: CommunityPresenterSelector

    lateinit var mVideoViewModel: VideoViewModel
    private var communityId = -1

    /**
     * 播放列表变化时
     */
    private val onAssetSourceChanged = Observer<List<AssetModel>?> { list ->
        mBinding.tvTitle.text = mViewModel.communityName
        // Forwards each new list to the video view model that PageListPlayManager uses as its data
        // provider, so playback follows the loaded assets.
        mVideoViewModel.assetSourceList.value = list
    }

    override fun getLayoutId(): Int = R.layout.activity_community

    override fun getViewModel(): Class<CommunityListViewModel> = CommunityListViewModel::class.java

    override fun createRowAdapter(): ArrayObjectAdapter {
        // Reads playDetector when the adapter is built, so the detector created in setupPaging
        // must already exist.
        presenterSelector = CommunityPresenterSelector(mVideoViewModel.playDetector, this)
        return ArrayObjectAdapter(presenterSelector)
    }

    override fun getData() {
        super.getData()
        // Loads only for a resolved id; -1 and -2 are the markers initData uses for an invalid or
        // absent id.
        if (communityId > -1) {
            mViewModel.loadCommunityData(communityId)
        }
    }

    override fun initData() {
        super.initData()

        mBinding.verticalGridView.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)


        //初始化
        communityId = intent.data?.getQueryParameter("communityId")?.let { it.toIntOrNull() ?: -1 } ?: -2
        if (communityId == -2) {
            communityId = intent.getIntExtra("communityId", -1)
        }

        // Both an invalid query value and a missing extra end here, so the page closes with a
        // toast instead of loading.
        if (communityId == -1) {
            "参数错误，请联系运营".toast()
            finish()
            return
        }
        mViewModel
            .assetSourceList
            .observe(
                this@CommunityActivity,
                onAssetSourceChanged
            )
        getData()
    }

    override fun initView() {
        mBinding = getDataBinding() as TabGridBinding
        mBinding.setActivity(this)
        mStatusLayoutManager = getStatusLayoutManager(mBinding.verticalGridView, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            getData()
        })
        mStatusLayoutManager?.showLoadingLayout()

        val tip = getString(R.string.community_tip)
        SpannableStringBuilder(tip).apply {
            // Icons replace the single characters at index 2 and 8 of the tip text, so the string
            // must be at least nine characters long.
            setSpan(CenterAlignImageSpan(this@CommunityActivity, R.drawable.ic_right, 3), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(CenterAlignImageSpan(this@CommunityActivity, R.drawable.ic_back, 3), 8, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.tvTip.append(this)
        }
    }

    override fun getRecyclerView(): TabVerticalGridView = mBinding.verticalGridView


    override fun setupPaging() {
        PageListPlayManager.getInstance()
            .setDataProvider(mVideoViewModel)
        // The detector is created before super.setupPaging and registered after it, and
        // createRowAdapter hands this same instance to the presenter selector.
        mVideoViewModel.playDetector = PageListPlayDetector(this, mBinding.verticalGridView)
        super.setupPaging()
        mVideoViewModel.playDetector!!.registerAdapter()

        // 状态为 5 时滚动到下一项（最后一项除外）
        PageListPlayManager.getInstance().playStatusBlock { lastPosition, status ->
            if (status != 5
                || lastPosition == -1
                || lastPosition == PageListPlayManager.getInstance().assetCount() - 1
                ) return@playStatusBlock
            // Example: with assetCount 10, status 5 at position 4 scrolls to 5, while at position
            // 9 nothing happens.
            mBinding.verticalGridView.smoothScrollToPosition(lastPosition + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because createRowAdapter and setupPaging dereference
        // mVideoViewModel without a null check.
        injectViewModel("videoViewModel", VideoViewModel::class.java).apply {
            mVideoViewModel = this
        }
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        val position = mBinding.verticalGridView.selectedPosition
        val focusPosition = PageListPlayManager.getInstance().currentPosition

        // -1 means the player manager holds no current item. If the grid selection has moved away
        // from that item, the scroll back is posted so it runs after layout; otherwise the
        // detector resumes playback in place.
        if (focusPosition == -1) return
        if (position == focusPosition) {
            mVideoViewModel.playDetector?.onResume()
        } else {
            mBinding.verticalGridView.post {
                mBinding.verticalGridView.smoothScrollToPosition(focusPosition)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoViewModel.playDetector?.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Releases the player on every stop, and onResume relies on currentPosition to bring
        // playback back.
        PageListPlayManager.getInstance().recyclePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        lowMemory(recyclerView)
        PageListPlayManager.getInstance().apply {
            recyclePlayer()
            // Clearing the status callback drops the lambda that holds this page's grid, since
            // PageListPlayManager comes from getInstance and is not tied to this page.
            playStatusBlock(null)
            reset()
        }
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        Intent(this, SharedPlayActivity::class.java).apply {
            // The detail player receives the grid's selected position, not an index taken from the
            // clicked data.
            putExtra("position", mBinding.verticalGridView.selectedPosition)
            startActivity(this)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handled = super.dispatchKeyEvent(event)
        // 右键按下且已被处理时关闭页面
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && handled) {
            finish()
            return true
        }
        return handled
    }
}
