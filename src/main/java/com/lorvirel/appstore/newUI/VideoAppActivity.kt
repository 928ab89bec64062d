package com.lorvirel.appstore.newUI

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.ProgressItemBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.MossOpenConfig
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.passPoint
import com.lorvirel.appstore.viewmodel.BridgeAppViewModel
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

/**
 * Opened from a search result whose video app is not installed: shows the video (long: cover,
 * title, type and text; short: cover and text), downloads and installs the app (extra apkpkgname),
 * then opens the video in it as the extra appOpen (MossOpenConfig JSON) says.
 */
class VideoAppActivity : BaseActivity<BridgeAppViewModel>() {

    private lateinit var binding: ProgressItemBinding
    private var packageName: String? = null
    private var openConfig: MossOpenConfig? = null
    private var downloadManager: IDownloadManager? = null
    private var pendingInfo: DownloadInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_video_app

    override fun getViewModel(): Class<BridgeAppViewModel> = BridgeAppViewModel::class.java

    override fun initView() {
        binding = dataBinding as ProgressItemBinding
        val longVideo = intent.getBooleanExtra("video_model", false)
        val cover = intent.getStringExtra("video_cover")
        binding.contentLayout.visibility = if (longVideo) View.VISIBLE else View.GONE
        binding.actionLayout.visibility = if (longVideo) View.GONE else View.VISIBLE
        if (longVideo) {
            GlideLoader.load(cover, binding.avatarImage, R.color.white_10, R.color.white_10, false)
            binding.tagText.text = intent.getStringExtra("video_title")
            binding.titleText.text = intent.getStringExtra("video_type")
            binding.subtitleText.text = intent.getStringExtra("video_des")
        } else {
            GlideLoader.load(cover, binding.coverImage, R.color.white_10, R.color.white_10, false)
            binding.priceText.text = intent.getStringExtra("video_des")
        }
        binding.sizeText.text = getString(R.string.tip_prepare)
    }

    override fun initData() {
        packageName = intent.getStringExtra("apkpkgname")
        openConfig = try {
            Gson().fromJson(intent.getStringExtra("appOpen"), MossOpenConfig::class.java)
        } catch (e: Exception) {
            null
        }
        downloadManager = AppDownloadHelper.getInstance().internalManager
        downloadManager?.observe(this) { state ->
            if (state.downApp.apkpkgname == packageName) updateState(state.downApp)
        }
        EventBusHolder.get().channel(InstallEvent::class.java).observe(this) { event ->
            if (event is InstallEvent.Install && event.info.apkpkgname == packageName) {
                if (event.installCode == 0) openVideo() else showError(R.string.install_error)
            }
        }
        mViewModel.loading.observe(this) { startDownload(mViewModel.assetSource.value) }
        mViewModel.loadAssetSource(packageName, null, false)
    }

    private fun startDownload(info: DownloadInfo?) {
        if (info == null) {
            showError(R.string.error_not_online)
            return
        }
        // Not enough space: the uninstall suggestion screen takes over the task.
        if (!StorageChecker.hasEnoughStorage(info)) {
            startActivity(Intent(this, RecommendUninstallActivity::class.java).putExtra("downTaskInfo", info))
            finish()
            return
        }
        info.showInstallTip = false
        info.passPoint(pointType, pointChannel, pointTitle)
        val task = downloadManager?.refreshDownloadInfo(info) ?: info
        pendingInfo = task
        down(task, downloadManager, true)
    }

    private fun updateState(info: DownloadInfo) {
        when (info.state) {
            IDownloadManager.MODEL_DOWNLOADING -> {
                binding.progressBar.progress = info.progress
                binding.statusText.text = "${info.progress}%"
                binding.sizeText.text = getString(R.string.iot_downloading_tip)
            }
            IDownloadManager.MODEL_WAIT_INSTALL, IDownloadManager.MODEL_INSTALLING ->
                binding.sizeText.text = getString(R.string.iot_tip_installing)
            IDownloadManager.MODEL_ERROR -> if (info.tipStatus != 1004) showError(R.string.down_error)
        }
    }

    private fun openVideo() {
        openConfig?.let { mossRouter(it.pkgname, it.param, it.openType, it.open, pointType ?: 40) }
        finish()
    }

    /** Shows the message, drops the pending task and closes after 3 s. */
    private fun showError(messageRes: Int) {
        binding.sizeText.text = getString(messageRes)
        pendingInfo?.let { downloadManager?.execute(IDownloadManager.MODEL_DESTROY, it, true) }
        pendingInfo = null
        binding.sizeText.postDelayed({ finish() }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadManager?.removeObservers(this)
        downloadManager = null
    }
}
