/*
 * Lists the apps on the device in a paged TV grid, flags those with a pending upgrade, and drives
 * their download and install progress, pinning to the top, uninstalling and one-step upgrade of
 * all. initView prepares the binding, the scroll listener that hides or restores the top area, and
 * an install-event observer; initData then subscribes to ads, tip text and the global upgrade
 * count, and a positive count makes markUpgradable flag matching grid items. Each bind attaches a
 * focus animation, a menu-key popup and, for upgrade rows, a download-state observer that
 * rowTokens silences once that row is rebound. Install and uninstall events edit the view model's
 * list in place and notify the adapter. onKeyDown routes D-pad keys to an open popup and watches
 * for a timed key sequence that opens AppEnvActivity.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.binding.adapter.DataBindingAdapter
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BasePagingActivity
import com.lorvirel.appstore.databinding.AdListBinding
import com.lorvirel.appstore.databinding.AppProgressBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.APP_ENV_KEY
import com.lorvirel.appstore.utils.ext.OBSERVE_KEYS
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.executeTime
import com.lorvirel.appstore.utils.ext.huanInstaller
import com.lorvirel.appstore.utils.ext.intervalTime
import com.lorvirel.appstore.utils.ext.isNullOrZero
import com.lorvirel.appstore.utils.ext.keyCache
import com.lorvirel.appstore.utils.ext.showAlertDialog
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.AppListViewModel
import com.lorvirel.appstore.widget.CutoutDrawable
import com.lorvirel.appstore.widget.ManagerMenuPopup
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog
import com.lorvirel.appstore.widget.dialog.UpgradeAllTipDialog
import com.lorvirel.appstore.widget.dialog.UpgradeTipDialog
import tv.huan.cloud.entity.HPackageInfo
import com.lorvirel.common.ext.logD
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.TvRecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Passed to the binding as the binder of both the top and bottom lists, so those adapters call
 * bind for every row and itemClick on every click.
 */
