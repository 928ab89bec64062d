/*
 * Drives the detail screen for one app: it turns the DetailModel held by the activity-scoped
 * DetailViewModel into a DownloadInfo, shows and focuses the run, download, cancel and uninstall
 * buttons, and inserts extra rows into the grid as extension data arrives. The host hands in the
 * header views through the setters, and binding a header item then calls bindViews. bindViews
 * builds the menu, resolves parentDownloadInfo in bindModel, and registers the download-state and
 * event-bus observers once per view. Download-state changes, install and uninstall events and the
 * virtual-status LiveData all rewrite parentDownloadInfo and then call updateButtons or
 * refreshProgress, so the buttons track that shared record. Clicks arrive through onClick for the
 * buttons, onItemClick for menu tabs and onItemClicked for grid rows, and onDestroyView drops the
 * adapters, observers and download manager.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SingleListRow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.ad.dialog.AdTaskDialogFragment
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.base.presenter.PresenterListener
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseBindingActivity
import com.lorvirel.appstore.databinding.AbstractAdTaskItemBinding
import com.lorvirel.appstore.databinding.AdTaskBinding2
import com.lorvirel.appstore.databinding.AdTaskBinding4
import com.lorvirel.appstore.databinding.AppItemBinding15
import com.lorvirel.appstore.databinding.AppItemBinding3
import com.lorvirel.appstore.databinding.DetailRecommendBinding2
import com.lorvirel.appstore.databinding.DetailRecommendFixedBase
import com.lorvirel.appstore.databinding.DetailRecommendCommodityBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.DetailAppHeaderModel
import com.lorvirel.appstore.json.model.DetailVideoHeaderModel
import com.lorvirel.appstore.json.model.ExtendListRow
import com.lorvirel.appstore.json.model.SaleCommodityModel
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.json.model.detail.DetailMenuModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.json.model.detail.DetailRecommendFixed2Model
import com.lorvirel.appstore.json.model.detail.DetailRecommendFixedModel
import com.lorvirel.appstore.newUI.DetailActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.slotcache.SlotManager
import com.lorvirel.appstore.utils.NumberFormatUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.BackEvent
import com.lorvirel.appstore.utils.eventBus.event.VirtualCheckEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.checkAppPaid
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.injectViewModel
import com.lorvirel.appstore.utils.ext.notify
import com.lorvirel.appstore.utils.ext.outRouter
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.runCloudAppWithParam
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.DetailViewModel
import com.lorvirel.appstore.widget.FocusButton
import com.lorvirel.appstore.widget.dialog.AppDeleteDialog
import com.lorvirel.appstore.widget.presenter.ColumnWidthPresenter
import com.lorvirel.appstore.widget.presenter.DetailMenuPresenter
import com.lorvirel.appstore.widget.presenter.DetailPresenterSelector
import com.lorvirel.appstore.widget.presenter.DownloadAdPresenter
import com.lorvirel.appstore.widget.presenter.PlateJsPresenter
import com.lorvirel.appstore.widget.presenter.PresenterBridgeAdapter
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.PlatePlayer
import com.lorvirel.appstore.widget.video.VideoViewModel
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.widget.GenericMotionUtil
import com.lorvirel.widget.ProgressButton
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Abstract base for detail fragments. Subclasses can override createPresenter, getExtraRowCount,
 * onAdAppsLoaded, isScrolledPastFirst, scrollToTop and bindViews to change the rows and the focus.
 * The implemented interfaces send item binding, menu clicks, row clicks, button clicks and
 * presenter callbacks back into this class.
 */
