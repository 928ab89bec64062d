/*
 * Shows a single-app card that reads a package name from an intent, loads that app's details
 * through the view model, then starts or resumes its download and install while drawing progress
 * on one bar. initData registers the install-event, download-state and asset observers before
 * parseIntent starts the load, and handleAssetInfo decides whether to follow an active task,
 * resume an old one or queue a new one. Download-state events are filtered by apkPkgName and
 * mapped onto the bar: downloading fills 0–70, installing ticks one percent per second toward 99,
 * and success sets 100 and finishes. Null assets, failed installs and errors switch to retry or
 * error layouts.
 */
package com.lorvirel.appstore.cross

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AppCardBinding2
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.newUI.RecommendUninstallActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.passPoint
import com.lorvirel.appstore.utils.ext.sendBroadcast
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.DradelorAppViewModel
import com.lanbefen.appstore.R

class DradelorAppActivity : BaseActivity<DradelorAppViewModel>() {

    private var appName: String? = null
    /**
     * Key for filtering download-state and install events; stays null or empty when the intent
     * carries no package, in which case no load starts.
     */
    private var apkPkgName: String? = null

    private lateinit var binding: AppCardBinding2
    /**
     * Assigned from every download-state event before the package check, so it can hold another
     * app's info; handleAssetInfo clears its special flag.
     */
    private var downloadInfo: DownloadInfo? = null
    private var downloadManager: IDownloadManager? = null
    private var observer: Observer<DownState>? = null
    private var handler: Handler? = null
    /**
     * Message code shared by the tick callback and updateDownloadState.
     */
    private var progressMessageWhat = 0

    override fun getLayoutId(): Int = R.layout.activity_dradelor_app
    override fun getViewModel(): Class<DradelorAppViewModel> = DradelorAppViewModel::class.java
    override fun prepareBackgroundConfig(): Boolean = false

    override fun getPointParam(intent: Intent?) {
        super.getPointParam(intent)
        // Set after super so it replaces any value the base class chose; handleAssetInfo passes it
        // to passPoint.
        pointType = 42
    }

    override fun initData() {
        observeInstallEvents()
        downloadManager = AppDownloadHelper.getInstance().internalManager
        observer = Observer { state ->
            handleDownState(state)
        }
        downloadManager?.observe(this, observer!!)
        mViewModel.assetSource.observe(this) {
            handleAssetInfo(it)
        }
        // Runs last so the observers above are already attached when loadAssetInfo delivers its
        // result.
        parseIntent(intent)
    }

