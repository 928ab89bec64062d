package com.lorvirel.appstore.cross

import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.VideoPlayerBindingBase
import com.lorvirel.appstore.viewmodel.CommunityListViewModel
import com.lorvirel.appstore.widget.video.VideoViewModel
import com.lanbefen.appstore.R

/**
 * Bridge screen (router action BRIDGEVIDEO) that plays one community video full screen: the asset
 * assetId of community cricle_id, again from the start at its end when replay is 1.
 */
class BridgeVideoActivity : BaseActivity<CommunityListViewModel>() {
    private lateinit var mBinding: VideoPlayerBindingBase

    override fun getLayoutId() = R.layout.activity_bridge_video

    override fun getViewModel() = CommunityListViewModel::class.java

    override fun prepareBackgroundConfig() = false

    override fun initView() {
        mBinding = dataBinding as VideoPlayerBindingBase
        mBinding.videoPlayer.registerLifecycle(lifecycle)
    }

    override fun initData() {
        val assetId = intent.data?.getQueryParameter("assetId")
        mBinding.videoPlayer.loop = intent.data?.getQueryParameter("replay") == "1"
        mViewModel.assetSourceList.observe(this) { list ->
            val asset = list.firstOrNull { it.id == assetId } ?: return@observe
            // The community's videos carry no play address; the asset query gives it, as for the list players.
            ViewModelProvider(this).get(VideoViewModel::class.java).getAssetData(asset.id) {
                asset.playUrl = it?.playUrl
                mBinding.videoPlayer.prepareDataSource(asset)
            }
        }
        intent.data?.getQueryParameter("cricle_id")?.toIntOrNull()?.let { mViewModel.loadCommunityData(it) }
    }
}