abstract class BaseDetailFragment : BaseGridFragment<DetailViewModel>(), ItemBindingListener,
    ItemClickListener, BaseOnItemViewClickedListener<Any>, View.OnClickListener, PresenterListener {

    /**
     * Set at construction and again in onViewCreated. onDestroyView nulls it, so a recreated view
     * needs the reassignment to get a manager back.
     */
    private var downloadManager: IDownloadManager? = AppDownloadHelper.getManager(0)
    /**
     * Handed in by the host. scrollToTop moves focus back to this view after scrolling the grid to
     * row 0.
     */
    private var firstFocusView: View? = null

    /**
     * First assigned in bindModel. checkCredit and checkUpgrade run earlier in bindViews, but
     * their writes happen only after the IO switch returns to the main thread, and by then
     * bindModel has already set this field.
     */
    lateinit var parentDownloadInfo: DownloadInfo
    /**
     * Called with the current model on every bindViews, before bindModel runs. Cleared in
     * onDestroyView.
     */
    private var onModelLoaded: ((DetailModel) -> Unit)? = null
    /**
     * Also works as a first-bind flag. Null means this view has not yet registered its download
     * and bus observers, and onDestroyView resets it so the next view registers again.
     */
    private var downStateObserver: Observer<DownState>? = null
    /**
     * Holds the menu tabs. initMenu hides it when there are no menu entries and sets it GONE for a
     * direct install.
     */
    private var tabGridView: HorizontalGridView? = null
    /**
     * Holds menuList first; the detailExt observer later appends topRmds after those entries. It
     * stays null when initMenu returns early, so that append is skipped.
     */
    private var menuAdapter: ArrayObjectAdapter? = null
    /**
     * Built once in initView. onDestroyView strips its header and listeners before dropping it.
     */
    private var rowPresenter: DetailPresenterSelector? = null
    /**
     * The grid's row list. Rows from showAdContent and initData are inserted at computed indexes
     * here; subclasses set it through arrayObjectAdapter.
     */
    private var rowsAdapter: ArrayObjectAdapter? = null
    protected var presenterAdapter: PresenterBridgeAdapter? = null
    /**
     * Makes showAdContent run its body at most once for this fragment instance. Nothing sets it
     * back to true, not even onDestroyView.
     */
    private var adContentPending = true
    /**
     * Injected in onCreate before super.onCreate, so initView can write the asset list into it.
     */
    lateinit var mVideoViewModel: VideoViewModel
    /**
     * True between onResume and onPause or onStop. The ad dialog's resume callback restarts
     * platePlayer only while this is true.
     */
    private var resumed = false
    /**
     * Created lazily in bindModel for the delayed auto-click. onDestroyView cancels its callbacks
     * and nulls it, so a queued click cannot fire on a destroyed view.
     */
    private var handler: Handler? = null
    /**
     * Non-null while a virtual-app check for this page's package is waiting on
     * virtualStatusLiveData. While it is set, btn_download clicks return at once; bindModel and
     * the status observer clear it.
     */
    private var virtualPackage: String? = null
    private var appDatabase: AppWhiteRepository? = null
    private var autoDownload = false
    /**
     * The two flags together decide whether onInstallEvent launches the app right after a
     * successful install. They also decide whether a new download click marks parentDownloadInfo
     * as special and attaches openParam.
     */
    private var autoOpen = false

    /*播放器*/
    protected var platePlayer: PlatePlayer? = null

    /**
     * The header views are handed in through setters rather than looked up here. Each use checks
     * for null first, so a header that lacks one of these views simply skips that step.
     */
    private var downloadButton: ProgressButton? = null
    private var cloudButton: FocusButton? = null
    private var uninstallButton: FocusButton? = null
    private var cancelButton: FocusButton? = null
    private var versionWarningView: View? = null
    private var tagContainer: LinearLayout? = null
    private var downloadCountView: TextView? = null
    private var creditView: TextView? = null

    /**
     * Uses the activity as the ViewModel store, so this fragment shares one DetailViewModel with
     * its activity.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(DetailViewModel::class.java)
    }

    /**
     * checkCredit reads the credit label through this getter once its IO result is back.
     */
    fun getCreditView(): TextView? {
        return creditView
    }

    /**
     * Copies the current model's asset list into the video view model. The nullable cast gives
     * null when no model or no assets are loaded yet. It also snapshots the auto flags and the
     * repository before any header is bound.
     */
    override fun initView() {
        super.initView()
        mVideoViewModel.assetSourceList.value =
            mViewModel.detailLiveData.value?.assets as MutableList<AssetModel>?
        rowPresenter = createPresenter()
        appDatabase = AppWhiteRepository.getInstance()
        // Snapshots of the view-model flags taken at initView; later changes to them do not reach
        // this fragment.
        autoDownload = mViewModel.autoDownload
        autoOpen = mViewModel.autoOpen
    }

    /**
     * Only the two header model types trigger bindViews. Every rebind of a header reruns the
     * button setup, while observer registration inside bindViews stays guarded by
     * downStateObserver.
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder, item: Any, payload: MutableList<Any>?
    ) {
        if (item is DetailAppHeaderModel || item is DetailVideoHeaderModel) bindViews(holder.dataBinding)
    }

    override fun onUnbindViewHolder(holder: DataBindingViewHolder) {
    }

    /**
     * Starting index for the rows that the detailExt observer inserts; each inserted row goes one
     * past the current value. With 0 and no ad-app row, an activity ad lands at index 1.
     * Subclasses with more fixed rows above return a larger number.
     */
    open fun getExtraRowCount(): Int {
        return 0
    }


    fun getAppDatabase(): AppWhiteRepository? {
        return appDatabase
    }

    /**
     * Returns true only when the selected row index is 2 or more, for example false at 1. It also
     * returns false when the grid is not there.
     */
    open fun isScrolledPastFirst(): Boolean {
        val scrollPosition = gridView2?.selectedPosition ?: return false
        return scrollPosition > 1
    }

    /**
     * Subclasses return true when they added a row for these apps. The detailExt observer then
     * moves its own insert position down by one.
     */
    open fun onAdAppsLoaded(aiList: List<App>): Boolean {
        return false
    }

    /**
     * Also runs on every BackEvent. It scrolls the grid to row 0, restores focus to firstFocusView
     * and hides the tab strip through setTabVisible(false).
     */
    open fun scrollToTop() {
        //滑到顶部
        gridView2?.scrollToPosition(0)
        firstFocusView?.requestFocus()
        setTabVisible(false)
    }

    fun getDownloadManager(): IDownloadManager? {
        return downloadManager
    }

    /**
     * These setters are how the header hands its views over. They have to run before bindViews for
     * those views to get listeners, visibility and text.
     */
    fun setTabGridView(tabGridView: HorizontalGridView?) {
        this.tabGridView = tabGridView
    }

    fun setFirstFocusView(firstFocusView: View?) {
        this.firstFocusView = firstFocusView
    }

    fun setCancelButton(cancelButton: FocusButton?) {
        this.cancelButton = cancelButton
    }

    fun setCloudButton(cloudButton: FocusButton?) {
        this.cloudButton = cloudButton
    }

    fun setDownloadButton(downloadButton: ProgressButton?) {
        this.downloadButton = downloadButton
    }

    /**
     * Called once from initView, passing this fragment as both listeners. Subclasses override it
     * to supply another row presenter selector.
     */
    open fun createPresenter(): DetailPresenterSelector {
        return DetailPresenterSelector(this, this)
    }

    fun setVersionWarningView(versionWarningView: View?) {
        this.versionWarningView = versionWarningView
    }

    fun setTagContainer(tagContainer: LinearLayout?) {
        this.tagContainer = tagContainer
    }

    /**
     * Clears labelList and the container first, so repeated binds do not stack tags. It then adds
     * the same two fixed labels each time.
     */
    private fun addTagViews(tagContainer: LinearLayout, tag: String?) {
        mViewModel.labelList.clear()
        tagContainer.removeAllViews()
        mViewModel.labelList.add("安全")
        mViewModel.labelList.add("官方")
        for (i in 0 until mViewModel.labelList.size) {
            // Each tag has a fixed size taken from the dp_46 and dp_21 dimensions. setMargins
            // takes pixels, so the 10 is a raw 10px right gap.
            val layoutParams = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.dp_46).toInt(),
                resources.getDimension(R.dimen.dp_21).toInt()
            )
            layoutParams.setMargins(0, 0, 10, 0)
            val inflate = View.inflate(activity, R.layout.app_detail_tags_item, null)
            inflate.setBackgroundResource(R.drawable.tag_bg_blue)
            inflate.layoutParams = layoutParams
            (inflate.findViewById<View>(R.id.tv_tag) as TextView).text =
                mViewModel.labelList[i]
            tagContainer.addView(inflate)
        }
    }

    fun setDownloadCountView(downloadCountView: TextView?) {
        this.downloadCountView = downloadCountView
    }

    fun setUninstallButton(uninstallButton: FocusButton?) {
        this.uninstallButton = uninstallButton
    }

    @SuppressLint("SimpleDateFormat")
    fun initMenu() {
        // Adds the -100 entry (home in onItemClick) and the -101 entry (search) only when the app
        // enables the navigation menu. The none check keeps rebinds from adding them twice.
        if (applicationContext().isShowNavigationMenu() &&
            mViewModel.menuList.none { it is DetailMenuModel && it.contentType == -100 }) {
            mViewModel.menuList.add(DetailMenuModel(-100))
            mViewModel.menuList.add(DetailMenuModel(-101))
        }
        // With no entries, the tab strip is made INVISIBLE, so it keeps its space. No adapter is
        // built, which leaves menuAdapter null for the later topRmds append.
        if (mViewModel.menuList.isEmpty()) {
            tabGridView?.visibility = View.INVISIBLE
            return
        }
        // A new adapter is built on every call, so the strip shows menuList as it stands at bind
        // time.
        menuAdapter = ArrayObjectAdapter(DetailMenuPresenter(this))
        menuAdapter!!.addAll(0, mViewModel.menuList)
        val bridgeAdapter = ItemBridgeAdapter()
        bridgeAdapter.setAdapter(menuAdapter)
        tabGridView?.adapter = bridgeAdapter
        // The menu is built even for a direct install, but it stays GONE instead of VISIBLE.
        if (mViewModel.autoDownload) {
            tabGridView?.visibility = View.GONE
        } else {
            tabGridView?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs in this order: listeners, menu, the background upgrade and credit checks, the model
     * callback, bindModel, then observer registration once per view, then the progress refresh.
     * bindModel must finish before the download-state observer and refreshProgress read
     * parentDownloadInfo.
     */
    open fun bindViews(dataBinding: ViewDataBinding) {
        cloudButton?.setOnClickListener(this)
        downloadButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        uninstallButton?.setOnClickListener(this)
        GenericMotionUtil.setOnGenericMotionListener(cloudButton)
        GenericMotionUtil.setOnGenericMotionListener(downloadButton)
        GenericMotionUtil.setOnGenericMotionListener(uninstallButton)
        GenericMotionUtil.setOnGenericMotionListener(cancelButton)
        // D-pad right from download jumps to cancel only while cancel is visible. Returning false
        // in every other case leaves the move to the default focus search.
        downloadButton?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (cancelButton != null && cancelButton!!.visibility == View.VISIBLE) {
                    cancelButton!!.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // D-pad right from the cloud button prefers the download button, then the uninstall
        // button, and only takes visible ones.
        cloudButton?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (downloadButton != null && downloadButton!!.visibility == View.VISIBLE) {
                    downloadButton!!.requestFocus()
                    return@setOnKeyListener true
                } else if (uninstallButton != null && uninstallButton!!.visibility == View.VISIBLE) {
                    uninstallButton!!.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        initMenu()
        checkUpgrade()
        checkCredit()

        // The double-bang makes a loaded detail model a precondition of binding a header; without
        // one this line throws.
        val model = mViewModel.detailLiveData.value!!
        onModelLoaded?.invoke(model)

        bindModel(model)
        // Read before downStateObserver is reassigned below. On later binds a new lambda is stored
        // but only the first stays registered; it reads the fragment's fields, so it still sees
        // the updated parentDownloadInfo.
        val firstBind = downStateObserver == null
        if (firstBind) observeEvents()
        refreshProgress()

        /*监听下载状态*/
        downStateObserver = Observer { result: DownState ->
            if (parentDownloadInfo.uuidStr == result.downApp.uuidStr) {
                parentDownloadInfo = result.downApp
                refreshProgress()
                when (result.downApp.state) {
                    // While a download is queued or running, cancel appears only on locked pages.
                    IDownloadManager.MODEL_START, IDownloadManager.MODEL_WAIT_DOWN, IDownloadManager.MODEL_DOWNLOADING -> {
                        if (mViewModel.isLocked) cancelButton?.visibility = View.VISIBLE
                    }

                    IDownloadManager.MODEL_ERROR -> {
                        downloadButton?.requestFocus()
                        cancelButton?.visibility = View.GONE
                    }

                    // Resetting the state to MODEL_NEW sends the next download click back down the
                    // new-download path in onClick, which sets the special flag and shows the ad
                    // content.
                    IDownloadManager.MODEL_DESTROY -> {
                        cancelButton?.visibility = View.GONE
                        parentDownloadInfo.state = IDownloadManager.MODEL_NEW
                    }

                    IDownloadManager.MODEL_INSTALL_SUCCESS -> {
                        // This reads locked && not a system app && white == 0, as in updateButtons.
                        if (mViewModel.isLocked && !PackageUtil.isSystemApp(parentDownloadInfo.apkpkgname) && parentDownloadInfo.white == 0) {
                            uninstallButton?.visibility = View.VISIBLE
                        }
                    }

                    else -> {}
                }
            }
        }
        // Registration is tied to viewLifecycleOwner and happens once per view; onDestroyView also
        // removes it explicitly.
        if (firstBind) downloadManager?.observe(viewLifecycleOwner, downStateObserver!!)

        //显示安装量和分类
        if (downloadCountView != null) {
            val installCount = NumberFormatUtil.formatCount(model.downloadcnt, true, false)
            val category = model.category
            if (category.isNullOrEmpty()) {
                downloadCountView!!.text = String.format(
                    getString(R.string.installCount), installCount
                )
            } else {
                downloadCountView!!.text = String.format(
                    getString(R.string.categoryDown), model.category, installCount
                )
            }
        }

        //添加标签集合
        if (tagContainer != null) addTagViews(tagContainer!!, parentDownloadInfo.operatetype)
    }

    /**
     * Builds a DownloadInfo from the model and uses the manager's stored record instead when one
     * exists, so progress and state carry over. For appType other than 0 or 1, the model's value
     * replaces the record's: appType 2 overrides, while appType 1 keeps whatever the record held.
     */
    private fun bindModel(model: DetailModel) {
        // Clearing this here lets download clicks through again after any earlier virtual check.
        virtualPackage = null
        var detailDownloadApp = DownloadInfo(model)

        val record = downloadManager?.refreshDownloadInfo(detailDownloadApp)
        if (null != record) {
            if (model.appType != 1 && model.appType != 0) {
                record.appType = detailDownloadApp.appType
            }
            detailDownloadApp = record
        }

        parentDownloadInfo = detailDownloadApp
        // On a locked page that is loaded with a task already past MODEL_NEW, the uninstall and
        // cloud buttons are hidden. An unlocked page always shows the cloud button at this point.
        if (mViewModel.isLocked) {
            if (mViewModel.isLoaded && parentDownloadInfo.state != IDownloadManager.MODEL_NEW) {
                uninstallButton?.visibility = View.GONE
                cloudButton?.visibility = View.GONE
            }
        } else cloudButton?.visibility = View.VISIBLE

        // 注册按钮到解析器
        if (activity != null && activity is DetailActivity) {
            (activity as DetailActivity).getSceneParser()
                ?.bindButtons(parentDownloadInfo, cloudButton, downloadButton, uninstallButton, cancelButton)
        }

        checkSdkVersion(model)

        // An installed package with no active task is compared by version code. With installed 5
        // and server 7, isServiceLatest is false and needUpdate true, giving the update layout.
        // With 7 and 7 it is the latest layout. With -1, needUpdate is false and 7 is not latest,
        // so it falls into the not-installed layout.
        val isInstalled = PackageUtil.isAppInstalled(requireActivity(), model.apkpkgname)
        if (isInstalled && parentDownloadInfo.state == IDownloadManager.MODEL_NEW) {
            val installVersionCode = PackageUtil.getVersionCode(requireActivity(), model.apkpkgname)
            val serviceVersionCode: Int = model.apkvercode.toInt()
            val isServiceLatest = installVersionCode >= serviceVersionCode
            val needUpdate: Boolean = installVersionCode > -1 && !isServiceLatest
            if (needUpdate) {
                setUpdateState(isServiceLatest)
            }
            updateButtons(isServiceLatest, mViewModel.isLoaded, needUpdate, !mViewModel.autoDownload)
        } else if (mViewModel.isCloudDisk) {
            showCloudIcon()
            updateButtons(true, false, false, !mViewModel.autoDownload)
        } else {
            updateButtons(false, mViewModel.isLoaded, false, !mViewModel.autoDownload)
            // On an automatic install of a new task, the main button is clicked one second later.
            // Earlier callbacks are removed first, so several binds within that second queue a
            // single click.
            if (autoDownload && parentDownloadInfo.state == IDownloadManager.MODEL_NEW) {
                mViewModel.isCloudDisk = false
                if (handler == null) handler = Handler(Looper.getMainLooper())
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ this.clickMainButton() }, 1000)
            }
        }
    }


    /**
     * Runs on a download click, before the main app is queued. On locked pages it queues each
     * related app whose installed version code is below the listed one; such tasks are inactive
     * and show no install tip. With a listed code of 12 and an installed 10, the app is queued.
     */
    private fun downloadRelationApps() {
        // 锁定应用才执行
        if (!mViewModel.isLocked) return
        if (mViewModel.downloadInfos.isNullOrEmpty()) return
        for (ai in mViewModel.downloadInfos ?: return) {
            val downloadInfo = DownloadInfo(ai)
            downloadInfo.active = false

            if (downloadManager?.isInTaskList(downloadInfo) == true) {
                log(
                    "downRelationApp", "关联任务 ${downloadInfo.apkpkgname} 已在任务队列中"
                )
                // return, not continue: the first relation task found already in the task list
                // stops the loop, so later relation apps are not queued on this click.
                return
            }
            // A listed code that does not parse becomes 0, so that app is queued only if
            // getVersionCode returns something below 0.
            val listedVersionCode = ai.apkvercode.toIntOrNull() ?: 0
            val installedVersionCode = PackageUtil.getVersionCode(requireActivity(), ai.apkpkgname)
            if (installedVersionCode < listedVersionCode) {
                // Only the host cast and the copying of point fields sit inside tryCatch; the
                // execute call after it runs outside that block.
                tryCatch {
                    val host = requireActivity() as BaseBindingActivity
                    downloadInfo.showInstallTip = false
                    downloadInfo.pointChannel = host.pointChannel
                    downloadInfo.pointTitle = host.pointTitle
                    downloadInfo.pointType = host.pointType
                }
                downloadManager?.execute(IDownloadManager.MODEL_NEW, downloadInfo, true)
                log(
                    "downRelationApp", "执行关联下载 ${downloadInfo.apkpkgname}"
                )
            }
        }
    }

    /**
     * Reacts only to this page's package. It blocks further download clicks through
     * virtualPackage, shows the checking text and asks the view model for the status, which
     * arrives in initData's observer.
     */
    private fun onVirtualCheck(event: VirtualCheckEvent) {
        if (parentDownloadInfo.apkpkgname == event.packageName) {
            virtualPackage = event.packageName
            downloadButton?.text = getString(R.string.check_cloud_app)
            mViewModel.checkVirtualAppStatus(event.packageName)
        }
    }

    /**
     * 订阅安装逻辑
     */
    private fun onInstallEvent(event: InstallEvent) {
        // Only events for this page's package are handled. A cloud install counts as success
        // whatever its version. Otherwise success means the event's version code equals the
        // page's, and it also sets isCloudDisk.
        when (event) {
            is InstallEvent.Install -> {
                val installCode = event.installCode
                if (event.info.apkpkgname == parentDownloadInfo.apkpkgname) {
                    val isCloudInstall = event.info.userVirtualInstall == 1
                    if (isCloudInstall) showCloudIcon()
                    mViewModel.isCloudDisk = isCloudInstall
                    val success =
                        isCloudInstall || event.info.apkvercode == parentDownloadInfo.apkvercode

                    when (installCode) {
                        // Codes 1 and 6 reset a locked page to the download button alone, but only
                        // when the install counts as success.
                        1 -> {
                            if (mViewModel.isLocked && success) {
                                downloadButton?.visibility = View.VISIBLE
                                cancelButton?.visibility = View.GONE
                                cloudButton?.visibility = View.GONE
                                uninstallButton?.visibility = View.GONE
                            }
                        }

                        // Codes 4 and 5 are handled the same way: cancel is hidden and focus
                        // returns to the download button.
                        4 -> {
                            downloadButton?.requestFocus()
                            cancelButton?.visibility = View.GONE
                        }

                        5 -> {
                            downloadButton?.requestFocus()
                            cancelButton?.visibility = View.GONE
                        }

                        6 -> {
                            if (mViewModel.isLocked && success) {
                                downloadButton?.visibility = View.VISIBLE
                                cancelButton?.visibility = View.GONE
                                cloudButton?.visibility = View.GONE
                                uninstallButton?.visibility = View.GONE
                            }
                        }

                        else -> {
                            // For any other code, success with both auto flags on a non-cloud
                            // install opens the app, through openParam when present (returning
                            // before updateButtons) or else runApp. Failure calls
                            // setUpdateState(false), which sets isLoaded true. The buttons then go
                            // to updateButtons(true, isLoaded, false, true) on success or (false,
                            // true, true, true) on failure.
                            if (success) {
                                log("receiveInstallState", "$autoDownload $autoOpen")
                                if (!isCloudInstall && autoDownload && autoOpen) {
                                    val openParam = mViewModel.detailLiveData.value?.openParam
                                    openParam?.let {
                                        requireActivity().outRouter(it)
                                        return
                                    }
                                    PackageUtil.runApp(
                                        requireActivity(),
                                        event.info.apkpkgname,
                                        parentDownloadInfo.isDefaultApp(),
                                        parentDownloadInfo.esAction
                                    )
                                }
                            } else {
                                setUpdateState(success)
                            }
                            updateButtons(success, mViewModel.isLoaded, !success, true)
                        }
                    }
                }
            }

            is InstallEvent.Uninstall -> {
                // Only uninstall code 2 for this package counts. The page drops cloud-disk mode,
                // changes downloadtype if the package is really gone, resets the task to MODEL_NEW
                // and shows the not-installed layout with focus.
                val code = event.uninstallCode
                if (event.packageName == parentDownloadInfo.apkpkgname && code == 2) {
                    mViewModel.isCloudDisk = false
                    if (!PackageUtil.isAppInstalled(requireActivity(), event.packageName)) {
                        //云点播 断网 卸载 UI处理
                        parentDownloadInfo.downloadtype = 80
                    }
                    parentDownloadInfo.state = IDownloadManager.MODEL_NEW
                    refreshProgress()
                    updateButtons(false, false, false, true)
                }
            }
        }
    }


    /**
     * 更新操作按钮
     *
     * @param isServiceLatest 本地应用是否为最新
     * @param isUpdateEnable  是否优先更新
     */
    private fun updateButtons(
        isServiceLatest: Boolean, isLoaded: Boolean, isUpdateEnable: Boolean, focus: Boolean
    ) {
        // There are three layouts: latest installed (cloud button shown, uninstall on locked user
        // apps with white 0), update available (download shown as the update), and neither. For
        // (false, _, false, _), a locked page shows only download, while an unlocked page just
        // moves focus to cloud.
        if (isUpdateEnable || isServiceLatest) {
            cancelButton?.visibility = View.GONE
            //本地版本是最新的,不更新
            if (isServiceLatest) {
                // Read before the download button is hidden, because hiding a focused view moves
                // focus elsewhere. The flag lets focus pass to the cloud button only when download
                // held it.
                val downBtnHasFocus: Boolean = downloadButton?.hasFocus() ?: false
                cloudButton?.visibility = View.VISIBLE
                downloadButton?.visibility = View.GONE
                if (mViewModel.isLocked && !PackageUtil.isSystemApp(parentDownloadInfo.apkpkgname) && parentDownloadInfo.white == 0) {
                    uninstallButton?.visibility = View.VISIBLE
                } else uninstallButton?.visibility = View.GONE
                if (focus && downBtnHasFocus) {
                    cloudButton?.requestFocus()
                }
            } else {
                if (mViewModel.isLocked) cloudButton?.visibility = View.GONE
                uninstallButton?.visibility = View.GONE
            }
            // When an update is offered, the download button stays visible. Focus goes to it on
            // locked pages and to cloud otherwise.
            if (isUpdateEnable) {
                downloadButton?.visibility = View.VISIBLE
                if (focus) { //更新优先
                    if (mViewModel.isLocked) downloadButton?.requestFocusWhenAttached()
                    else cloudButton?.requestFocusWhenAttached()
                }
            } else {
                if (focus) cloudButton?.requestFocusWhenAttached()
                downloadButton?.visibility = View.GONE
            }
        } else {
            if (mViewModel.isLocked) {
                downloadButton?.visibility = View.VISIBLE
                cloudButton?.visibility = View.GONE
                if (focus) downloadButton?.requestFocusWhenAttached()
            } else {
                if (focus) cloudButton?.requestFocusWhenAttached()
            }
            uninstallButton?.visibility = View.GONE
        }
        // Runs last, so it decides cancel's final visibility over the earlier hide. For example, a
        // locked page with MODEL_DOWNLOADING ends with cancel visible, while MODEL_NEW always ends
        // with it hidden.
        when (parentDownloadInfo.state) {
            IDownloadManager.MODEL_NEW, IDownloadManager.MODEL_WAIT_INSTALL,
            IDownloadManager.MODEL_INSTALLING, IDownloadManager.MODEL_DESTROY,
            IDownloadManager.MODEL_INSTALL_SUCCESS, IDownloadManager.MODEL_INSTALL_ERROR,
            IDownloadManager.MODEL_ERROR -> cancelButton?.visibility = View.GONE

            else -> if (mViewModel.isLocked) cancelButton?.visibility = View.VISIBLE
        }
    }

    /**
     * updateButtons runs from bindViews while the header row is bound, before the row is attached
     * to the grid, and a view out of the window takes no focus; the request then waits until the
     * button is attached.
     */
    private fun View.requestFocusWhenAttached() {
        if (isAttachedToWindow) requestFocus() else post { requestFocus() }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set first to the
     * dp_29 by dp_23 size. The icon goes on the left, drawn centered, with dp_9 padding.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showCloudIcon() {
        val drawable: Drawable =
            resources.getDrawable(R.drawable.selector_cloud_open)
        val width: Int = resources.getDimensionPixelOffset(com.lorvirel.widget.R.dimen.dp_29)
        val height: Int = resources.getDimensionPixelOffset(R.dimen.dp_23)
        drawable.setBounds(
            0, 0, width, height
        )
        cloudButton?.setIsCenterDraw(true)
        cloudButton?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.dp_9)
        cloudButton?.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Pushes the current parentDownloadInfo into the download button through the notify extension.
     * Every state change in this class ends up here.
     */
    private fun refreshProgress() {
        downloadButton?.notify(parentDownloadInfo)
    }

    /**
     * Both callers pass false, so isLoaded becomes true. It labels the button as an update and
     * copies the upgrade list's diff fields onto parentDownloadInfo when that list has an entry
     * for the package.
     */
    private fun setUpdateState(isServiceLatest: Boolean) {
        mViewModel.isLoaded = !isServiceLatest
        downloadButton?.text =
            "更新"
        parentDownloadInfo.downloadtype = 100
        val upgradeApp: App? =
            UpgradeListViewModel.getInstance().getUpgradeInfoOf(parentDownloadInfo.apkpkgname)
        // 应用更新升级逻辑
        if (null != upgradeApp) {
            parentDownloadInfo.diffSize = upgradeApp.diffSize
            parentDownloadInfo.diffUrl = upgradeApp.diffUrl
            parentDownloadInfo.diffMd5 = upgradeApp.diffMd5
            parentDownloadInfo.sourceMd5 = upgradeApp.sourceMd5
        }
    }

    /**
     * When both SDK values are 1 or below, nothing is checked. The warning appears when minSdk is
     * above the device level, for example 30 on a level-28 device. It also appears when a loaded
     * app's installed target is higher than the model's target.
     */
    private fun checkSdkVersion(model: DetailModel) {
        //app信息有效时
        //大于当前系统版本时候，隐藏下载
        val minSdkVersion = model.minSdkVersion
        val targetSdkVersion = model.targetSdkVersion
        if (minSdkVersion <= 1 && targetSdkVersion <= 1) {
            return
        }
        if (minSdkVersion > Build.VERSION.SDK_INT) {
            //版本过低时,提示app低于自己版本
            versionWarningView?.visibility = View.VISIBLE
            return
        }
        if (mViewModel.isLoaded && targetSdkVersion < PackageUtil.getTargetSdkVersion(model.apkpkgname)
        ) {
            versionWarningView?.visibility = View.VISIBLE
        }
    }

    /**
     * Needs both a credit code and a score; otherwise the label is hidden. The check itself runs
     * on the IO dispatcher. On a positive result the label shows the formatted score and
     * parentDownloadInfo is marked as a credit app carrying both values. onResume repeats this
     * while the label is visible.
     */
    private fun checkCredit() {

        val model = mViewModel.detailLiveData.value ?: return

        val creditCode = model.creditCode
        val creditScore = model.creditScore

        if (creditCode.isNullOrEmpty() || creditScore.isNullOrEmpty()) {
            creditView?.visibility = View.GONE
            return
        }

        CoroutineScope(Dispatchers.Main).launch {

            val hasCredit = withContext(Dispatchers.IO) {
                hasCreditCoroutine(model)
            }

            if (!hasCredit) {
                getCreditView()?.visibility = View.GONE
                return@launch
            }

            getCreditView()?.visibility = View.VISIBLE

            parentDownloadInfo.isCreditApp = true
            parentDownloadInfo.creditCode = model.creditCode
            parentDownloadInfo.creditScore = model.creditScore

            getCreditView()?.let {
                val credit = String.format(
                    getString(R.string.credit_app_score),
                    parentDownloadInfo.creditScore
                )
                it.text = credit
            }
        }
    }

    /**
     * isLoaded becomes true when the IO lookup finds upgrade info. The result lands after
     * bindModel has already read isLoaded in this bind, so it only affects later button updates.
     */
    private fun checkUpgrade() {
        CoroutineScope(Dispatchers.Main).launch {
            val downloadInfo = withContext(Dispatchers.IO) {
                upgradeInfoCoroutine()
            }
            mViewModel.isLoaded = downloadInfo != null
        }
    }

    /**
     * Called from download clicks on new or user-paused tasks. Type 1 opens an ad dialog and type
     * 2 inserts an ad row; other types, or a missing extension model, do nothing.
     */
    private fun showAdContent() {

        if (adContentPending) {
            adContentPending = false
        } else {
            return
        }

        val model = mViewModel.detailExtLiveData.value ?: return
        when (model.dAdType) {
            1 -> {

                val list = model.adTaskModel?.adTaskContentModelList
                if (list.isNullOrEmpty()) return

                // The dialog appears only when GlobalConfig reports video mode and the task list
                // has entries. Only the first entry is shown.
                val isVideoTask = GlobalConfig.isVideoModel(null, true)
                if (!isVideoTask) return

                platePlayer?.release()

                val parent = activity ?: return
                // The tag is the package name, or the dialog class name when there is no package.
                // A dialog with the same tag that is already added is removed in the same
                // transaction and shown again instead of being duplicated.
                val tag = parentDownloadInfo.apkpkgname
                    ?: AdTaskDialogFragment::class.java.simpleName

                val fragmentManager = parent.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()

                val current = fragmentManager.findFragmentByTag(tag)
                val fragment: AdTaskDialogFragment

                if (current != null && current.isAdded) {
                    fragment = current as AdTaskDialogFragment
                    transaction.remove(current)
                } else {
                    // A new dialog is built through its declared no-argument constructor, with
                    // accessibility forced on.
                    val constructor = AdTaskDialogFragment::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    fragment = constructor.newInstance()
                }

                transaction.addToBackStack(null)
                fragment.run {
                    setShow(true)
                    setContent(list[0])
                    // The dialog's resume callback restarts the player only while this fragment is
                    // resumed.
                    setOnResume {
                        if (resumed) {
                            platePlayer?.resume()
                        }
                    }
                }
                parent.compatShowDialog(false) {
                    fragment.show(transaction, tag)
                }

            }

            2 -> {

                // Type 2 applies only to the app layout and needs a non-empty task list; the
                // header is omitted when the title is empty.
                if (!mViewModel.isAppLayout) return

                val list = model.adTaskModel?.adTaskContentModelList
                if (list.isNullOrEmpty()) return

                val presenter = DownloadAdPresenter(list.size)
                val adapter = ArrayObjectAdapter(presenter)
                adapter.addAll(0, list)

                val title = mViewModel.detailExtLiveData.value?.dAdTitle
                val header = if (title.isNullOrEmpty()) {
                    null
                } else HeaderItem(title)
                // Inserted at index 1 right below the header. Setting adRowInserted afterwards
                // moves later ad-task rows to index 2.
                rowsAdapter!!.add(1, ListRow(header, adapter))
                presenterAdapter?.notifyItemRangeChanged(1, 1)

                mViewModel.adRowInserted = true
            }
        }
    }

    /**
     * Runs the same onClick path as a user press, provided bindViews has already set the listener.
     */
    private fun clickMainButton() {
        downloadButton?.performClick()
    }

    /**
     * Both bus channels are tied to the view lifecycle, and bindViews calls this once per view.
     */
    private fun observeEvents() {
        EventBusHolder.get().channel(VirtualCheckEvent::class.java)
            .observe(viewLifecycleOwner) { event ->
                onVirtualCheck(event)
            }
        EventBusHolder.get().channel(InstallEvent::class.java).observe(viewLifecycleOwner) { event ->
            onInstallEvent(event)
        }
    }

    /**
     * Registers three observers on the view lifecycle: virtual-app status, the ad task row and the
     * extension data that adds menu tabs and extra rows.
     */
    override fun initData() {
        mViewModel.virtualStatusLiveData.observe(viewLifecycleOwner) { virtual ->
            if (virtual) {
                virtualPackage = null
                mViewModel.isCloudDisk = true
                showCloudIcon()
                updateButtons(true, false, false, !mViewModel.autoDownload)
            } else if (virtualPackage == parentDownloadInfo.apkpkgname) {
                downloadManager?.run {
                    // userVirtualInstall 1 is what onInstallEvent later reads to treat the install
                    // as a cloud one.
                    parentDownloadInfo.userVirtualInstall = 1 //云应用标记
                    execute(
                        IDownloadManager.MODEL_NEW, parentDownloadInfo, false, true
                    )
                }
                virtualPackage = null
            } else {
                virtualPackage = null
            }
        }
        mViewModel.adTaskListLiveData.observe(viewLifecycleOwner) { list: List<Any>? ->
            if (list.isNullOrEmpty()) return@observe
            // showAdContent type 2 inserts a row at index 1 and sets adRowInserted, so this ad task
            // row goes to 2 in that case and to 1 otherwise. This keeps it directly after whatever
            // now sits at 1.
            val position: Int =
                if (mViewModel.adRowInserted) 2 else 1
            // Only the first element of the list becomes a row.
            rowsAdapter?.add(position, list[0])
            presenterAdapter?.notifyItemRangeChanged(position, 1)
        }
        mViewModel.detailExtLiveData.observe(viewLifecycleOwner) { model ->
            if (model == null) return@observe

            model.topRmds?.let {
                if (it.isNotEmpty()) menuAdapter?.addAll(mViewModel.menuList.size, it)
            }
            // Rows are placed one after another from getExtraRowCount: ad apps, activity ad, quick
            // app, fixed recommendation. With 0 extra rows, ad apps added, an activity ad, no
            // quick app and a fixed list, the activity ad lands at 2 and the fixed list at 3.
            var position = getExtraRowCount()

            model.appList?.run {
                if (isNotEmpty() && onAdAppsLoaded(this)) {
                    position += 1
                }
            }

            // 活动广告
            val materials: List<AdTaskContentModel>? = model.activityAd?.materials
            // Needs non-empty materials; the header is left out when the title is empty. The
            // presenter is given the material count.
            if (model.activityAd != null && !materials.isNullOrEmpty()) {
                position += 1

                val header =
                    if (model.activityAd?.title.isNullOrEmpty()) null else HeaderItem(model.activityAd?.title)

                val activityPresenter =
                    ColumnWidthPresenter(R.layout.item_wrap_ad_view, null, materials.size)
                val activityAdapter = ArrayObjectAdapter(activityPresenter)
                activityAdapter.addAll(0, materials)
                rowsAdapter!!.add(position, ExtendListRow(header, activityAdapter))
                presenterAdapter?.notifyItemRangeChanged(position, 1)
            }

            // 快应用
            val quickApps = model.fixedRmdQuickApp
            if (quickApps != null) {
                val jsName = quickApps.jsParam?.name
                // The quick-app row needs a jsParam name and a ready slot cache. Without them no
                // row is added and the position does not move.
                if (!jsName.isNullOrEmpty() && SlotManager.getInstance().isSlotReady) {
                    val quickPresenter = PlateJsPresenter(this)
                    val quickAdapter = ArrayObjectAdapter(quickPresenter)
                    quickAdapter.add(0, quickApps)
                    position += 1
                    val quickHeader =
                        if (quickApps.title.isNullOrEmpty()) null else HeaderItem(quickApps.title)
                    rowsAdapter!!.add(position, SingleListRow(quickHeader, quickAdapter))
                    presenterAdapter?.notifyItemRangeChanged(position, 1)
                }
            }

            //两侧推荐
            val fixedRmd = model.fixedrmd
            if (fixedRmd != null) {
                val apps = fixedRmd.apps
                // The fixed recommendation row is added only when it has apps; its item clicks are
                // handled by the DetailRecommendFixedBase branch of onItemClicked.
                if (!apps.isNullOrEmpty()) {
                    position += 1
                    val fixedPresenter =
                        BindingPresenter(R.layout.item_detail_recommend_fixed)
                    val fixedAdapter = ArrayObjectAdapter(fixedPresenter)
                    fixedAdapter.addAll(0, apps)
                    val fixedHeader =
                        if (fixedRmd.title.isNullOrEmpty()) null else HeaderItem(fixedRmd.title)
                    rowsAdapter!!.add(position, SingleListRow(fixedHeader, fixedAdapter))
                    presenterAdapter?.notifyItemRangeChanged(position, 1)
                }
            }
        }
    }

    /**
     * Returns null after onDestroyView and before a subclass assigns the adapter.
     */
    override fun getRowAdapter(): ArrayObjectAdapter? {
        return rowsAdapter
    }

    /**
     * Protected alias of rowsAdapter through which subclasses install the grid's row adapter. The
     * row inserts in this class go into whatever adapter is set here.
     */
    protected var arrayObjectAdapter: ArrayObjectAdapter?
        get() = rowsAdapter
        set(value) {
            rowsAdapter = value
        }


    /**
     * The listener fires on every bindViews with the loaded model, before bindModel runs.
     */
    fun setOnModelLoaded(listener: ((DetailModel) -> Unit)?) {
        onModelLoaded = listener
    }

    /* 点击事件 */
    override fun onClick(v: View) {
        // Dispatches on view id for the four action buttons wired in bindViews.
        when (v.id) {
            // Reports open monitor codes with the host's point type, or -1 without one. It then
            // opens the app in this order: cloud run for cloud-disk apps, the openParam route on
            // locked pages, otherwise runApp.
            R.id.btn_run -> {
                //打开应用
                mViewModel.detailLiveData.value?.run {
                    monitorOpenCodes?.let {
                        ReportUtil.INSTANCE.pointMonitor(
                            it, (requireActivity() as BaseBindingActivity).pointType ?: -1,
                            (requireActivity() as BaseBindingActivity).pointTitle
                        )
                    }
                }
                if (mViewModel.isCloudDisk) {
                    val route = mViewModel.detailLiveData.value?.openParam
                    requireActivity().runCloudAppWithParam(parentDownloadInfo.apkpkgname,
                        parentDownloadInfo.title ?: parentDownloadInfo.appName, route)
                    return
                }
                if (mViewModel.isLocked) {
                    val route = mViewModel.detailLiveData.value?.openParam
                    route?.let {
                        activity?.outRouter(it)
                        return
                    }
                }
                PackageUtil.runApp(
                    activity, parentDownloadInfo.apkpkgname, parentDownloadInfo.isDefaultApp(),
                    parentDownloadInfo.esAction
                )
            }

            // Destroys the task and moves focus back to download. The MODEL_DESTROY callback then
            // resets the state to MODEL_NEW.
            R.id.btn_cancel -> {
                downloadManager?.execute(IDownloadManager.MODEL_DESTROY, parentDownloadInfo, true)
                cancelButton?.visibility = View.GONE
                downloadButton?.requestFocus()
            }

            R.id.btn_download -> {
                //虚拟状态不可重复下载
                if (!virtualPackage.isNullOrEmpty()) return
                // After an install error with a file URL in the model, the task is reset to
                // MODEL_NEW at progress 0, so the next step downloads it from the start.
                if (parentDownloadInfo.state == IDownloadManager.MODEL_INSTALL_ERROR) {
                    mViewModel.detailLiveData.value?.fileurl?.run {
                        parentDownloadInfo.fileurl = this
                        parentDownloadInfo.progress = 0
                        parentDownloadInfo.state = IDownloadManager.MODEL_NEW
                    }
                }
                // Everything below runs inside the checkAppPaid callback: related apps first, then
                // the point fields, then the main download.
                requireActivity().checkAppPaid(parentDownloadInfo) {
                    downloadRelationApps()
                    tryCatch {
                        val host = requireActivity() as BaseBindingActivity
                        parentDownloadInfo.pointChannel = host.pointChannel
                        parentDownloadInfo.pointTitle = host.pointTitle
                        parentDownloadInfo.pointType = host.pointType
                    }
                    val state = parentDownloadInfo.state
                    if (state == IDownloadManager.MODEL_NEW) {
                        val route = mViewModel.detailLiveData.value?.openParam
                        // The special flag and the openParam JSON are set unless autoDownload
                        // holds together with autoOpen or with a route. A manual click, where
                        // autoDownload is false, always sets them.
                        if (!((autoDownload && autoOpen) || (autoDownload && route != null))) {
                            parentDownloadInfo.special = true
                            mViewModel.detailLiveData.value?.run {
                                openParam?.let {
                                    parentDownloadInfo.openParam = GsonUtils.toJson(it)
                                }
                            }
                        }
                        showAdContent()
                    } else if (state == IDownloadManager.MODEL_PAUSE_USER) {
                        showAdContent()
                    }
                    // The third argument is the negation of isDefaultApp.
                    activity?.down(parentDownloadInfo, downloadManager,
                        !parentDownloadInfo.isDefaultApp())
                }
            }

            // The uninstall dialog is reused under a fixed tag. An added instance is removed and
            // shown again in one transaction; otherwise a new one is built through its declared
            // no-argument constructor.
            R.id.btn_uninstall -> {
                val activity = requireActivity()
                val tag = AppDeleteDialog::class.java.simpleName
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val current = fragmentManager.findFragmentByTag(tag)
                val dialog: AppDeleteDialog
                if (current != null && current.isAdded) {
                    dialog = current as AppDeleteDialog
                    transaction.remove(current)
                } else {
                    val constructor = AppDeleteDialog::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    dialog = constructor.newInstance()
                }
                transaction.addToBackStack(null)
                dialog.setIconUrl(parentDownloadInfo.icon)
                // setApkPath receives the package name, not a file path.
                dialog.setApkPath(parentDownloadInfo.apkpkgname)
                dialog.setAppName(parentDownloadInfo.title ?: parentDownloadInfo.appName)
                activity.compatShowDialog(false) {
                    dialog.show(transaction, tag)
                }
            }
        }
    }

    override fun getViewModel(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }

    /**
     * The video view model is assigned before super.onCreate, so it is in place for initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mVideoViewModel = injectViewModel("videoViewModel", VideoViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the scene parser that bindModel registered the buttons with.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity is DetailActivity) {
            (activity as DetailActivity).releaseSceneParser()
        }
    }

    /**
     * Cancels a pending auto-click and detaches listeners and adapters. It nulls the download
     * manager, which onViewCreated reassigns. Resetting downStateObserver makes the next view's
     * first bindViews register its observers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        cloudButton?.setOnKeyListener(null)
        rowPresenter?.run {
            setHeader(null)
            setClickListener(null)
            setSelectedListener(null)
        }
        rowPresenter = null

        presenterAdapter?.setPresenterListener(null)
        rowsAdapter = null
        presenterAdapter = null

        mViewModel.adTaskListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.itemsLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.detailLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.detailExtLiveData.removeObservers(viewLifecycleOwner)
        downloadManager?.removeObservers(viewLifecycleOwner)
        onModelLoaded = null
        downStateObserver = null
        downloadManager = null
        appDatabase = null
    }

    /**
     * Only menu entries are handled. -101 reports search codes, opens SEARCH and finishes the
     * activity. -100 reports index codes and sends the host home. Type 2 needs a special code and
     * routes to SPECIAL_CATEGORY. Other types route through a config built from recommendSource
     * and do nothing without one.
     */
    override fun onItemClick(holder: DataBindingViewHolder, obj: Any) {

        if (obj is DetailMenuModel) {
            val model = obj

            when (model.contentType) {
                -101 -> {
                    // 搜索
                    mViewModel.detailExtLiveData.value?.run {
                        searchButtonClickMonitorCodes?.let {
                            ReportUtil.INSTANCE.pointMonitor(
                                it, 46,
                                (requireActivity() as BaseBindingActivity).pointTitle
                            )
                        }
                    }

                    requireActivity().router("SEARCH")
                    requireActivity().finish()
                }

                -100 -> {
                    mViewModel.detailLiveData.value?.run {
                        monitorIndexCodes?.let {
                            ReportUtil.INSTANCE.pointMonitor(
                                it, 46,
                                (requireActivity() as BaseBindingActivity).pointTitle
                            )
                        }
                    }

                    val host = requireActivity() as BaseBindingActivity
                    // The flag is set on the host before goHome is called.
                    host.mGoHome = true
                    host.goHome()
                }

                2 -> {
                    val specialCode = model.specialCode
                    if (specialCode.isNullOrEmpty()) return

                    model.clickMonitorCodes?.let {
                        ReportUtil.INSTANCE.pointMonitor(
                            it, 46,
                            (requireActivity() as BaseBindingActivity).pointTitle
                        )
                    }

                    requireActivity().router(
                        url = "SPECIAL_CATEGORY?type=${model.specialCode}&name=${model.specialName}"
                    )
                }

                else -> {
                    model.clickMonitorCodes?.let {
                        ReportUtil.INSTANCE.pointMonitor(
                            it, (requireActivity() as BaseBindingActivity).pointType ?: -1,
                            (requireActivity() as BaseBindingActivity).pointTitle
                        )
                    }

                    val fixedModel = model.recommendSource ?: return
                    activity?.let {

                        // The recommendation source's target fields are copied one by one into a
                        // PlateDetailConfig, and monitorCodes becomes monitorReports.
                        val config = PlateDetailConfig()
                        config.action = fixedModel.action
                        config.contentType = fixedModel.contentType
                        config.urlscheme = fixedModel.urlscheme
                        config.packageName = fixedModel.packageName
                        config.openType = fixedModel.openType
                        config.activity = fixedModel.activity
                        config.parameter = fixedModel.parameter
                        config.monitorReports = fixedModel.monitorCodes

                        it.router(config = config, pointType = 46,
                            pointChannel = (activity as BaseBindingActivity?)?.pointChannel)
                    }
                }
            }
            return
        }

    }

    /**
     * Dispatches by the binding type of the clicked item. Ad bindings pass the click to their ad
     * view. App items open that app's detail page with different point types. Recommendation items
     * route through a PlateDetailConfig titled from the extension data, and commodities route to
     * their action. Each cast assumes the item matches its binding.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any,
        rowViewHolder: RowPresenter.ViewHolder,
        row: Any,
    ) {
        val holder = itemViewHolder as DataBindingViewHolder
        when (val binding = holder.dataBinding) {
            is AdTaskBinding2 -> {
                binding.adView.handleClick()
            }

            is AppItemBinding15 -> {
                val app = item as App
                activity?.router(url = "APPDETAIL?apkpkgname=" + app.apkpkgname,
                    pointType = 10, pointTitle = getString(R.string.detail_recommend))
            }

            is AbstractAdTaskItemBinding -> {
                binding.adView.handleClick()
            }

            is AdTaskBinding4 -> {
                binding.adView.handleClick()
            }

            is AppItemBinding3 -> {
                val app = item as App
                activity?.router(url = "APPDETAIL?apkpkgname=" + app.apkpkgname,
                    pointType = 22, pointTitle = parentDownloadInfo.pointTitle)
            }

            is DetailRecommendFixedBase -> {
                val model = item as DetailRecommendFixedModel
                val recommendTitle =
                    mViewModel.detailExtLiveData.value?.fixedrmd?.title
                activity?.let {

                    val config = PlateDetailConfig()
                    config.action = model.action
                    config.contentType = model.contentType
                    config.urlscheme = model.urlscheme
                    config.packageName = model.packageName
                    config.openType = model.openType
                    config.activity = model.activity
                    config.parameter = model.parameter
                    config.monitorReports = model.monitorCodes

                    it.router(config = config, pointType = 29,
                        pointChannel = (activity as BaseBindingActivity?)?.pointChannel,
                        pointTitle = recommendTitle)
                }
            }

            is DetailRecommendBinding2 -> {
                val model = item as DetailRecommendFixed2Model
                val recommendTitle =
                    mViewModel.detailExtLiveData.value?.fixedRmd2?.title
                activity?.let {

                    val config = PlateDetailConfig()
                    config.action = model.action
                    config.contentType = model.contentType
                    config.urlscheme = model.urlscheme
                    config.packageName = model.packageName
                    config.openType = model.openType
                    config.activity = model.activity
                    config.parameter = model.parameter
                    config.monitorReports = model.monitorCodes

                    it.router(config = config, pointType = 43,
                        pointChannel = (activity as BaseBindingActivity?)?.pointChannel,
                        pointTitle = recommendTitle)
                }
            }

            is DetailRecommendCommodityBinding -> {
                val model = item as SaleCommodityModel
                activity?.router(url = model.action, pointType = 39,
                    pointTitle = parentDownloadInfo.title ?: parentDownloadInfo.appName)
            }

        }
    }

    /**
     * The manager is reassigned before super.onViewCreated, so a view recreated after
     * onDestroyView has one again. Back events then scroll the grid to the top.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadManager = AppDownloadHelper.getManager(0)
        super.onViewCreated(view, savedInstanceState)
        EventBusHolder.get().channel(BackEvent::class.java).observe(viewLifecycleOwner) { event ->
            onBackEvent(event)
        }
    }

    private fun onBackEvent(event: BackEvent) {
        scrollToTop()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The credit check reruns only while the label is visible, so a change in credit status
        // after a pause gets reflected.
        if (creditView != null && creditView!!.visibility == View.VISIBLE) checkCredit()
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }
}
