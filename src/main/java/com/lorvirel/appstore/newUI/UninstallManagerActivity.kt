/*
 * The activity lists the apps that can be uninstalled in a vertical grid. The user can remove one
 * app through a confirm dialog, or switch to batch mode, tick several apps and confirm them
 * together, while a storage bar shows space in use. getData observes the view model's appList and
 * calls loadData. onAppListChanged then switches the status layout and, on every non-empty update,
 * subscribes to install events. The ticked apps live in the view model's batchUninstallCache,
 * which the click, event, sync and toggle paths all change. refreshSelectionCount copies the cache
 * size into the counter text and the button.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.base.BaseListActivity
import com.lorvirel.appstore.databinding.DownloadProgressBinding
import com.lorvirel.appstore.databinding.UninstallItemBindingBase
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.UninstallAppInfo
import com.lorvirel.appstore.utils.PackageInstallHelper
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.BatchUninstallViewModel
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog
import com.lorvirel.appstore.widget.presenter.AppUninstallPresenter
import com.lanbefen.appstore.R
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用卸载管理页。
 *
 * 核心能力：
 * 1. 展示可卸载的应用列表；
 * 2. 支持单个卸载与批量缓存式卸载；
 * 3. 监听包卸载事件并同步列表与存储占用；
 * 4. 提供存储占用条和批量卸载交互入口。
 */
class UninstallManagerActivity : BaseListActivity<UninstallAppInfo, BatchUninstallViewModel>() {
    /**
     * Set in initView; getRecyclerView, onDestroy and every UI update read it, so none of them may
     * run before initView.
     */
    private lateinit var mBinding: DownloadProgressBinding
    private var handler: Handler? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null
    /**
     * Created lazily by scheduleRefresh and used only for the delayed storage refresh; onDestroy
     * cancels and drops it so no refresh runs after the activity is gone.
     */
    private var refreshHandler: Handler? = null
    //当前列表 Presenter 引用，用于 Activity 退出时主动解绑
    private var itemPresenter: AppUninstallPresenter? = null

    override fun getRecyclerView(): VerticalGridView = mBinding.gridView

    override fun getLayoutId(): Int = R.layout.activity_app_uninstall

    override fun getViewModel(): Class<BatchUninstallViewModel> = BatchUninstallViewModel::class.java

    override fun createRowAdapter(): ArrayObjectAdapter {
        // The presenter is kept so toggleBatchMode can switch its batch flag and onDestroy can
        // clear its host, which is this activity.
        val presenter = AppUninstallPresenter(R.layout.item_app_uninstall2, this)
        itemPresenter = presenter
        return ArrayObjectAdapter(presenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
        // Pending callbacks are removed before each handler reference is dropped; otherwise a
        // posted storage refresh could still touch the unbound views.
        refreshHandler?.removeCallbacksAndMessages(null)
        refreshHandler = null
        itemPresenter?.setHost(null)
        itemPresenter = null
        mViewModel.appList.removeObservers(this)
        focusChangeListener = null
        mBinding.button.onFocusChangeListener = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun initData() {
        super.initData()
        // The storage bar is filled at once, before the app list has loaded.
        updateStorageInfo()
        getData()
    }

    override fun initViewModel() {
        // The explicit key "batchUninstall" means every lookup with this key in this activity's
        // ViewModelStore returns the same instance.
        mViewModel = ViewModelProvider(this).get("batchUninstall", getViewModel())
    }

    override fun initView() {
        mBinding = dataBinding as DownloadProgressBinding
        // The button stays unfocusable and hidden until onAppListChanged receives a non-empty
        // list, so focus starts in the grid.
        mBinding.button.isFocusable = false
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.gridView,
            -1,
            "无可卸载的应用",
            showEmptyRetry = false
        )
        mStatusLayoutManager?.showLoadingLayout()
        mBinding.button.setClickWithTrigger {
            toggleBatchMode()
        }

        mBinding.button.visibility = View.GONE
    }

    /**
     * 首次进入页面时拉取可卸载应用列表。
     */
    override fun getData() {
        // Each call adds another observer; initData calls this once.
        mViewModel.appList.observe(this, ::onAppListChanged)
        mViewModel.loadData()
    }

    /**
     * 点击列表项：
     * 1. 非批量模式：弹出单卸载确认框；
     * 2. 批量模式：切换勾选并刷新待卸载集合。
     */
    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        val itemBinding = holder.dataBinding as UninstallItemBindingBase
        val appInfo = data as UninstallAppInfo
        // In batch mode a click only flips the tick, and the contains check keeps the cache free
        // of duplicates; outside batch mode it opens the single-uninstall dialog.
        if (mViewModel.isBatchMode()) {
            appInfo.checkState = !appInfo.checkState
            if (appInfo.checkState) {
                if (!mViewModel.batchUninstallCache.contains(appInfo))
                    mViewModel.batchUninstallCache.add(appInfo)
                itemBinding.imgSelect.setImageResource(R.drawable.ic_uninstall_checked)
            } else {
                mViewModel.batchUninstallCache.remove(appInfo)
                itemBinding.imgSelect.setImageResource(R.drawable.ic_uninstall_check)
            }
            refreshSelectionCount()
        } else {
            showUninstallDialog(appInfo)
        }
    }

