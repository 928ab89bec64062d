/*
 * Runs a bridge screen that downloads and installs one app for a caller, then either opens that
 * app or closes. handleIntent reads the target from intent extras or URI query parameters and
 * branches on installModel. In model 0 it resumes a matching task in the shared download manager,
 * restarts a stored task, or asks BridgeAppViewModel to load data. BridgeAppViewModel's loading
 * signal then runs showAssetInfo or showPackageInfo, and each builds a DownloadInfo and calls
 * down. Download-state updates and event-bus install results move the progress bar, and either
 * showErrorState or a successful install ends the activity.
 */
package com.lorvirel.appstore.cross

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.RoundImageListBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.MossOpenConfig
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.newUI.RecommendUninstallActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.outRouter
import com.lorvirel.appstore.utils.ext.passPoint
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.BridgeAppViewModel
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

/**
 * Clicks on any view that has this activity as its listener simply close the screen.
 */
class BridgeAppActivity : BaseActivity<BridgeAppViewModel>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_bridge_app
    }

    /**
     * Assigned in initView; every UI method here reads it, so it must be set before handleIntent
     * runs from initData.
     */
    private lateinit var binding: RoundImageListBinding
    /**
     * Shared internal manager fetched in initData and nulled in onDestroy, so every later ?. call
     * on it does nothing.
     */
    private var downloadManager: IDownloadManager? = null
    private var installObserver: Observer<DownState>? = null
    /**
     * Drives the slow install crawl: each message whose what equals progressMessage (0) adds one
     * percent and reposts itself.
     */
    private var handler: Handler? = null
    private var progressMessage: Int = 0

    private var routerConfig: RouterConfig? = null
    private var mossConfig: MossOpenConfig? = null

    /**
     * Filters both the download observer and the install events; set by handleIntent and
     * overwritten by showPackageInfo in model 1.
     */
    private var packageName: String? = null
    private var appName: String? = null

    private var assetName: String? = null
    /**
     * Forwarded to loadAssetSource when model 0 has no task to reuse.
     */
    private var bridgeModel: Boolean = false

    override fun prepareBackgroundConfig(): Boolean {
        return false
    }

    /**
     * True only between onResume and onPause; auto-opening the installed app is allowed only while
     * it is true.
     */
    private var resumed = false

    // 安装方式：0 或 1
    private var installModel = 0

    override fun getViewModel(): Class<BridgeAppViewModel>? {
        return BridgeAppViewModel::class.java
    }

    /**
     * Last state pushed by the download observer, for any package; onDestroy writes keepSpecial
     * into its special flag.
     */
    private var downloadInfo: DownloadInfo? = null

    override fun initView() {
        binding = dataBinding as RoundImageListBinding
        // Each message raises progress by one and reposts after 1000 ms while progress is below
        // 99, so the chain stops by itself. For example, starting at 75 it takes 24 messages,
        // about 24 s, to reach 99.
        handler = Handler {
            if (it.what == progressMessage) {
                if (binding.downloadProgress.progress < 99) {
                    val progress = binding.downloadProgress.progress + 1
                    binding.downloadProgress.setProgerss(progress)
                    binding.titleText.text = getString(R.string.iot_tip_installing)
                    it.target.sendEmptyMessageDelayed(progressMessage, 1000)
                }
            }
            false
        }
    }

    private var appKey: String? = null
    private var installTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Subscribed before the download observers and handleIntent, with this activity as
        // lifecycle owner.
        observeInstallEvents()
        downloadManager = AppDownloadHelper.lazyInstance().internalManager
        // Every update is stored in downloadInfo, but only updates for packageName redraw the
        // screen.
        installObserver = Observer { downState ->
            with(this@BridgeAppActivity) {
                downloadInfo = downState.downApp
                if (packageName == downState.downApp.apkpkgname) {
                    updateDownloadState(downState.downApp)
                }
            }
        }
        downloadManager?.observe(this, installObserver!!)
        // installModel is read when loading emits, not when the observer is attached, so a new
        // intent that changes the model also changes which builder runs.
        mViewModel.loading.observe(this) {
            when (installModel) {
                0 -> {
                    showAssetInfo()
                }
                1 -> {
                    showPackageInfo()
                }
            }
        }
        // Runs after all observers are attached, so results of the loads it starts reach them.
        handleIntent(intent)
    }

    /**
     * Task this screen started or resumed; showErrorState destroys it and the low-storage hand-off
     * passes it on.
     */
    private var pendingInfo: DownloadInfo? = null

    /**
     * Builds the model 0 task from the loaded asset source and starts it. A null asset shows the
     * offline error instead.
     */
    private fun showAssetInfo() {
        val downloadInfo = mViewModel.assetSource.value
        if (downloadInfo != null) {
            // If an upgrade entry exists for the package, its diff size, URL and MD5 values and
            // its source MD5 are copied onto the task before download.
            UpgradeListViewModel.instance.findUpgradeInfo(downloadInfo.apkpkgname)?.let {
                downloadInfo.diffSize = it.diffSize
                downloadInfo.diffUrl = it.diffUrl
                downloadInfo.diffMd5 = it.diffMd5
                downloadInfo.sourceMd5 = it.sourceMd5
            }
            // Without a banner, the icon is shown in the badge over a placeholder cover; with a
            // banner, the banner fills the cover and the badge is hidden.
            if (downloadInfo.banner.isNullOrEmpty()) {
                GlideLoader.load(
                    downloadInfo.icon,
                    binding.badgeImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                binding.coverImage.setImageResource(R.drawable.bg_plate_placeholder)
                binding.badgeImage.visibility = View.VISIBLE
            } else {
                GlideLoader.load(
                    downloadInfo.banner,
                    binding.coverImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                binding.badgeImage.visibility = View.GONE
            }
            // Names longer than five characters are cut, e.g. "Calendar" becomes "Calen...".
            if (downloadInfo.appName.length > 5) {
                binding.subtitleText.text = "${downloadInfo.appName.substring(0, 5)}..."
            } else {
                binding.subtitleText.text = downloadInfo.appName
            }
            appName = downloadInfo.appName
            // On low storage the task goes to RecommendUninstallActivity instead. keepSpecial is
            // cleared so onDestroy, which runs after this, writes false into special.
            if (!StorageChecker.hasEnoughStorage(downloadInfo)) {
                val intent = Intent(this, RecommendUninstallActivity::class.java)
                intent.putExtra("downTaskInfo", downloadInfo)
                startActivity(intent)
                finish()
                keepSpecial = false
                return
            }
            downloadInfo.showInstallTip = false
            // An already installed package gets download type 100; otherwise the type from the
            // source is kept.
            if (PackageUtil.isAppInstalled(this, downloadInfo.apkpkgname)) {
                downloadInfo.downloadtype = 100
            }
            downloadInfo.passPoint(pointType, pointChannel, pointTitle)
            // special is true only when the screen was opened with neither a router config nor a
            // moss config.
            downloadInfo.special = routerConfig == null && mossConfig == null

            // The manager's refreshed copy of an existing task wins; the newly built info is used
            // only when the manager returns null or is gone.
            pendingInfo = downloadManager?.refreshDownloadInfo(downloadInfo)?:downloadInfo
            down(pendingInfo!!, downloadManager, true)
        } else {
            showErrorState(showInstallError = false, isOnline = false)
        }
    }

    /**
     * Builds the model 1 task from the fetched app detail, but refuses when the detail is missing,
     * has no package name, or the same or a newer version is installed locally.
     */
    private fun showPackageInfo() {
        val appData = mViewModel.appDetail.value
        if (appData != null) {
            if (appData.packageName.isNullOrEmpty()) {
                showErrorState(showInstallError = false, isOnline = false)
                return
            }
            // The check below treats -1 as "not installed", so any real local version code is
            // compared with the remote one.
            val localVersionCode =
                PackageUtil.getVersionCode(applicationContext(), appData.packageName)
            val remoteVersionCode = appData.versionCode.toInt()
            if (appData.banner.isNullOrEmpty()) {
                GlideLoader.load(
                    appData.apkIcon,
                    binding.badgeImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                binding.coverImage.setImageResource(R.drawable.bg_plate_placeholder)
                binding.badgeImage.visibility = View.VISIBLE
            } else {
                GlideLoader.load(
                    appData.banner,
                    binding.coverImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                binding.badgeImage.visibility = View.GONE
            }
            if (!appData.userIcon.isNullOrEmpty()) {
                GlideLoader.load(
                    appData.userIcon, binding.thumbImage,
                    com.lorvirel.widget.R.color.white_10,
                    com.lorvirel.widget.R.color.white_10,
                    false
                )
                binding.thumbImage.visibility = View.VISIBLE
            } else {
                binding.thumbImage.visibility = View.GONE
            }
            packageName = appData.packageName
            if (appData.label.length > 5) {
                binding.subtitleText.text = "${appData.label.substring(0, 5)}..."
            } else {
                binding.subtitleText.text = appData.label
            }
            // 本地已安装相同或更高版本时禁用下载
            if (localVersionCode != -1 && localVersionCode >= remoteVersionCode) {
                // For example, local 12 against remote 12 shows the installed message and nothing
                // is downloaded; local 11 continues to the download.
                showErrorState(showInstallError = false, isOnline = true,isInstalled = true)
                return
            }
            // Fields are copied from the detail with type 80; size is set only when apkSize is
            // non-empty.
            val downloadInfo = DownloadInfo()
            // Assigned before the storage check, so this same object is what the uninstall screen
            // receives.
            pendingInfo =  downloadInfo
            downloadInfo.apply {
                apkpkgname = appData.packageName
                downloadtype = 80
                fileurl = appData.apkUrl
                apkvercode = appData.versionCode
                apkvername = appData.versionName
                title = appData.label
                appName = appData.label
                md5 = appData.md5
                banner = appData.apkIcon
                if (!appData.apkSize.isNullOrEmpty())
                    size = appData.apkSize.toInt()
                unDecode = false
            }
            if (!StorageChecker.hasEnoughStorage(downloadInfo)) {
                val intent = Intent(this, RecommendUninstallActivity::class.java)
                intent.putExtra("downTaskInfo", pendingInfo)
                startActivity(intent)
                finish()
                keepSpecial = false
                return
            }
            downloadInfo.showInstallTip = false
            if (PackageUtil.isAppInstalled(this, downloadInfo.apkpkgname)) {
                downloadInfo.downloadtype = 100
            }
            downloadInfo.passPoint(pointType, pointChannel, pointTitle)
            // Always false here, unlike the asset path, which depends on the router and moss
            // configs.
            downloadInfo.special = false
            down(
                downloadInfo, downloadManager, true
            )
        } else {
            showErrorState(showInstallError = false, isOnline = false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDownloadState(downloadInfo: DownloadInfo) {
        val tip = getString(R.string.iot_downloading_tip)
        when (downloadInfo.state) {
            IDownloadManager.MODEL_START -> {
                binding.downloadProgress.visibility = View.VISIBLE
                binding.titleText.text = tip
            }
            IDownloadManager.MODEL_DOWNLOADING -> {
                binding.downloadProgress.visibility = View.VISIBLE
                binding.titleText.text = tip
                binding.downloadProgress.setProgerss((downloadInfo.progress * 0.75f).toInt())
            }
            IDownloadManager.MODEL_ERROR -> {
                binding.downloadProgress.visibility = View.GONE
                // Status 1004 only hides the bar: no error text, no task destroy and no auto
                // close.
                if (downloadInfo.tipStatus == 1004) {
                    return
                }
                showErrorState(showInstallError = false)
            }
            IDownloadManager.MODEL_WAIT_INSTALL -> {
                binding.downloadProgress.visibility = View.VISIBLE
                binding.downloadProgress.setProgerss(75)
                binding.titleText.text = getString(R.string.iot_tip_installing)
            }
            IDownloadManager.MODEL_INSTALLING -> {
                binding.downloadProgress.visibility = View.VISIBLE
                // Created once per activity, so repeated installing updates reuse it; each tick
                // adds one and holds at 99. onDestroy cancels it.
                if (installTimer == null) installTimer = CountdownTimer.start(
                    500,
                    24,
                    object : CountdownTimer.TimerCallback {
                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            if (binding.downloadProgress.progress < 99) {
                                binding.downloadProgress.setProgerss(binding.downloadProgress.progress + 1)
                            } else {
                                binding.downloadProgress.setProgerss(99)
                            }
                        }

                        override fun onFinish() {
                        }
                    }
                )
                binding.titleText.text = getString(R.string.iot_tip_installing)
                // Removing first keeps a single self-reposting chain; otherwise each installing
                // update would add another chain and speed up the crawl.
                handler?.removeMessages(progressMessage)
                handler?.sendEmptyMessage(progressMessage)
            }

        }
    }

    /**
     * Handles install results for packageName only. Code 0 stops the crawl, shows completion, may
     * open the app, and then finishes with keepSpecial cleared. Codes 1 and 6 show the install
     * error, and other codes and event types are ignored.
     */
    private fun observeInstallEvents() {
        EventBusHolder.get().channel(InstallEvent::class.java)
            .observe(this) { event ->
                when (event) {
                    is InstallEvent.Install -> {
                        if (packageName != event.info.apkpkgname) return@observe
                        when (event.installCode) {
                            0 -> {
                                handler?.removeCallbacksAndMessages(null)
                                binding.downloadProgress.visibility = View.GONE
                                binding.titleText.text = getString(R.string.install_complete)
                                // Opening needs auto-open enabled and the screen in front. A
                                // router config for another package blocks opening, and the moss
                                // config is then not tried.
                                if (!applicationContext().autoOpenDisabled && resumed) {
                                    if (routerConfig != null) {
                                        if (routerConfig?.packageName == packageName) {
                                            outRouter(routerConfig!!)
                                        }
                                    } else if (mossConfig != null && mossConfig?.pkgname == packageName) {
                                        mossConfig?.let {
                                            mossRouter(
                                                it.pkgname,
                                                it.param,
                                                it.openType,
                                                it.open,
                                                pointType ?: 4
                                            )
                                        }
                                    }
                                }
                                // Cleared before finish so that onDestroy writes false into the
                                // last observed task's special flag.
                                keepSpecial = false
                                finish()
                            }
                            1, 6 -> {
                                showErrorState()
                            }
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Set only when model 0 finds another package installing; cancelled in onDestroy.
     */
    private var timeoutTimer: CountDownTimer? = null

    /**
     * Hides progress, picks the message, destroys the pending task and closes after 3 s. The text
     * is the install error when showInstallError is set, offline when isOnline is false, and
     * otherwise installed or download error.
     */
    private fun showErrorState(showInstallError: Boolean = true, isOnline: Boolean = true,isInstalled: Boolean = false) {
        binding.downloadProgress.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        if (showInstallError) {
            binding.subtitleText.text = getString(R.string.install_error)
        } else {
            if (!isOnline) {
                binding.subtitleText.text = getString(R.string.error_not_online)
            } else {
                if(isInstalled){
                    binding.subtitleText.text = getString(R.string.error_installed)
                }else{
                    binding.subtitleText.text = getString(R.string.down_error)
                }
            }
        }
        // Skipped when no task was started or the manager is already gone.
        pendingInfo?.let {
            downloadManager?.execute(IDownloadManager.MODEL_DESTROY, it, true)
        }
        // Posted on a view so that finish runs on the main thread while the message stays visible
        // for 3000 ms.
        binding.subtitleText.postDelayed({
            finish()
        }, 3000)
    }


    override fun onClick(v: View) {
        finish()
    }

    /**
     * First writes keepSpecial into the last observed task: true unless a low-storage or success
     * path cleared it. Then it detaches observers and stops the handler chain and both timers, so
     * nothing updates a dead screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadInfo?.special = keepSpecial
        downloadInfo = null
        mViewModel.assetSource.removeObservers(this)
        handler?.removeCallbacksAndMessages(null)
        downloadManager?.removeObservers(this)
        downloadManager = null
        installTimer?.cancel()
        timeoutTimer?.cancel()
    }

    /**
     * Starts true; only the low-storage hand-offs and the successful install set it to false.
     */
    private var keepSpecial = true

    private fun onCleanup() {
    }

    /**
     * The same instance reuses its state. routerConfig is replaced on every intent, even by null,
     * but mossConfig survives unless the new intent carries appOpen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Blocks auto-open while another screen is in front.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Reads the target and starts work for installModel. Each string comes from the extra of that
     * name, or from the data URI query parameter when the extra is empty. The whole body runs
     * inside tryCatch.
     */
    private fun handleIntent(intent: Intent?) {
        tryCatch {
            routerConfig = intent?.getParcelableExtra("router")
            installModel = intent?.getIntExtra("bridgeinstallModel", 0)!!
            val appOpen = intent?.getStringExtra("appOpen").let {
                if (TextUtils.isEmpty(it)) {
                    intent?.data?.getQueryParameter("appOpen")
                } else it
            }
            if (!appOpen.isNullOrEmpty()) {
                // Parsed only when appOpen is present; otherwise any earlier mossConfig is kept.
                mossConfig = Gson().fromJson(appOpen, MossOpenConfig::class.java)
            }
            assetName = intent?.getStringExtra("assetName").let {
                if (TextUtils.isEmpty(it)) {
                    intent?.data?.getQueryParameter("assetName")
                } else it
            }
            bridgeModel = intent?.getBooleanExtra("bridgeModel", false) ?: false
            appName = intent?.getStringExtra("appName").let {
                if (TextUtils.isEmpty(it)) {
                    intent?.data?.getQueryParameter("appName")
                } else it
            }
            packageName = intent?.getStringExtra("apkpkgname").let {
                if (TextUtils.isEmpty(it)) {
                    intent?.data?.getQueryParameter("apkpkgname")
                } else it
            }
            appKey = intent?.getStringExtra("appKey").let {
                if (TextUtils.isEmpty(it)) {
                    intent?.data?.getQueryParameter("appKey")
                } else it
            }
            // Model 0 has three outcomes: the manager's current task is this package, so it is
            // redrawn; a stored task for the package is restarted; or nothing exists, so the asset
            // source is loaded and loading then runs showAssetInfo.
            when (installModel) {
                0 -> {
                    // Raw appName extra, not truncated; replaced below when a task supplies a
                    // name.
                    binding.subtitleText.text = intent?.getStringExtra("appName")
                    val currentDownloadInfo =
                        downloadManager?.taskListener?.downloadInfo
                    val refreshDownloadInfo = downloadManager?.getDownloadInfo(packageName!!)
                    if (currentDownloadInfo != null && packageName == currentDownloadInfo.apkpkgname) {
                        // The crawl is stopped unless the current task is already installing, so a
                        // resumed install keeps crawling.
                        if (currentDownloadInfo.state != IDownloadManager.MODEL_INSTALLING)
                            handler?.removeCallbacksAndMessages(null)
                        if (currentDownloadInfo.banner.isNullOrEmpty()) {
                            GlideLoader.load(
                                currentDownloadInfo.icon,
                                binding.badgeImage,
                                com.lorvirel.widget.R.color.white_10,
                                com.lorvirel.widget.R.color.white_10,
                                false
                            )
                            binding.coverImage.setImageResource(R.drawable.bg_plate_placeholder)
                            binding.badgeImage.visibility = View.VISIBLE
                        } else {
                            GlideLoader.load(
                                currentDownloadInfo.banner,
                                binding.coverImage,
                                com.lorvirel.widget.R.color.white_10,
                                com.lorvirel.widget.R.color.white_10,
                                false
                            )
                            binding.badgeImage.visibility = View.GONE
                        }
                        if (currentDownloadInfo.appName.length > 5) {
                            binding.subtitleText.text =
                                "${currentDownloadInfo.appName.substring(0, 5)}..."
                        } else {
                            binding.subtitleText.text = currentDownloadInfo.appName
                        }
                        updateDownloadState(currentDownloadInfo)
                    } else {
                        // Reached when no task is current or the current task belongs to another
                        // package. The last observed task is marked special, and the screen resets
                        // to the prepare text with progress 0.
                        downloadInfo?.special = true
                        onCleanup()
                        binding.titleText.text = getString(R.string.tip_prepare)
                        binding.downloadProgress.setProgerss(0)
                        handler?.removeCallbacksAndMessages(null)
                        // If another package's install is running, that install is checked once
                        // the timer finishes (30000 ms given with 1) through InstallCheckCallback.
                        if (currentDownloadInfo != null && currentDownloadInfo.state == IDownloadManager.MODEL_INSTALLING) {
                            timeoutTimer = CountdownTimer.start(
                                30000L,
                                1,
                                InstallCheckCallback(currentDownloadInfo)
                            )
                        }
                        // A stored task for the package starts at once; without one, the asset
                        // source is loaded with the apkKey extra and bridgeModel.
                        if (refreshDownloadInfo != null) {
                            if (refreshDownloadInfo.banner.isNullOrEmpty()) {
                                GlideLoader.load(
                                    refreshDownloadInfo.icon,
                                    binding.badgeImage,
                                    com.lorvirel.widget.R.color.white_10,
                                    com.lorvirel.widget.R.color.white_10,
                                    false
                                )
                                binding.coverImage.setImageResource(R.drawable.bg_plate_placeholder)
                                binding.badgeImage.visibility = View.VISIBLE
                            } else {
                                GlideLoader.load(
                                    refreshDownloadInfo.banner,
                                    binding.coverImage,
                                    com.lorvirel.widget.R.color.white_10,
                                    com.lorvirel.widget.R.color.white_10,
                                    false
                                )
                                binding.badgeImage.visibility = View.GONE
                            }
                            if (refreshDownloadInfo.appName.length > 5) {
                                binding.subtitleText.text =
                                    "${refreshDownloadInfo.appName.substring(0, 5)}..."
                            } else {
                                binding.subtitleText.text = refreshDownloadInfo.appName
                            }
                            appName = refreshDownloadInfo.appName
                            pendingInfo = refreshDownloadInfo
                            down(refreshDownloadInfo, downloadManager, true)
                        } else {
                            mViewModel.loadAssetSource(
                                packageName,
                                intent?.getStringExtra("apkKey"),
                                bridgeModel
                            )
                        }
                    }
                }

                // Without an appKey nothing is fetched and the screen stays as it is.
                1 -> {
                    if (!appKey.isNullOrEmpty())
                        mViewModel.fetchAppDetail(appKey)
                }
            }
        }
    }

}