open class AppManagerActivity : BasePagingActivity<AppInfo, AppListViewModel>(),
    ItemClickListener<AppInfo>, BindableItem<AppInfo> {

    override fun getLayoutId() = R.layout.activity_app_manager

    /**
     * Assigned from dataBinding at the start of initView; any member that touches it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AdListBinding
    private var lowerBar: View? = null
    /**
     * Non-null only while the menu-key popup is showing; itemClick, onKeyDown and the install
     * handlers check it to route keys to the menu or to dismiss it first.
     */
    private var popupMenu: ManagerMenuPopup? = null
    private var lastUpKeyTime = 0L
    private var lastDownKeyTime = 0L
    /**
     * Shared by itemClick, onTop and onDelete as a single 1000 ms debounce: a click at t=0 blocks
     * any of the three at t=600 and allows them at t=1000.
     */
    private var lastClickTime = 0L
    /**
     * Kept so an Uninstall event for the same package can close the confirmation dialog that
     * started it.
     */
    private var pendingDialog: UninstallAppDialog? = null
    /**
     * Set on uninstall confirmation together with uninstallPackage; the matching Uninstall event
     * uses the title in its toast and clears both fields.
     */
    private var appTitle: String? = null
    private var uninstallPackage: String? = null

    private var keyLocked = false

    // The latest bind of each row; download observers from earlier binds of that row stay idle.
    private val rowTokens = HashMap<AppProgressBinding, Any>()

    override fun createRowAdapter(): ArrayObjectAdapter? = null

    override fun getViewModel() = AppListViewModel::class.java

    /**
     * Unchecked cast of whatever adapter the recycler holds; it returns null before an adapter is
     * attached, so every caller goes through ?.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getCommonAdapter(): DataBindingAdapter<AppInfo>? {
        return (mBinding.recyclerView.adapter as DataBindingAdapter<AppInfo>?)
    }

    /**
     * Only acts when a download record exists for the app. If the installed package already has
     * the record's apkvercode, it only shows a toast. Otherwise it resets the record to MODEL_NEW,
     * marks it active and hands it to the down extension with the view model's manager.
     * runBlocking holds the calling thread until the block returns; the block itself calls
     * findDownloadInfo directly, as bind does outside any coroutine.
     */
    private fun downItem(info: AppInfo) {
        runBlocking {
            val downloadInfo = mViewModel.findDownloadInfo(info)
            downloadInfo?.let {
                val install =
                    PackageUtil.isAppInstalled(applicationContext, it.apkpkgname, it.apkvercode.toInt())
                if (install) {
                    "${downloadInfo.title} 已更新到最新版本".toast()
                } else {
                    it.state = IDownloadManager.MODEL_NEW
                    it.active = true
                    it.pointType = 15
                    this@AppManagerActivity.down(it, mViewModel.downloadManager, true)
                }
            }
        }
    }

    /**
     * A null or empty tip hides the subtitle and also blanks its text, so no stale tip reappears
     * if the view is made visible elsewhere.
     */
    private fun onTipChanged(tip: String?) {
        if (!tip.isNullOrEmpty()) {
            mBinding.subtitleText.visibility = View.VISIBLE
            mBinding.subtitleText.text = tip
        } else {
            mBinding.subtitleText.visibility = View.GONE
            mBinding.subtitleText.text = ""
        }
    }

    /**
     * A positive count shows the upgrade button with the number and then calls
     * observeUpgradeCount. A count of zero hides both the button and the number.
     */
    private fun onUpgradeCountChanged(count: Int) {
        if (count > 0) {
            mBinding.secondContainer.visibility = View.VISIBLE
            mBinding.summaryText.visibility = View.VISIBLE
            mBinding.summaryText.text = count.toString()
            observeUpgradeCount()
        } else {
            mBinding.secondContainer.visibility = View.GONE
            mBinding.summaryText.visibility = View.GONE
        }
    }

    /**
     * Black text while the upgrade button has focus, and the white_70 color otherwise.
     */
    private fun onButtonFocusChange(v: View, focused: Boolean) {
        if (focused) {
            mBinding.moreText.setTextColor(resources.getColor(R.color.black))
        } else {
            mBinding.moreText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white_70))
        }
    }

    /**
     * Asks for confirmation before upgradeAll runs; cancelling does nothing.
     */
    private fun showMenuDialog(view: View) {
        showAlertDialog<UpgradeAllTipDialog> {
            onCancel = {
            }
            onConfirm = {
                upgradeAll()
            }
        }
    }

    /**
     * The binding must be assigned first, because every later step reads it. The button's initial
     * visibility comes from the current global count value, so it is right before the observer set
     * up in getData first delivers.
     */
    override fun initView() {
        mBinding = dataBinding as AdListBinding
        mBinding.lifecycleOwner = this
        mBinding.setChannelModel(mViewModel)
        mBinding.setTopListAdapter(this)
        mBinding.setBottomListAdapter(this)
        // Stays unfocusable until the scroll listener reports SCROLL_STATE_IDLE, so focus search
        // cannot land on it while the list is moving.
        mBinding.secondContainer.isFocusable = false
        mBinding.secondContainer.setOnFocusChangeListener { v, hasFocus ->
            onButtonFocusChange(v, hasFocus)
        }
        mBinding.secondContainer.setOnClickListener { showMenuDialog(it) }
        registerInstallReceiver()
        if (UpgradeListViewModel.getInstance().upgradeCountLive.value.isNullOrZero()) {
            mBinding.secondContainer.visibility = View.GONE
            mBinding.summaryText.visibility = View.GONE
        } else {
            mBinding.secondContainer.visibility = View.VISIBLE
            mBinding.summaryText.visibility = View.VISIBLE
            mBinding.summaryText.text =
                UpgradeListViewModel.getInstance().upgradeCountLive.value.toString()
        }
        // threshold is -5, so dy > 5 means scrolling down and dy < -5 means scrolling up. For
        // example, dy = 8 hides the header area, ad group and button rows, while dy = -8 with item
        // 0 on screen may restore them. A dy between -5 and 5 changes nothing.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mBinding.secondContainer.isFocusable = newState == RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > -threshold) {
                    mBinding.thirdContainer.visibility = View.GONE
                    mBinding.fourthContainer.visibility = View.GONE
                    mBinding.adGroupView.visibility = View.GONE
                    return
                }
                if (dy < threshold && mBinding.recyclerView.firstVisiblePosition == 0) {
                    // Reads the first attached child; when the first visible position is 0 that
                    // child is item 0.
                    val childAt = mBinding.recyclerView.getChildAt(0)
                    // Allocated once and reused by every later scroll callback.
                    if (location == null) {
                        location = IntArray(2)
                    }
                    childAt.getLocationOnScreen(location)
                    // 列表首项完全露出时恢复顶部区域
                    if (location!![1] >= 0) {
                        mBinding.thirdContainer.visibility = View.VISIBLE
                        mBinding.fourthContainer.visibility = View.VISIBLE
                        // The ad group is restored only if ad data has arrived.
                        if (mViewModel.adData.value != null) {
                            mBinding.adGroupView.visibility = View.VISIBLE
                        }
                        // After the header reappears, it scrolls back to the very top so the first
                        // row sits under it.
                        mBinding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
        mBinding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Subscribes markUpgradable to the download list and asks for a refresh, but only while that
     * list is null or empty; once it has entries, later count changes skip this.
     */
    private fun observeUpgradeCount() {
        if (mViewModel.downloadListLive.value.isNullOrEmpty()) {
            mViewModel.downloadListLive.observe(this) { upgradeList ->
                markUpgradable(upgradeList)
            }
            mViewModel.refreshUpgradeList()
        }
    }

    /**
     * For every grid item, it looks for a download record with the same package. On the first
     * match it copies the upgrade version and code, sets isUpgrade, and refreshes a small window
     * of rows around it.
     */
    private fun markUpgradable(upgradeList: List<DownloadInfo>?) {
        if (upgradeList.isNullOrEmpty()) return
        val count = getCommonAdapter()?.itemCount
        // A null or zero item count returns early, which is why the count!! below cannot fail.
        if (count.isNullOrZero()) return
        for (i in 0 until count!!) {
            val item = getCommonAdapter()?.getItem(i) ?: continue
            for (upgrade in upgradeList) {
                if (item.apkpkgname == upgrade.apkpkgname) {
                    item.isUpgrade = true
                    item.upgradeVersion = upgrade.apkvername
                    item.upgradeVercode = upgrade.apkvercode
                    // The window covers the row, two rows before it when i > 2, and two rows after
                    // it when more than two remain. With count 10: i = 5 gives start 3 and len 5,
                    // i = 1 gives start 1 and len 3, and i = 9 gives start 7 and len 3.
                    var len = 1
                    var start = i
                    if (i > 2) {
                        len += 2
                        start -= 2
                    }
                    if (count - i > 2) {
                        len += 2
                    }
                    getCommonAdapter()?.notifyItemRangeChanged(start, len)
                    break
                }
            }
        }
    }

    /**
     * Runs on every (re)bind of a row. Upgrade rows get a download observer; other rows get their
     * progress bar and status icon hidden. All rows get the package tag, the click forwarding and
     * the key listener.
     */
    override fun bind(dataBinding: ViewDataBinding, data: AppInfo, position: Int) {
        val rowBinding = dataBinding as AppProgressBinding
        // A fresh object whose identity marks this bind; observers and timers created below
        // compare it with rowTokens to find out whether the row was rebound since.
        val token = Any()
        rowTokens[rowBinding] = token
        // On focus the card scales to 1.1 over 50 ms and the title turns white and is selected; on
        // blur both revert.
        dataBinding.layoutRoundProgress.setOnFocusChangeListener { v, hasFocus ->
            dataBinding.layoutRoundProgress.shimmerView.accessibilityFocus(hasFocus)
            dataBinding.title.isSelected = hasFocus
            if (hasFocus) {
                ViewCompat.animate(v).scaleX(1.1f).scaleY(1.1f).setDuration(50).start()
                dataBinding.title.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
            } else {
                ViewCompat.animate(v).scaleX(1f).scaleY(1f).setDuration(50).start()
                dataBinding.title.setTextColor(resources.getColor(R.color.white_50))
            }
        }
        if (data.isUpgrade) {
            dataBinding.statusIcon.visibility = View.VISIBLE
            // Captured by the observer below and shared by all of its callbacks for this bind, so
            // the install state starts at most one timer and later states can cancel it.
            var timer: CountDownTimer? = null
            // Without a stored download record, no observer is attached and the icon stays visible
            // as set above.
            val downLoadInfo = mViewModel.findDownloadInfo(data)
            if (downLoadInfo != null) {
                // The first branch lets an observer from an earlier bind cancel its timer and go
                // quiet instead of updating views that now show another app.
                val observer = Observer<DownState> { state ->
                    if (rowTokens[rowBinding] !== token) {
                        timer?.cancel()
                        timer = null
                        return@Observer
                    }
                    // Matches both the record's uuid and the row's current package tag, so an
                    // event for a recycled row now showing another package is ignored. Any event
                    // that does not match hides this row's progress bar.
                    if (downLoadInfo.uuidStr == state.downApp.uuidStr && rowBinding.root.tag == state.downApp.apkpkgname) {
                        // The record is updated before the thread check, so its state and progress
                        // stay current even when the views are not touched.
                        downLoadInfo.state = state.downApp.state
                        downLoadInfo.progress = state.downApp.progress
                        when {
                            // Views are only changed on the main thread; events from other threads
                            // stop here.
                            Looper.getMainLooper() != Looper.myLooper() -> {
                                return@Observer
                            }

                            // Each branch sets upgradeReady, which itemClick reads: true blocks a
                            // new upgrade with a waiting toast, and false lets the row be clicked
                            // again.
                            downLoadInfo.state == IDownloadManager.MODEL_START || downLoadInfo.state == IDownloadManager.MODEL_RESUME -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.VISIBLE
                                dataBinding.progressBar.setProgerss(0)
                                dataBinding.title.text = data.title ?: data.appName
                                dataBinding.statusIcon.visibility = View.GONE
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_ERROR -> {
                                data.upgradeReady = false
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.statusIcon.visibility = View.VISIBLE
                                dataBinding.progressBar.setProgerss(0)
                                dataBinding.title.text = data.title ?: data.appName
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_PAUSE || downLoadInfo.state == IDownloadManager.MODEL_PAUSE_USER -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.statusIcon.visibility = View.VISIBLE
                                dataBinding.title.text = data.title ?: data.appName
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_DOWNLOADING -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.VISIBLE
                                dataBinding.statusIcon.visibility = View.GONE
                                // Download progress fills only the first three quarters of the
                                // bar: 60 shows as 45 and 100 as 75, leaving the rest for the
                                // install phase.
                                dataBinding.progressBar.setProgerss((downLoadInfo.progress * 0.75f).toInt())
                                dataBinding.title.text = "正在下载..."
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_SUCCESS -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.VISIBLE
                                dataBinding.statusIcon.visibility = View.GONE
                                dataBinding.progressBar.setProgerss(75)
                                dataBinding.title.text = "下载完成..."
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_WAIT_INSTALL -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.VISIBLE
                                dataBinding.statusIcon.visibility = View.GONE
                                dataBinding.progressBar.setProgerss(75)
                                dataBinding.title.text = "等待安装..."
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_INSTALLING -> {
                                data.upgradeReady = true
                                dataBinding.title.text = "正在安装..."
                                dataBinding.progressBar.visibility = View.VISIBLE
                                dataBinding.statusIcon.visibility = View.GONE
                                // The bar is moved to 75 only when its real progress is negative;
                                // otherwise the current value is kept.
                                if (dataBinding.progressBar.realProgress < 0) {
                                    dataBinding.progressBar.setProgerss(75)
                                }
                                // 安装过程没有进度回调，用计时器缓慢推进进度
                                if (timer == null) {
                                    // Installing sends no progress, so each onTick adds one
                                    // percent, capped at 99; the bar never shows completion before
                                    // the install-success state sets 100.
                                    timer = CountdownTimer.start(500L, 24, object : CountdownTimer.TimerCallback {
                                        @SuppressLint("SetTextI18n")
                                        override fun onTick(millis: Long) {
                                            // The tick also checks the bind token, so a timer from
                                            // a rebound row cancels itself on its next tick.
                                            if (rowTokens[rowBinding] !== token) {
                                                timer?.cancel()
                                                timer = null
                                                return
                                            }
                                            // Reads and writes through rowBinding, the binding
                                            // captured for this bind.
                                            val progress = rowBinding.progressBar.progress
                                            if (progress < 99) {
                                                rowBinding.progressBar.setProgerss(progress + 1)
                                            } else {
                                                rowBinding.progressBar.setProgerss(99)
                                            }
                                        }

                                        override fun onFinish() {
                                        }
                                    })
                                }
                            }

                            // Success clears both flags so the row behaves as a normal app again,
                            // and stops the install timer.
                            downLoadInfo.state == IDownloadManager.MODEL_INSTALL_SUCCESS -> {
                                data.upgradeReady = false
                                data.isUpgrade = false
                                timer?.let {
                                    it.cancel()
                                    timer = null
                                }
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.statusIcon.visibility = View.GONE
                                dataBinding.progressBar.setProgerss(100)
                                dataBinding.title.text = data.title ?: data.appName
                            }

                            // A failed install keeps isUpgrade, so the status icon returns and the
                            // user can retry.
                            downLoadInfo.state == IDownloadManager.MODEL_INSTALL_ERROR -> {
                                data.upgradeReady = false
                                timer?.let {
                                    it.cancel()
                                    timer = null
                                }
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.statusIcon.visibility = View.VISIBLE
                                dataBinding.title.text = data.title ?: data.appName
                            }

                            downLoadInfo.state == IDownloadManager.MODEL_WAIT_DOWN -> {
                                data.upgradeReady = true
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.statusIcon.visibility = View.VISIBLE
                                dataBinding.progressBar.setProgerss(0)
                                dataBinding.title.text = data.title ?: data.appName
                            }

                            else -> {
                                // Any unlisted state stops the timer and shows the row as idle.
                                timer?.let {
                                    it.cancel()
                                    timer = null
                                }
                                dataBinding.statusIcon.visibility = View.VISIBLE
                                dataBinding.progressBar.visibility = View.GONE
                                dataBinding.progressBar.setProgerss(0)
                                dataBinding.title.text = data.title ?: data.appName
                            }
                        }
                    } else {
                        dataBinding.progressBar.visibility = View.GONE
                    }
                }
                // Uses the activity as lifecycle owner, so observers stay registered until
                // onDestroy; every bind adds one, which is why the token check above is needed.
                mViewModel.downloadManager?.observe(this, observer)
            }
        } else {
            dataBinding.progressBar.visibility = View.GONE
            dataBinding.statusIcon.visibility = View.GONE
        }
        // Set after the observer is created; its callbacks read the tag when events arrive, so
        // they see the package of the latest bind.
        dataBinding.root.tag = data.apkpkgname
        // The card holds the focus; OK on it is the row's click, which the adapter listens to.
        dataBinding.layoutRoundProgress.setOnClickListener { dataBinding.root.performClick() }
        // Re-installed on every bind, so the menu popup always works on this bind's data and
        // position.
        setItemKeyListener(rowBinding, data, position)
    }

    /**
     * Subscribes the ad group, the tip text and the global upgrade count, then starts both loads.
     * The count observer uses observeForever, so it is not tied to the lifecycle and onDestroy has
     * to remove it.
     */
    override fun getData() {
        mViewModel.adData.observe(this) { list ->
            kotlin.runCatching {
                // An empty or null ad list leaves the ad group as it is; at most five ads are
                // shown, and any failure while setting them is printed rather than thrown.
                if (list.isNullOrEmpty()) return@observe
                mBinding.adGroupView.setAdData(list.take(5))
                mBinding.adGroupView.visibility = View.VISIBLE
            }.onFailure { it.printStackTrace() }
        }
        mViewModel.countText.observe(this) {
            onTipChanged(it)
        }
        upgradeCountObserver = Observer<Int> {
            onUpgradeCountChanged(it)
        }
        UpgradeListViewModel.getInstance().upgradeCountLive.observeForever(upgradeCountObserver!!)
        refreshAppList()
        mViewModel.refreshUpgradeList()
    }

    override fun getRecyclerView(): TvRecyclerView {
        return mBinding.recyclerView
    }

    /**
     * Open so subclasses can load a different list into the same screen.
     */
    open fun refreshAppList() {
        mViewModel.loadAppList()
    }

    /**
     * The base initialisation runs first, then this screen's subscriptions.
     */
    override fun initData() {
        super.initData()
        getData()
    }

    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Negative on purpose: onScrolled compares dy with -threshold for downward moves and with
     * threshold for upward ones.
     */
    private val threshold = -5

    private var location: IntArray? = null
    /**
     * When the popup is open, OK selects the popup's entry instead of the app. Otherwise, after
     * the 1000 ms debounce, an app with an upgrade in progress shows a waiting toast, an app with
     * an upgrade shows the upgrade dialog, and any other app is passed to openAppDetail.
     */
    override fun itemClick(holder: DataBindingViewHolder, data: AppInfo, position: Int) {
        if (popupMenu != null) {
            popupMenu?.activateSelected()
            return
        }
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        if (data.upgradeReady) {
            "应用待更新，请等待".toast()
            return
        }
        if (data.isUpgrade) {
            showAlertDialog<UpgradeTipDialog> {
                setAppInfo(data)
                setMessage("发现新版本 ${data.upgradeVersion}")
                // Choosing "later" drops the upgrade flag for this session, redraws the row and
                // then passes the app to openAppDetail.
                setOnLaterListener {
                    data.isUpgrade = false
                    mBinding.recyclerView.adapter?.notifyItemRangeChanged(position, 1)
                    openAppDetail(data)
                }
                // The upgrading flag and package are stored in AppConfig before the version check;
                // the already-current path below clears them again.
                setOnUpdateListener {
                    AppConfig.setUpgrading(true)
                    AppConfig.setUpgradingPackage(data.apkpkgname)
                    val code = PackageUtil.getVersionCode(requireActivity(), data.apkpkgname)
                    // If the installed version code already equals the upgrade code, the upgrade
                    // is treated as done: the record and list entry are removed on IO, and no
                    // download starts.
                    if (code == data.upgradeVercode.toInt()) {
                        // Runs in a new scope not bound to the activity, so the removal goes on
                        // after the screen closes.
                        CoroutineScope(Dispatchers.IO).launch {
                            AppWhiteRepository.getInstance().deleteDownload(data.apkpkgname)
                            UpgradeListViewModel.getInstance().removeUpgrade(data.apkpkgname)
                        }
                        "${data.title} 已更新完成".toast()
                        data.isUpgrade = false
                        AppConfig.setUpgrading(false)
                        AppConfig.setUpgradingPackage("")
                        mBinding.recyclerView.adapter?.notifyItemRangeChanged(position, 1)
                    } else {
                        downItem(data)
                    }
                }
            }
        } else {
            openAppDetail(data)
        }
    }

    /**
     * Passes the package and its activity name to PackageUtil.runApp; no detail screen is opened
     * here.
     */
    private fun openAppDetail(data: AppInfo) {
        PackageUtil.runApp(
            this,
            packageName = data.apkpkgname,
            activityName = data.activityname
        )
    }

    private fun upgradeAll() {
        // Works on the current download list only; a null list does nothing. Each record is first
        // refreshed from the manager, falling back to the stored one.
        mViewModel.downloadListLive.value?.let { list ->
            list.forEach {
                val data = mViewModel.downloadManager?.refreshDownloadInfo(it) ?: it
                // Records that are already downloading, downloaded, installing or waiting to
                // install are skipped so they are not restarted.
                if (data.state == IDownloadManager.MODEL_DOWNLOADING ||
                    data.state == IDownloadManager.MODEL_SUCCESS ||
                    data.state == IDownloadManager.MODEL_INSTALLING ||
                    data.state == IDownloadManager.MODEL_WAIT_INSTALL
                ) {
                    logD("一键更新", "${it.title}不符合执行条件,过滤执行 状态：${it.state}")
                    return@forEach
                }
                // Both branches give MODEL_NEW, so every remaining record, for example a paused
                // one, is executed as a new download.
                val state = if (data.state != IDownloadManager.MODEL_NEW)
                    IDownloadManager.MODEL_NEW else data.state
                mViewModel.downloadManager
                    ?.execute(state, data, false)
            }
        }
    }

    /**
     * installObserver and upgradeCountObserver were added with observeForever, so they must be
     * removed here or the bus and the global count keep referencing this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupMenu?.dismiss()
        popupMenu = null
        mViewModel.downloadManager?.removeObservers(this)
        mViewModel.adData.removeObservers(this)
        mViewModel.dataLiveData.removeObservers(this)
        installObserver?.let {
            EventBusHolder.get().channel(InstallEvent::class.java).removeObserver(it)
        }
        upgradeCountObserver?.let {
            UpgradeListViewModel.getInstance().upgradeCountLive.removeObserver(it)
        }
    }

    /**
     * 控制截流
     */

    private fun setItemKeyListener(rowBinding: AppProgressBinding, data: AppInfo, position: Int) {
        // The listener always returns false, so every key also goes on to normal focus handling
        // and onKeyDown. The menu key replaces any open popup with one for this row.
        rowBinding.layoutRoundProgress.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (System.currentTimeMillis() - lastUpKeyTime >= 500) {
                            lastUpKeyTime = System.currentTimeMillis()
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (System.currentTimeMillis() - lastDownKeyTime >= 500) {
                            lastDownKeyTime = System.currentTimeMillis()
                        }
                    }

                    KeyEvent.KEYCODE_MENU -> {
                        popupMenu?.dismiss()
                        popupMenu = null
                        // White-listed apps (white == 1) are handled like system apps when the
                        // popup is built.
                        val isSystem =
                            PackageUtil.isSystemApp(data.apkpkgname) || data.white == 1
                        popupMenu = ManagerMenuPopup(
                            this@AppManagerActivity,
                            isSystem,
                            object :
                                ManagerMenuPopup.ManagerMenuListener {
                                // Dismissal also hides the dimming overlay set by showHighlight.
                                override fun onDismiss() {
                                    mBinding.iconImage.visibility = View.GONE
                                    popupMenu = null
                                }

                                // Pins the app to the top: it is a no-op when already first,
                                // stores the new order through insertAppOrder, and moves the item
                                // to index 0 in the same list object.
                                override fun onTop() {
                                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                                        return
                                    }
                                    lastClickTime = System.currentTimeMillis()
                                    if (mViewModel.dataLiveData.value?.indexOf(data) == 0) {
                                        return
                                    }
                                    mViewModel.insertAppOrder(data.apkpkgname)
                                    // The backing list must be an ArrayList; it is changed in
                                    // place and then reassigned so LiveData observers see a new
                                    // value.
                                    val list = mViewModel.dataLiveData.value!!.also { apps ->
                                        (apps as ArrayList<AppInfo>).let { items ->
                                            items.remove(data)
                                            items.add(0, data)
                                        }
                                    }
                                    mViewModel.dataLiveData.value = list
                                    // The views are dropped, the recycled pool cleared and the
                                    // whole adapter notified, so every row is rebound from new
                                    // views with the new order.
                                    mBinding.recyclerView.removeAllViews()
                                    popupMenu?.dismiss()
                                    getCommonAdapter()?.let { adapter ->
                                        mBinding.thirdContainer.visibility = View.VISIBLE
                                        mBinding.fourthContainer.visibility = View.VISIBLE
                                        mBinding.recyclerView.scrollToPosition(0)
                                        mBinding.recyclerView.recycledViewPool.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                // Opens the uninstall confirmation unless the debounce blocks it
                                // or this app is already uninstalling.
                                override fun onDelete() {
                                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                                        return
                                    }
                                    lastClickTime = System.currentTimeMillis()
                                    if (data.uninstalling) {
                                        logD(
                                            "uninstall",
                                            "${data.title} 错误的卸载行为，当前应用正在卸载中"
                                        )
                                        return
                                    }
                                    clickedPosition = position
                                    pendingDialog = showAlertDialog<UninstallAppDialog> {
                                        setPackageInfo(HPackageInfo().apply { packageName = data.apkpkgname; apkIcon = data.icon })
                                        setLabel(data.title ?: data.appName)
                                        setOnCancel {
                                        }
                                        // List updates are paused until the Uninstall event
                                        // resumes them. The package and title are kept for that
                                        // event; appName is preferred, and title is used when
                                        // appName is empty.
                                        setOnConfirm {
                                            mBinding.recyclerView.setUpdateList(false)
                                            uninstallPackage = data.apkpkgname
                                            appTitle = if (data.appName.isNullOrEmpty()) data.title else data.appName
                                            data.uninstalling = true
                                            // A pending upgrade record is dropped as well, so the
                                            // uninstalled app does not stay in the upgrade list.
                                            if (data.isUpgrade) {
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    AppWhiteRepository.getInstance().deleteDownload(data.apkpkgname)
                                                    UpgradeListViewModel.getInstance().removeUpgrade(data.apkpkgname)
                                                }
                                            }
                                            huanInstaller().uninstall(data.apkpkgname)
                                        }
                                    }
                                }
                            })
                        // The position in the full list picks the popup's column.
                        val index = mViewModel.dataLiveData.value?.indexOf(data)
                        // Both are posted so they run after this key event has been handled.
                        rowBinding.root.post {
                            showPopupAbove(rowBinding, index)
                        }
                        rowBinding.root.post { showHighlight(rowBinding) }
                    }
                }
            }
            false
        }
    }

    /**
     * With five columns per row, the last column gets the popup on the left. For example, index 4
     * gives (4+1) % 5 == 0 and places it at -width - padding, while index 3 places it at width +
     * padding. Both lift it by the icon height plus 5, and a null index shows nothing.
     */
    private fun showPopupAbove(dataBinding: AppProgressBinding, index: Int?) {
        val width = dataBinding.icon.width
        val height = dataBinding.icon.height
        val padding = resources.getDimension(com.lorvirel.widget.R.dimen.dp_25).toInt()
        index?.run {
            // 每行最后一列的菜单显示在左侧
            if ((this + 1) % 5 == 0) {
                popupMenu?.showAsDropDown(
                    dataBinding.icon,
                    -width - padding,
                    -height - 5
                )
            } else {
                popupMenu?.showAsDropDown(
                    dataBinding.icon,
                    width + padding,
                    -height - 5
                )
            }
        }
    }

    private fun showHighlight(
        dataBinding: AppProgressBinding
    ) {
        // An empty location array leaves the overlay untouched.
        val location = DeviceUtil.getLocationOnScreen(dataBinding.icon)
        if (location.isNotEmpty()) {
            val startX = location[0]
            val startY = location[1]
            // Dims the screen with black_70 except a rounded cutout that starts at the icon's
            // screen position and extends by 1.1 times the icon's right and bottom edges.
            CutoutDrawable(
                ColorDrawable(resources.getColor(R.color.black_70)),
                startX,
                startY,
                (startX + dataBinding.icon.right * 1.1f).toInt(),
                (startY + dataBinding.icon.bottom * 1.1f).toInt(),
                resources.getDimension(R.dimen.dp_13),
                resources.getColor(R.color.black)
            ).let { drawable ->
                mBinding.iconImage.setImageDrawable(drawable)
                mBinding.iconImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created once, so repeated registration and the removal in onDestroy use the same instance.
     */
    private var installObserver: Observer<InstallEvent>? = null

    private fun registerInstallReceiver() {
        if (installObserver == null) {
            installObserver = Observer<InstallEvent> { event ->
                onInstallEvent(this, event)
            }
        }
        EventBusHolder.get()
            .channel(InstallEvent::class.java)
            .observeForever(installObserver!!)
    }

    /**
     * Install events with code 0 add or refresh the app's row; Uninstall events close this
     * screen's uninstall UI when the package matches, and may remove the row.
     */
    private fun onInstallEvent(
        activity: AppManagerActivity,
        event: InstallEvent
    ) {
        when (event) {
            is InstallEvent.Install -> {
                // Only installCode 0 is handled; other codes return at once.
                if (event.installCode != 0) return
                CoroutineScope(Dispatchers.Main).launch {
                    kotlin.runCatching {
                        val pkgName = event.info.apkpkgname
                        // The blacklist lookup runs on IO; blacklisted apps and apps that
                        // PackageUtil.isLauncherApp rejects are not shown.
                        val inBlack = withContext(Dispatchers.IO) {
                            PackageUtil.getBlackApp(pkgName)
                        }
                        if (inBlack != null) {
                            inBlack.logD("InstallEvent install", "$pkgName 在黑名单中，不显示！")
                            return@launch
                        }
                        if (!PackageUtil.isLauncherApp(activity.applicationContext, pkgName)) {
                            logD(
                                "InstallEvent install",
                                "$pkgName 没有启动项，跳过"
                            )
                            return@launch
                        }
                        // runCatching catches failures here, for example getPackageInfo throwing
                        // for a missing package, and prints them.
                        activity.mViewModel.dataLiveData.value?.let { apps ->
                            val pkgInfo = activity.packageManager.getPackageInfo(pkgName, 0)
                            val appData = AppInfo()
                            val appInfo = pkgInfo.applicationInfo
                            appData.apkpkgname = pkgInfo.packageName
                            appData.title = appInfo.loadLabel(activity.packageManager).toString()
                            // Depends on AppInfo equality for a new object carrying only package
                            // name and title. A new app is inserted at position 0 without a header
                            // offset, and the popup is closed first; a known app just loses its
                            // upgrade flag and its row is redrawn with the header offset.
                            if (!apps.contains(appData)) {
                                activity.popupMenu?.let { mMenu ->
                                    mMenu.dismiss()
                                    activity.popupMenu = null
                                }
                                (apps as ArrayList<AppInfo>).add(0, appData)

                                activity.mBinding.recyclerView.adapter?.notifyItemRangeInserted(0, 1)
                            } else {
                                val indexOf = apps.indexOf(appData)
                                apps[indexOf].isUpgrade = false
                                activity.getCommonAdapter()?.let {
                                    it.notifyItemRangeChanged(it.getHeaderSize() + indexOf, 1)
                                }
                            }
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }

            is InstallEvent.Uninstall -> {
                kotlin.runCatching {
                    // Only the package this screen asked to uninstall closes the dialog and popup
                    // and shows the three-second completion toast.
                    if (!activity.uninstallPackage.isNullOrEmpty() && activity.uninstallPackage == event.packageName) {
                        activity.pendingDialog?.dismiss()
                        activity.pendingDialog = null
                        activity.popupMenu?.dismiss()
                        activity.popupMenu = null
                        "${activity.appTitle}${"卸载完毕"}".toast(activity.applicationContext(), 3000)
                        activity.appTitle = null
                        activity.uninstallPackage = null
                    }
                    // Finds the first row with the package and resumes list updates 150 ms later;
                    // the row is removed only when uninstallCode equals 2. Its uninstalling flag
                    // is cleared either way.
                    activity.mViewModel.dataLiveData.value?.let { apps ->
                        for (i in 0 until apps.size) {
                            val data = apps[i]
                            if (data.apkpkgname == event.packageName) {
                                activity.mBinding.recyclerView.postDelayed({
                                    setUpdateList(activity)
                                }, 150)
                                if (event.uninstallCode == 2) {
                                    // The size is captured before removal. The row is removed;
                                    // removing any row but the last also rebinds the rows that
                                    // shifted into its place, so their positions refresh.
                                    val before = apps.size
                                    (apps as ArrayList<AppInfo>).removeAt(i)
                                    activity.getCommonAdapter()?.let {
                                        it.notifyItemRangeRemoved(it.getHeaderSize() + i, 1)
                                        activity.mBinding.recyclerView.post {
                                            // With six apps and i = 2: the removal notifies
                                            // position header+2, and then the three rows after it,
                                            // 2 to 4 in the shorter list, are rebound. If the last
                                            // row is removed (i = 5), i < 5 fails and nothing is
                                            // rebound.
                                            if (i < before - 1) {
                                                activity.popupMenu?.dismiss()
                                                activity.popupMenu = null
                                                it.notifyItemRangeChanged(
                                                    it.getHeaderSize() + i,
                                                    before - 1 - i,
                                                    "noitfy"
                                                )
                                            }
                                        }
                                    }
                                }
                                data.uninstalling = false
                                break
                            }
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Resumes list updates that the uninstall confirmation and the left, right and back keys
     * paused.
     */
    private fun setUpdateList(activity: AppManagerActivity) {
        activity.mBinding.recyclerView.setUpdateList(true)
    }

    private var upgradeCountObserver: Observer<Int>? = null
    private var clickedPosition = 0

    /**
     * keyCountEnabled becomes false once the time window for the key sequence has passed and stays
     * false for this activity.
     */
    private var keyCountEnabled = true
    private var keyStartTime = 0L
    /**
     * Null events and non-down actions go straight to the base class. Back closes an open popup
     * and consumes the key. Left and right are consumed while the popup is open. Up and down move
     * the popup's selection, or else resume list updates.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return super.onKeyDown(
            keyCode,
            event
        )
        when (keyCode) {
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                mBinding.recyclerView.setUpdateList(false)
                popupMenu?.let {
                    it.dismiss()
                    popupMenu = null
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (popupMenu != null) return true
                mBinding.recyclerView.setUpdateList(false)
                // Left is swallowed while the upgrade button has focus, so focus cannot leave it
                // leftward.
                if (mBinding.secondContainer.visibility == View.VISIBLE
                    && mBinding.secondContainer.hasFocus()
                ) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (popupMenu != null) return true
                mBinding.recyclerView.setUpdateList(false)
                // Right is swallowed when it would move focus from the list onto the visible
                // upgrade button; that button is entered by other keys.
                if (mBinding.secondContainer.visibility == View.VISIBLE && !mBinding.secondContainer.hasFocus()) {
                    val rvFocus = window.decorView.findFocus()
                    if (rvFocus?.focusSearch(View.FOCUS_RIGHT) == mBinding.secondContainer) return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                popupMenu?.let {
                    it.updateFocus(true)
                    return true
                }
                mBinding.recyclerView.setUpdateList(true)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                popupMenu?.let {
                    it.updateFocus(false)
                    return true
                }
                mBinding.recyclerView.setUpdateList(true)
                if (mBinding.secondContainer.hasFocus()) {
                    lowerBar?.let {
                        mBinding.secondContainer.isFocusable = false
                        it.requestFocus()
                        return true
                    }
                }
            }
        }

        // 启动APP_ENV_KEY
        if (keyStartTime == 0L) {
            // The window starts at the first key-down that reaches this point.
            keyStartTime = System.currentTimeMillis()
        }
        // The sequence is accepted only within APP_ENV_KEY.size times intervalTime milliseconds
        // from the first key; with n keys and interval t that is n×t ms.
        if (keyCountEnabled && System.currentTimeMillis() - keyStartTime < APP_ENV_KEY.size * intervalTime) {
            val keys = APP_ENV_KEY
            if (OBSERVE_KEYS.contains(event.keyCode)) {
                // The progress resets when the gap since the last matching key reaches
                // intervalTime or the key is not the next expected one; the wrong key is not
                // counted as a new start.
                if (executeTime != 0L && System.currentTimeMillis() - executeTime >= intervalTime
                    || keys[keyCache.size] != event.keyCode
                ) {
                    executeTime = 0L
                    keyCache.clear()
                } else {
                    // keyCache and executeTime are held outside this class; a full match opens
                    // AppEnvActivity and then resets both.
                    keyCache.add(event.keyCode)
                    executeTime = System.currentTimeMillis()
                    if (keyCache.size == keys.size) {
                        val intent = Intent(this, AppEnvActivity::class.java)
                        startActivity(intent)
                        keyCache.clear()
                        executeTime = 0L
                    }
                }
            }
        } else {
            keyCountEnabled = false
        }
        // Handled keys still reach the base class, unless a branch above consumed them.
        return super.onKeyDown(keyCode, event)
    }
}