    /**
     * 特定渠道下返回前台时同步最新安装状态与批量缓存。
     */
    override fun onRestart() {
        super.onRestart()
        val channel = "demochannel".uppercase(Locale.ROOT)
        if (channel == "SAMPLEVENDOR") {
            // The cache is pruned first so that the redraw, the storage refresh and the count all
            // see the pruned state.
            syncBatchCache()
            adapter?.notifyDataSetChanged()
            scheduleRefresh()
            refreshSelectionCount()
        }
    }

    /**
     * 批量缓存中的应用可能已被系统卸载，需要清理失效项并同步列表展示。
     */
    private fun syncBatchCache() {
        if (mViewModel.batchUninstallCache.isNotEmpty()) {
            // Collects the cached apps that are still installed; these become the new cache.
            val installedList = CopyOnWriteArrayList<UninstallAppInfo>()
            mViewModel.batchUninstallCache.forEach { app ->
                if (PackageInstallHelper.isInstalled(applicationContext(), app.apkpkgname)) {
                    installedList.add(app)
                } else {
                    // This instance carries only the package name, so indexOf and remove match a
                    // row only if UninstallAppInfo equality compares on apkpkgname.
                    val checkApp = UninstallAppInfo().apply {
                        apkpkgname = app.apkpkgname
                    }
                    // 列表中已不存在该应用时直接结束同步
                    if ((rowAdapter?.indexOf(checkApp) ?: -1) == -1) return
                    rowAdapter?.remove(checkApp)
                }
            }
            // Replaces the cache with the survivors: a cache of [a, b, c] where b is no longer
            // installed and b's row is still in the grid ends as [a, c], with b's row removed.
            mViewModel.batchUninstallCache.clear()
            mViewModel.batchUninstallCache.addAll(installedList)
        }
    }

