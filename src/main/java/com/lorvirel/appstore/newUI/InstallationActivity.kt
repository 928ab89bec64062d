/*
 * Shows a paged grid of apps to install, with one button that queues every app not already on the
 * device for download and another that goes home. The paging base class fills rowAdapter, and
 * loadPage also asks InstallationViewModel for recommendation data that sets the background and
 * moves focus. Install changes published by InstallManager are matched to grid items by package
 * name and redrawn with a payload. onDestroy detaches these observers.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.HomeButtonsBaseBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.InstallationViewModel
import com.lorvirel.appstore.widget.presenter.InstallationPresenter
import com.lanbefen.appstore.R

class InstallationActivity : BasePagingFragment<App, InstallationViewModel>(),
    View.OnClickListener {

    private lateinit var binding: HomeButtonsBaseBinding
    /**
     * Shared download manager taken from the AppDownloadHelper singleton; onClick queues downloads
     * on it.
     */
    private val downloadManager: IDownloadManager = AppDownloadHelper.getInstance().internalManager

    override fun getViewModel(): Class<InstallationViewModel> = InstallationViewModel::class.java

    override fun getRecyclerView(): VerticalGridView = binding.verticalGridView

    override fun getLayoutId(): Int = R.layout.activity_installation

    // refresh the list item whose package state changed
    private fun observePackageStatus() {
         // Nothing happens while the grid has no children on screen. Otherwise the whole adapter
         // is scanned, and the first item whose apkpkgname equals the changed package gets a
         // one-item change with a payload such as "package_true", after which the observer
         // returns.
         InstallManager.getInstance().packageStatus.observe(this) { model ->
            binding.verticalGridView.apply {
                val start = if (childCount > 0) getChildAdapterPosition(getChildAt(0)) else -1
                val end = if (childCount > 0) getChildAdapterPosition(getChildAt(childCount - 1)) else -1
                if (start == -1 || end == -1) {
                    return@observe
                }
                for (index in start until end + 1) {
                    val adapter = rowAdapter!!
                    val size = adapter.size()
                    for (position in 0 until size) {
                        val app = adapter.get(position) as App
                        if (app.apkpkgname == model.packageName) {
                            adapter.notifyItemRangeChanged(position, 1, "package_" + model.installed)
                            return@observe
                        }
                    }
                }
            }
        }
    }

    override fun createRowAdapter(): ArrayObjectAdapter {
        // Each row is drawn by InstallationPresenter, which is given pointChannel.
        return ArrayObjectAdapter(InstallationPresenter(pointChannel))
    }

    override fun initData() {
        super.initData()
        observePackageStatus()
        // A null recommendation is skipped; otherwise focus moves to secondButton and the model's
        // bgpic becomes the background.
        mViewModel.recommendData.observe(this) { model ->
            model ?: return@observe
            binding.secondButton.requestFocus()
            setBackground(model.bgpic)
        }
    }

    override fun initView() {
        binding = dataBinding as HomeButtonsBaseBinding
        val parent = binding.root
        // The retry callback shows loading again and calls loadPage, which also reloads the
        // recommendation data.
        mStatusLayoutManager = getStatusLayoutManager(
            parent,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadPage()
            }
        )
        mStatusLayoutManager?.showLoadingLayout()
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)

        // firstButton keeps the visibility set in its layout unless the config is enabled and the
        // device is a TV.
        if (AppConfig.isEnabled() && applicationContext().isTv()) {
            binding.firstButton.visibility = View.VISIBLE
        }
    }

    override fun loadPage(page: Int, pageSize: Int) {
        super.loadPage(page, pageSize)
        // Every page load, including a retry, also refreshes the recommendation data that sets
        // background and focus.
        mViewModel.loadRecommendData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_home -> {
                mGoHome = true
                goHome()
            }
            R.id.button_install -> {
                val value = mViewModel.dataLiveData.value
                if (value.isNullOrEmpty()) {
                    return
                }
                for (model in value) {
                    // Apps already installed are skipped; every other app in the current list is
                    // queued, even one queued on an earlier press.
                    val isInstalled = PackageUtil.isAppInstalled(this, model.apkpkgname)
                    if(isInstalled){
                        continue
                    }
                    val downloadInfo = DownloadInfo(model)
                    downloadInfo.pointChannel = pointChannel
                    downloadInfo.pointType = 32
                    // If refreshDownloadInfo returns null, the newly built DownloadInfo is used as
                    // is.
                    val refreshedInfo = downloadManager.refreshDownloadInfo(downloadInfo) ?: downloadInfo
                    // Both branches give MODEL_NEW: a stored state other than MODEL_NEW is
                    // replaced by MODEL_NEW, and a state equal to MODEL_NEW is passed through.
                    // Each queued app therefore starts as a new download.
                    downloadManager.execute(if (refreshedInfo.state != IDownloadManager.MODEL_NEW) IDownloadManager.MODEL_NEW else refreshedInfo.state, refreshedInfo, false)
                }
                // Every row is redrawn so the grid reflects the newly queued downloads.
                rowAdapter?.apply {
                    notifyItemRangeChanged(0, size())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observers on both view-model lists and on InstallManager's shared
        // packageStatus, and passes the grid to lowMemory.
        mViewModel.recommendData.removeObservers(this)
        mViewModel.dataLiveData.removeObservers(this)
        lowMemory(binding.verticalGridView)
        InstallManager.getInstance().packageStatus.removeObservers(this)
    }
}
