/*
 * Shows a one-app card for the package named by the "apkpkgname" intent extra or URI query, and
 * drives that app's download and install. parseIntent rebinds a download that is running or stored
 * for the package, starting the stored one, or else asks BridgeCloudViewModel to load the app's
 * data, which bindAppInfo draws once loading emits. The second button passes that data through
 * startDownload to the download manager. DownState and InstallEvent updates, filtered by
 * apkPackageName, move the progress bar until the install ends and the page finishes. onDestroy
 * writes specialFlag into the last seen download and releases observers, messages and the timer.
 */
package com.lorvirel.appstore.cross

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AppCardBinding3
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.hasEnoughStorage
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.newUI.RecommendUninstallActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.outRouter
import com.lorvirel.appstore.utils.ext.passPoint
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.BridgeCloudViewModel
import com.lorvirel.common.ext.log
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

/**
 * Relies on the base class to call initView before initData, since the handler and mBinding made
 * in initView are used by parseIntent and the observers that initData sets up.
 */
class BridgeCloudActivity : BaseActivity<BridgeCloudViewModel>() {
    private lateinit var mBinding: AppCardBinding3
    /**
     * Package this page is bound to; download states and install events for any other package are
     * ignored.
     */
    private var apkPackageName: String? = null
    /**
     * Parsed from the "appOpen" JSON and opened after a successful install, but only when its
     * packageName equals apkPackageName.
     */
    private var routerConfig: RouterConfig? = null
    private var appOpen: String? = null
    private var appName: String? = null
    /**
     * Handler for the simulated install progress: each progressMessageWhat message adds one point
     * and reposts itself a second later.
     */
    private var handler: Handler? = null
    private val progressMessageWhat = 0
    private var downloadManager: IDownloadManager? = null
    private val downStateObserver: Observer<DownState>
    private var resumed = false
    /**
     * Both observers are registered before parseIntent, which may start a stored download at once,
     * so states from that download are handled too.
     */
    override fun initData() {
        // 全局安装监听
        observeInstallEvents()
        downloadManager = AppDownloadHelper.getInstance().downloadManager
        downloadManager?.observe(this, downStateObserver)
        // loading only signals that loadAssetSource is done; bindAppInfo reads the result from
        // assetSource and shows an error when it is null.
        getMViewModel().loading.observe(this, {
            bindAppInfo()
        })
        parseIntent(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding = getDataBinding() as AppCardBinding3
        // Starting from 75 after the download phase, the bar reaches 99 after 24 messages, about
        // 24 seconds, then the chain stops because nothing is re-sent. The callback returns false,
        // so the message is not marked as handled.
        handler = Handler { message: Message ->
            if (message.what == progressMessageWhat) {
                if (mBinding.progressDownload.progress < 99) {
                    mBinding.progressDownload.setProgerss(mBinding.progressDownload.progress + 1)
                    mBinding.textOne.text = getString(R.string.iot_tip_installing)
                    // message.target is this same handler, so the next tick is queued on it and is
                    // cleared by removeCallbacksAndMessages(null).
                    message.target.sendEmptyMessageDelayed(progressMessageWhat, 1000)
                }
            }
            false
        }
        //关闭
        mBinding.buttonFirst.setOnClickListener {
            this@BridgeCloudActivity.finish()
        }
        mBinding.buttonSecond.setOnClickListener {
            startDownload()
        }
    }

    /**
     * Closes the page early when the process is flagged as background or the requested package is
     * already installed; finish() does not stop this method, so super.onCreate still runs
     * afterward as the platform requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            if (applicationContext().isBackgroundProcess) {
                finish()
            }
            var pkgName: String? = intent?.getStringExtra("apkpkgname")
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = intent?.data?.getQueryParameter("apkpkgname")
            }
            if (PackageUtil.isAppInstalled(applicationContext(), pkgName)) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        // assetSource is null until the view model has loaded the app, so a press before that is
        // reported as not online and the page closes.
        var app = getMViewModel().assetSource.value
        if (app == null) {
            showErrorAndFinish(false, isOnline = false)
            return
        }

        //进行更新判断
        val upgradeInfo = UpgradeListViewModel.getInstance().findUpgradeInfo(app.apkpkgname)
        if (upgradeInfo != null) {
            app.diffSize = upgradeInfo.diffSize
            app.diffUrl = upgradeInfo.diffUrl
            app.diffMd5 = upgradeInfo.diffMd5
            app.sourceMd5 = upgradeInfo.sourceMd5
        }

        // 检查磁盘空间是否足够
        if (!app.hasEnoughStorage()) {
            val intent =
                Intent(this, RecommendUninstallActivity::class.java)
            intent.putExtra("downTaskInfo", app)
            startActivity(intent)
            specialFlag = false
            finish()
            return
        }

        app.showInstallTip=false
        if(PackageUtil.isAppInstalled(this,app.apkpkgname)){
            app.downloadtype=100
        }

        app.passPoint(getPointType(), getPointChannel(), getPointTitle(),)
        //下载应用
        app.special = false
        appName = app.appName
        // Reuses the manager's existing record for this app when it returns one, and keeps the
        // local object when it returns null.
        app = downloadManager?.refreshDownloadInfo(app) ?: app
        // Kept so showErrorAndFinish can destroy this task if the download or install later fails.
        pendingDownload = app
        down(app, downloadManager,true)
        // Swaps the card with buttons for the progress layout that bindDownloadInfo also uses.
        mBinding.layoutRound.visibility = View.GONE
        mBinding.layoutConstraint.visibility = View.VISIBLE
    }


    /**
     * Fills the pre-download card from the loaded app data; it differs from bindDownloadInfo only
     * in showing layoutRound, hiding layoutConstraint and moving focus to the download button.
     */
    private fun bindAppInfo() {
        val value = getMViewModel().assetSource.value
        if (value == null) {
            showErrorAndFinish(false, isOnline = true)
            return
        }
        mBinding.layoutBottom.setBackgroundResource(R.color.black_80)
        mBinding.layoutRound.visibility = View.VISIBLE
        mBinding.layoutConstraint.visibility = View.GONE
        //1 收费 0 免费
        if (value.paid == 1) {
            if (value.appClassification == 1) {
                mBinding.textSix.visibility = View.VISIBLE
                mBinding.textSeven.visibility = View.VISIBLE
            } else {
                mBinding.textSix.visibility = View.GONE
                mBinding.textSeven.visibility = View.GONE
            }
        } else {
            mBinding.textSix.visibility = View.GONE
            mBinding.textSeven.visibility = View.GONE
        }
        //设置版号
        if (!TextUtils.isEmpty(value.sarftRecordNumber)) {
            mBinding.textFour.text = value.sarftRecordNumber
        } else {
            mBinding.textFour.text = ""
        }

        //设置背景/icon
        if (!TextUtils.isEmpty(value.banner)) {
            GlideLoader.load(
                value.banner,
                mBinding.imageOne,
                R.color.white_10,
                R.color.white_10,
                false
            )
            GlideLoader.load(
                value.banner,
                mBinding.imageTwo,
                R.color.white_10,
                R.color.white_10,
                false
            )
            mBinding.imageThree.visibility = View.GONE
            mBinding.imageFour.visibility = View.GONE
        } else {
            GlideLoader.load(
                value.icon,
                mBinding.imageThree,
                R.color.white_10,
                R.color.white_10,
                false
            )
            GlideLoader.load(
                value.icon,
                mBinding.imageFour,
                R.color.white_10,
                R.color.white_10,
                false
            )
            mBinding.imageThree.visibility = View.VISIBLE
            mBinding.imageFour.visibility = View.VISIBLE
            mBinding.imageOne.setImageResource(R.drawable.bg_plate_placeholder)
            mBinding.imageTwo.setImageResource(R.drawable.bg_plate_placeholder)
        }
        //设置应用名，超过6个字截断
        val appName = value.appName
        // Names longer than six characters are cut, so a nine-character name like "ABCDEFGHI"
        // shows as "ABCDEF...".
        if (appName.length > 6) {
            val shortName = appName.substring(0, 6) + "..."
            mBinding.textThree.text = shortName
            mBinding.textTwo.text = shortName
        } else {
            mBinding.textThree.text = appName
            mBinding.textTwo.text = appName
        }
        mBinding.buttonSecond.requestFocus()
    }

    /**
     * Updated by every DownState, whatever its package, so it holds the last download the manager
     * reported.
     */
    private var currentDownload: DownloadInfo? = null
    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    /**
     * Shared by initData and onNewIntent, so a new intent for another package rebinds this page;
     * the extra is checked first, then the URI query.
     */
    private fun parseIntent(intent: Intent?) {
        tryCatch {
            appOpen = intent?.getStringExtra("appOpen")
            if (TextUtils.isEmpty(appOpen)) {
                appOpen = intent?.data?.getQueryParameter("appOpen")
            }
            try {
                // A missing or malformed "appOpen" leaves routerConfig at its earlier value, so no
                // route or a stale one is used after install.
                routerConfig = Gson().fromJson(appOpen, RouterConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            apkPackageName = intent?.getStringExtra("apkpkgname")
            if (TextUtils.isEmpty(apkPackageName)) {
                apkPackageName = intent?.data?.getQueryParameter("apkpkgname")
            }
            val downloading = downloadManager?.taskListener?.downloadInfo
            val download = downloadManager?.getDownloadInfo(apkPackageName!!)
            // A running task for this package only rebinds the UI; the download is not started
            // again.
            if (downloading != null && apkPackageName == downloading.apkpkgname) { // 当前安装中
                appName = downloading.appName
                bindDownloadInfo(downloading)
            } else {
                // Switching away from a running task marks the last reported download as special
                // and drops pending fake-progress ticks from the earlier package.
                currentDownload?.special = true
                if (handler != null) {
                    handler!!.removeCallbacksAndMessages(null)
                }
                // A stored task is shown on the progress layout and restarted right away, skipping
                // the card and the server query.
                if (download != null) { // 立刻下载
                    appName = download.appName
                    bindDownloadInfo(download)
                    down(download, downloadManager,true)
                } else { // 调用接口查询
                    getMViewModel().loadAssetSource(apkPackageName!!)
                }
            }
        }
    }

    /**
     * 使用下载信息
     */
    private fun bindDownloadInfo(value: DownloadInfo) {
        mBinding.layoutBottom.setBackgroundResource(R.color.black_80)
        mBinding.layoutRound.visibility = View.GONE
        mBinding.layoutConstraint.visibility = View.VISIBLE
        //1 收费 0 免费
        if (value.paid == 1) {
            if (value.appClassification == 1) {
                mBinding.textSix.visibility = View.VISIBLE
                mBinding.textSeven.visibility = View.VISIBLE
            } else {
                mBinding.textSix.visibility = View.GONE
                mBinding.textSeven.visibility = View.GONE
            }
        } else {
            mBinding.textSix.visibility = View.GONE
            mBinding.textSeven.visibility = View.GONE
        }
        //设置版号
        if (!TextUtils.isEmpty(value.sarftRecordNumber)) {
            mBinding.textFour.text = value.sarftRecordNumber
        } else {
            mBinding.textFour.text = ""
        }

        //设置背景/icon
        if (!TextUtils.isEmpty(value.banner)) {
            GlideLoader.load(
                value.banner,
                mBinding.imageOne,
                R.color.white_10,
                R.color.white_10,
                false
            )
            GlideLoader.load(
                value.banner,
                mBinding.imageTwo,
                R.color.white_10,
                R.color.white_10,
                false
            )
            mBinding.imageThree.visibility = View.GONE
            mBinding.imageFour.visibility = View.GONE
        } else {
            GlideLoader.load(
                value.icon,
                mBinding.imageThree,
                R.color.white_10,
                R.color.white_10,
                false
            )
            GlideLoader.load(
                value.icon,
                mBinding.imageFour,
                R.color.white_10,
                R.color.white_10,
                false
            )
            mBinding.imageThree.visibility = View.VISIBLE
            mBinding.imageFour.visibility = View.VISIBLE
            mBinding.imageOne.setImageResource(R.drawable.bg_plate_placeholder)
            mBinding.imageTwo.setImageResource(R.drawable.bg_plate_placeholder)
        }
        //设置应用名，超过6个字截断
        val appName = value.appName
        if (appName.length > 6) {
            val shortName = appName.substring(0, 6) + "..."
            mBinding.textThree.text = shortName
            mBinding.textTwo.text = shortName
        } else {
            mBinding.textThree.text = appName
            mBinding.textTwo.text = appName
        }
    }

    /**
     * Timer made on the first MODEL_INSTALLING state and reused for later ones; onDestroy cancels
     * it.
     */
    private var progressTimer: CountDownTimer? = null
    private var pendingDownload: DownloadInfo? = null
    @SuppressLint("SetTextI18n")
    private fun updateDownloadState(info: DownloadInfo) {
        val tip = getString(R.string.iot_downloading_tip)
        when (info.state) {
            IDownloadManager.MODEL_START -> {
                // 下载开始
                mBinding.progressDownload.visibility = View.VISIBLE
                mBinding.textOne.text = tip
            }
            IDownloadManager.MODEL_DOWNLOADING -> {
                // 下载中
                mBinding.progressDownload.visibility = View.VISIBLE
                mBinding.textOne.text = tip
                // Download progress is scaled by 0.75, so 60 percent downloaded shows as 45 and a
                // finished download as 75.
                mBinding.progressDownload.setProgerss((info.progress * 0.75f).toInt())
            }
            IDownloadManager.MODEL_ERROR -> {
                mBinding.progressDownload.visibility = View.GONE
                // A failed state with tipStatus 1004 only hides the bar and keeps the page open;
                // any other failure shows an error and closes.
                if (info.tipStatus == 1004) return
                showErrorAndFinish(false)
            }
            IDownloadManager.MODEL_WAIT_INSTALL -> {
                // 等待安装界面
                mBinding.progressDownload.visibility = View.VISIBLE
                mBinding.progressDownload.setProgerss(75)
                mBinding.textOne.text = getString(R.string.iot_tip_installing)
            }
            IDownloadManager.MODEL_INSTALLING -> {
                // 等待安装界面
                mBinding.progressDownload.visibility = View.VISIBLE
                if (progressTimer == null) {
                    progressTimer = CountdownTimer.start(500, 24,
                        object : CountdownTimer.TimerCallback {
                            @SuppressLint("SetTextI18n")
                            override fun onTick(millisUntilFinished: Long) {
                                // Each tick adds one point up to 99, so the bar never shows 100
                                // before the install event reports success.
                                if (mBinding.progressDownload.progress < 99) {
                                    mBinding.progressDownload.setProgerss(mBinding.progressDownload.progress + 1)
                                } else {
                                    mBinding.progressDownload.setProgerss(99)
                                }
                            }

                            override fun onFinish() {
                            }
                        })
                }
                mBinding.textOne.text = getString(R.string.iot_tip_installing)

                // 提前预判一定的进度
                if (handler?.hasMessages(progressMessageWhat) == false) {
                    handler?.sendEmptyMessage(progressMessageWhat)
                }
            }
            else -> {}
        }
    }

    /**
     * 观察是否完成安装
     */
    private fun observeInstallEvents() {

        EventBusHolder.get().channel(InstallEvent::class.java)
            .observe(this, {
                onInstallEvent(it)
            })

    }

    /**
     * Ignores events for other packages; code 0 means completion, 1 and 6 take the error path, and
     * other codes change nothing.
     */
    private fun onInstallEvent(event: InstallEvent) {
        when (event) {
            is InstallEvent.Install -> {
                if (apkPackageName != event.info.apkpkgname) return
                when (event.installCode) {
                    0 -> {
                        // Stops the simulated progress before the completion text is shown.
                        handler?.removeCallbacksAndMessages(null)
                        mBinding.progressDownload.visibility = View.GONE
                        mBinding.textOne.text = getString(R.string.install_complete)
                        // In every success branch specialFlag is cleared before finish, so
                        // onDestroy writes false into the tracked download.
                        if (applicationContext().isBackgroundProcess) {
                            specialFlag = false
                            finish()
                            return
                        }
                        if (routerConfig != null && routerConfig!!.packageName == apkPackageName) {
                            outRouter(routerConfig!!)
                            specialFlag = false
                            finish()
                            return
                        }
                        specialFlag = false
                        finish()
                    }
                    1, 6 -> {
                        showErrorAndFinish()
                    }
                }
            }
            else -> {}

        }
    }

    /**
     * Defaults to true, so leaving the page any other way, such as the back key, writes true into
     * the tracked download in onDestroy.
     */
    private var specialFlag = true
    override fun onDestroy() {
        super.onDestroy()
        log(">>>", "onDestroy")
        // currentDownload is the last download reported to this page, not necessarily the one for
        // apkPackageName.
        currentDownload?.special = specialFlag
        currentDownload = null
        getMViewModel().assetSource.removeObservers(this)
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        downloadManager?.removeObservers(this)
        downloadManager = null
        if (progressTimer != null) {
            progressTimer!!.cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bridge_cloud
    }

    override fun getViewModel(): Class<BridgeCloudViewModel> {
        return BridgeCloudViewModel::class.java
    }

    /**
     * 取消设置背景
     */
    override fun prepareBackgroundConfig(): Boolean {
        return false
    }

    /**
     * Built once at construction so the same observer instance is passed to
     * downloadManager.observe.
     */
    init {
        downStateObserver = Observer { downState: DownState ->
            onDownStateChanged(
                downState
            )
        }
    }

    private fun onDownStateChanged(state: DownState) {
        // Recorded before the package check, so even states for other packages replace the tracked
        // download.
        currentDownload = state.downApp
        if (apkPackageName != state.downApp.apkpkgname) return
        updateDownloadState(state.downApp)
    }

    /**
     * Picks the message from the flags: install_error by default; with showInstallError false,
     * error_not_online when offline, error_installed when isInstalledInLauncher, otherwise
     * down_error.
     */
    private fun showErrorAndFinish(
        showInstallError: Boolean = true,
        isOnline: Boolean = true,
        isInstalledInLauncher: Boolean = false
    ) {
        mBinding.progressDownload.visibility = View.GONE
        mBinding.textOne.visibility=View.GONE
        var errorString: String = getString(R.string.install_error)
        if(!showInstallError){
            if (!isOnline) {
                errorString = getString(R.string.error_not_online)
            } else {
                errorString = if (isInstalledInLauncher) {
                    getString(R.string.error_installed)
                } else {
                    getString(R.string.down_error)
                }
            }
        }

        // Destroys the task that startDownload queued so a failed download is not left in the
        // manager; it stays null when the download began in parseIntent.
        pendingDownload?.let {
            downloadManager?.execute(IDownloadManager.MODEL_DESTROY, it,true)
        }
        errorString.toast(applicationContext)
        finish()
    }
    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // Back press does not cancel anything; when an app name is known it only shows a toast
        // before closing.
        if (appName != null && !appName!!.isEmpty()) {
            "${appName}后台下载".toast(applicationContext)
        }
        super.onBackPressed()
    }
}