    /**
     * 订阅安装卸载总线事件
     */
    private fun observeInstallEvents() {
        // The observation is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        EventBusHolder.get().channel(InstallEvent::class.java).observe(this) { event ->
            onInstallEvent(event)
        }
    }

    /**
     * 处理安装事件，当前仅处理 uninstallCode 为 2 的卸载事件来刷新可卸载列表。
     */
    private fun onInstallEvent(event: InstallEvent) {
        when (event) {
            is InstallEvent.Uninstall -> {
                when (event.uninstallCode) {
                    2 -> {
                        // Events flagged isReceiver are ignored here; only the other code-2
                        // uninstall events change the list.
                        if (event.isReceiver) return
                        UninstallAppInfo().apply {
                            apkpkgname = event.packageName
                        }.let {
                            // If the package has no row, the function returns early, and neither
                            // the storage refresh nor the count update runs.
                            val index = rowAdapter?.indexOf(it) ?: -1
                            if (index == -1) {
                                return
                            }
                            if (mViewModel.batchUninstallCache.isNotEmpty()) {
                                // The app is dropped from the cache too, so the selection count no
                                // longer includes an app that has already been removed.
                                mViewModel.batchUninstallCache.remove(it)
                            }
                            rowAdapter?.remove(it)
                            if (!mViewModel.isBatchMode()) {
                                // Outside batch mode, the slot at the removed index is also
                                // refreshed with payload true.
                                adapter?.notifyItemRangeChanged(index, 1, true)
                            }
                        }
                        scheduleRefresh()
                        refreshSelectionCount()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 防抖刷新存储占用，避免連續回调导致频繁重绘。
     */
    private fun scheduleRefresh() {
        // Acts as a debounce: each call cancels the pending refresh and posts a new one 1000 ms
        // later. For example, three events within one second lead to a single update one second
        // after the last event. Handler() binds to the calling thread's looper.
        refreshHandler?.removeCallbacksAndMessages(null)
        if (refreshHandler == null) {
            refreshHandler = Handler()
        }
        refreshHandler?.postDelayed({ updateStorageInfo() }, 1000)
    }

    /**
     * 刷新底部存储条文案和进度：
     * - 总空间、剩余空间；
     * - 安装包占用 + APK 缓存占用；
     * - 计算出的占比用于 ProgressBar 展示。
     */
    @SuppressLint("SetTextI18n")
    private fun updateStorageInfo() {
        val total = DeviceUtil.getTotalInternalSize()
        val available = DeviceUtil.getAvailableInternalSize()
        val downloadSize = DownloadManager.instance().getDownloadedBytes(null)
        // Adds up the sizes of all files under cacheDir, searched recursively.
        val cacheSize = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        // Example: total 8 GB, available 3 GB, downloads 1 GB and cache 0.5 GB give 6.5 GB used, a
        // progress of 0.8125, and 81 on the bar. Any sum above total is capped at total.
        var usedSize = total - available + downloadSize + cacheSize
        if (usedSize >= total) usedSize = total

        val progress = (usedSize * 1.0f / total)

        val format = "%.1f"
        val unit = 1024L
        // Integer division first truncates bytes to whole megabytes, then dividing by 1024 gives
        // gigabytes, so 8 589 934 592 bytes become 8192 MB and then 8.0.
        val totalSpaceGb = (total / unit / unit).toDouble() / 1024.0
        var usedSpaceGb = (usedSize / unit / unit).toDouble() / 1024.0
        if (usedSpaceGb > totalSpaceGb) usedSpaceGb = totalSpaceGb
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        val totalSpaceText = format.format(totalSpaceGb)
        val usedSpaceText = format.format(usedSpaceGb)
        mBinding.titleText.text = "下载已用${usedSpaceText}GB | 示例商店总${totalSpaceText}GB"
        // The ratio is scaled to 0–100 and truncated, not rounded.
        mBinding.progressBar.progress = (progress * 100).toInt()
    }

    /**
     * 单个卸载确认弹窗：确认后调用 AppInstaller 发起卸载。
     */
    private fun showUninstallDialog(appInfo: UninstallAppInfo) {
        val dialogTag = UninstallAppDialog::class.java.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(dialogTag)
        // An already-added dialog is removed in the same transaction and then shown again, so only
        // one instance with this tag is on screen.
        val uninstallDialog = if (fragment != null && fragment.isAdded) {
            transaction.remove(fragment)
            fragment as UninstallAppDialog
        } else {
            // 通过反射调用无参构造创建弹窗实例
            UninstallAppDialog::class.java.getDeclaredConstructor().let {
                it.isAccessible = true
                it.newInstance()
            }
        }
        transaction.addToBackStack(null)

        uninstallDialog.apply {
            setLabel(appInfo.title)
            setOnCancel { }
            setOnConfirm {
                // The row is not removed here; it disappears later, when the matching code-2
                // uninstall event reaches onInstallEvent.
                InstallManager.getInstance().uninstall(appInfo.apkpkgname)
            }
            compatShowDialog(false) { uninstallDialog.show(transaction, dialogTag) }
        }
    }

    /**
     * 批量模式状态机：
     * 1. 非批量模式 -> 进入批量选择；
     * 2. 批量模式且缓存为空 -> 直接退出批量；
     * 3. 批量模式且缓存非空 -> 弹出批量卸载确认框。
     */
    private fun toggleBatchMode() {
        // Batch mode with nothing ticked exits batch mode. Normal mode enters it. Batch mode with
        // ticked apps opens the batch confirm dialog. Each branch sets the view model, the
        // presenter and the batchModel flags of the items together.
        if (mViewModel.isBatchMode() && mViewModel.batchUninstallCache.isEmpty()) {
            mBinding.button.text = getString(R.string.batch_uninstall)
            mViewModel.setBatchMode(false)
            itemPresenter?.setBatchMode(false)
            mViewModel.appList.value?.forEach { it.batchModel = false }
        } else if (!mViewModel.isBatchMode()) {
            mBinding.button.text = getString(R.string.uninstall_negative)
            mViewModel.setBatchMode(true)
            itemPresenter?.setBatchMode(true)
            mViewModel.appList.value?.forEach { it.batchModel = true }
        } else if (mViewModel.isBatchMode() && mViewModel.batchUninstallCache.isNotEmpty()) {
            val dialogTag = BatchUninstallDialogFragment::class.java.simpleName
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = supportFragmentManager.findFragmentByTag(dialogTag)
            val batchUninstallDialog = if (fragment != null && fragment.isAdded) {
                transaction.remove(fragment)
                fragment as BatchUninstallDialogFragment
            } else {
                // 通过反射调用无参构造创建弹窗实例
                BatchUninstallDialogFragment::class.java.getDeclaredConstructor().let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }
            transaction.addToBackStack(null)
            // After the batch dialog changes the rows, the whole grid is redrawn.
            batchUninstallDialog.setOnAdapterChanged {
                adapter?.notifyDataSetChanged()
            }
            compatShowDialog(false) { batchUninstallDialog.show(transaction, dialogTag) }
        }
    }

    /**
     * 根据批量选择状态刷新底部已选数量和按钮文案。
     */
    @SuppressLint("SetTextI18n")
    fun refreshSelectionCount() {
        // The counter text is always updated, but the button text and the counter's visibility
        // change only in batch mode.
        val count = mViewModel.batchUninstallCache.size
        mBinding.sizeText.text = "已选择${count}个应用"
        if (mViewModel.isBatchMode()) {
            if (count > 0) {
                mBinding.button.text = getString(R.string.uninstall_positive)
                mBinding.sizeText.visibility = View.VISIBLE
            } else {
                mBinding.button.text = getString(R.string.uninstall_negative)
                mBinding.sizeText.visibility = View.GONE
            }
        }
        // Shows the empty state once no rows are left, for example after an event removes the last
        // one, and hides the button.
        if (mViewModel.appList.value.isNullOrEmpty() || rowAdapter?.size() == 0) {
            mBinding.button.visibility = View.GONE
            mStatusLayoutManager?.showEmptyLayout()
        }
    }

    private fun onAppListChanged(dataList: List<UninstallAppInfo>?) {
        // A null list is treated the same as an empty one.
        if (dataList.isNullOrEmpty()) {
            mStatusLayoutManager?.showEmptyLayout()
        } else {
            mStatusLayoutManager?.showSuccessLayout()
            observeInstallEvents()
            mBinding.button.visibility = View.VISIBLE
            mBinding.gridView.requestFocus()
            mBinding.button.isFocusable = true
        }
    }
}