    override fun initView() {
        binding = dataBinding as AppCardBinding2
        // While installing, the progress bar advances by one percent per second until 99%
        handler = Handler(Handler.Callback { msg ->
            when (msg.what) {
                progressMessageWhat -> {
                    if (binding.progressBar.progress < 99) {
                        binding.progressBar.progress++
                        binding.sizeView.text = "${binding.progressBar.progress}%"
                        // Each tick re-posts itself, so the chain ends only when progress reaches
                        // 99; from 70 that takes 29 ticks, about 29 seconds.
                        msg.target.sendEmptyMessageDelayed(progressMessageWhat, 1000)
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            false
        })
        binding.actionButton.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appName = null
        apkPkgName = null
        downloadInfo = null
        mViewModel.assetSource.removeObservers(this)
        // Drops any pending progress tick so none fires after destruction.
        handler?.removeCallbacksAndMessages(null)
        downloadManager?.removeObservers(this)
        downloadManager = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reuses this screen for a new package; the observers from initData stay attached.
        parseIntent(intent)
    }

    /**
     * Extras win over URI query parameters, which are read only when the extra is null or empty;
     * apkKey comes only from extras.
     */
    private fun parseIntent(intent: Intent?) {
        tryCatch {
            appName = intent?.getStringExtra("appName")
            if (TextUtils.isEmpty(appName)) {
                appName = intent?.data?.getQueryParameter("appName")
            }
            apkPkgName = intent?.getStringExtra("apkpkgname")
            if (TextUtils.isEmpty(apkPkgName)) {
                apkPkgName = intent?.data?.getQueryParameter("apkpkgname")
            }
            if (TextUtils.isEmpty(apkPkgName)) {
                // Without a package the error layout shows and nothing is loaded.
                showErrorLayout()
                return@tryCatch
            }
            val apkKey = intent?.getStringExtra("apkKey")
            mViewModel.loadAssetInfo(apkPkgName, apkKey)
        }
    }

    /**
     * Used when the asset lookup returns null: broadcasts the package, then reveals rootLayout and
     * focuses actionButton, whose click finishes the activity.
     */
    private fun showRetryState() {
        sendBroadcast(apkPkgName, 404)
        binding.rootLayout.visibility = View.VISIBLE
        binding.actionButton.requestFocus()
    }

    /**
     * Picks one path in order: follow the task the manager is running for this package, resume a
     * stored task for it, leave for RecommendUninstallActivity when storage is short, or queue a
     * fresh download.
     */
    private fun handleAssetInfo(downloadInfo: DownloadInfo?) {
        if (downloadInfo == null) {
            showRetryState()
            return
        }
        binding.rootLayout.visibility = View.GONE
        binding.priceView.visibility = View.VISIBLE
        binding.sizeView.visibility = View.VISIBLE
        binding.iconView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.sizeView.visibility = View.VISIBLE
        binding.subtitleView.visibility = View.GONE

        val upgradeInfo =
            UpgradeListViewModel.getInstance()
                .findUpgradeInfo(downloadInfo.apkpkgname)
        // Copies the diff fields of a matching upgrade entry onto the loaded info before it is
        // queued.
        if (upgradeInfo != null) {
            downloadInfo.diffSize = upgradeInfo.diffSize
            downloadInfo.diffUrl = upgradeInfo.diffUrl
            downloadInfo.diffMd5 = upgradeInfo.diffMd5
            downloadInfo.sourceMd5 = upgradeInfo.sourceMd5
        }
        ImageLoader.load(binding.iconView, downloadInfo.icon)
        appName = downloadInfo.appName
        binding.titleView.text = appName
        val taskInfo = downloadManager?.taskListener?.downloadInfo
        // The assertion holds because parseIntent loads only when apkPkgName is non-empty.
        val oldTaskInfo = downloadManager?.getDownloadInfo(apkPkgName!!)
        // The app is the one currently being handled by the download manager
        if (taskInfo != null && apkPkgName == taskInfo.apkpkgname) {
            ImageLoader.load(binding.iconView, taskInfo.icon)
            binding.titleView.text = taskInfo.appName
            // Only views are refreshed; progress keeps coming from state events, and the tick
            // chain is kept only while installing.
            if (taskInfo.state != IDownloadManager.MODEL_INSTALLING) {
                handler?.removeCallbacksAndMessages(null)
            }
            return
        }
        this.downloadInfo?.special = false
        showDownloadViews()
        binding.progressBar.progress = 0
        handler?.removeCallbacksAndMessages(null)
        // A stored task is resumed directly, skipping the storage and installed-app checks below.
        if (oldTaskInfo != null) {
            ImageLoader.load(binding.iconView, oldTaskInfo.icon)
            binding.titleView.text = oldTaskInfo.appName
            down(oldTaskInfo, downloadManager, true)
            return
        }
        // With too little space the info is handed to RecommendUninstallActivity and this screen
        // closes.
        if (!StorageChecker.hasEnoughStorage(downloadInfo)) {
            val intent = Intent(this, RecommendUninstallActivity::class.java)
            intent.putExtra("downTaskInfo", downloadInfo)
            startActivity(intent)
            finish()
            return
        }
        downloadInfo.showInstallTip = false
        if (PackageUtil.isAppInstalled(this, downloadInfo.apkpkgname)) {
            downloadInfo.downloadtype = 100
        }
        downloadInfo.passPoint(this.pointType, this.pointChannel, this.pointTitle)
        // Falls back to the loaded info when no manager is present; active is cleared on whichever
        // object is passed to down.
        val task = downloadManager?.refreshDownloadInfo(downloadInfo) ?: downloadInfo
        task.active = false
        down(task, downloadManager, true)
    }

    private fun observeInstallEvents() {
        EventBusHolder.get().channel(InstallEvent::class.java).observe(this) { event ->
            handleInstallEvent(event)
        }
    }

    private fun handleInstallEvent(event: InstallEvent?) {
        when (event) {
            is InstallEvent.Install -> {
                // Only non-receiver events for this package count, and of their codes only 1 and 6
                // switch to the error layout.
                if (event.isReceiver) {
                    return
                }
                if (apkPkgName != event.info.apkpkgname) {
                    return
                }
                when (event.installCode) {
                    1, 6 -> {
                        showErrorLayout()
                    }
                }
            }
            else -> {}
        }
    }

    private fun showErrorLayout() {
        binding.rootLayout.visibility = View.GONE
        binding.priceView.visibility = View.GONE
        binding.sizeView.visibility = View.GONE
        binding.subtitleView.visibility = View.VISIBLE
    }

    private fun handleDownState(downState: DownState) {
        downloadInfo = downState.downApp
        // Events for other packages stop here, after downloadInfo has already been overwritten.
        if (apkPkgName != downState.downApp.apkpkgname) {
            return
        }
        updateDownloadState(downState.downApp)
    }

    // Downloading fills the progress bar up to 70%, installing covers the rest
    @SuppressLint("SetTextI18n")
    private fun updateDownloadState(downApp: DownloadInfo) {
        when (downApp.state) {
            IDownloadManager.MODEL_START -> {
            }
            IDownloadManager.MODEL_DOWNLOADING -> {
                // Download progress is scaled into the first 70 percent, for example 50 becomes
                // 35.
                binding.progressBar.progress = (downApp.progress * 0.7f).toInt()
                binding.sizeView.visibility = View.VISIBLE
                binding.sizeView.text = "${binding.progressBar.progress}%"
            }
            IDownloadManager.MODEL_ERROR -> {
                // Errors with tipStatus 1004 leave the views unchanged; every other error shows
                // the error layout.
                if (downApp.tipStatus == 1004) {
                } else {
                    showErrorLayout()
                }
            }
            IDownloadManager.MODEL_WAIT_INSTALL -> {
                binding.progressBar.progress = 70
            }
            IDownloadManager.MODEL_INSTALLING -> {
                binding.progressBar.progress = 70
                // Clearing pending ticks first keeps a single chain, so repeated INSTALLING events
                // do not stack ticks and speed the bar up.
                handler?.removeMessages(progressMessageWhat)
                handler?.sendEmptyMessage(progressMessageWhat)
            }
            IDownloadManager.MODEL_INSTALL_SUCCESS -> {
                // The toast joins appName with a string resource; appName may still be null if no
                // asset was loaded.
                binding.progressBar.progress = 100
                (appName + getString(R.string.dradelor_add_sucess)).toast()
                finish()
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Unlike showErrorLayout, this keeps sizeView and priceView visible and hides subtitleView.
     */
    private fun showDownloadViews() {
        binding.rootLayout.visibility = View.GONE
        binding.priceView.visibility = View.VISIBLE
        binding.sizeView.visibility = View.VISIBLE
        binding.subtitleView.visibility = View.GONE
    }
}
