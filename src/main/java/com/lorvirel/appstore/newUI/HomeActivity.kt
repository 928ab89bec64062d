/*
 * Runs the store's home screen for remote-control use: a title bar whose tab row drives a
 * ViewPager2 with swipes turned off, with one page per menu entry built by FragmentAdapter. Menu
 * data arrives through the view model's menuData LiveData, which rebuilds the adapter and selects
 * the recommend tab or the tab a launch link names. Plugin downloads and app-detail links later
 * insert extra tabs through insertTab. Key handling is split three ways: dispatchKeyEvent lets the
 * current grid page act first and notes where a DPAD_UP began, onKeyUp opens the top-floor dialog,
 * and onKeyDown runs the Back sequence of focusing the tabs, returning to the recommend tab, then
 * exiting on a second press. Tab voice commands and upgrade jobs start two seconds after initView,
 * and the permission flow runs its recommend-or-upgrade step once per activity.
 */
package com.lorvirel.appstore.newUI

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer as LiveDataObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.AdManager2
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.base.getStatusLayoutManager
import com.lorvirel.appstore.databinding.TitleBarPagerBinding
import com.lorvirel.appstore.databinding.FloorBindingBase
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.slotcache.SlotManager
import com.lorvirel.appstore.slotcache.requireActivitySlotManager
import com.lorvirel.appstore.json.model.HomeMenuModel
import com.lorvirel.appstore.json.model.RecommendModel
import com.lorvirel.appstore.monitor.AppMonitor
import com.lorvirel.appstore.newUI.detail.BaseGridFragment
import com.lorvirel.appstore.newUI.detail.ContentFragment
import com.lorvirel.appstore.newUI.detail.DynamicAppFragment
import com.lorvirel.appstore.newUI.detail.PersonalFragment
import com.lorvirel.appstore.newUI.detail.PluginFragment
import com.lorvirel.appstore.newUI.detail.SearchHomeFragment
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.service.InitializeJobImpl
import com.lorvirel.appstore.upgrade.UpgradeChecker
import com.lorvirel.appstore.utils.ActivityTracker
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.AppManagerHelper
import com.lorvirel.appstore.utils.DataManager
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.cache.AppBannerManager
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.NetworkEvent
import com.lorvirel.appstore.utils.eventBus.event.PermissionEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeTopEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.showAlertDialog
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.permission.PermissionManager
import com.lorvirel.appstore.utils.subscribe.SubscribeManagerHolder
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.utils.upgrade.UpgradeManager2
import com.lorvirel.appstore.utils.usage.UsageApp
import com.lorvirel.appstore.viewmodel.HomeViewModel
import com.lorvirel.appstore.widget.TabLayout
import com.lorvirel.appstore.widget.TitleBar
import com.lorvirel.appstore.widget.dialog.StartupDialog
import com.lorvirel.appstore.widget.dialog.TopFloorDialog
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.BuildConfig
import com.lanbefen.appstore.R
import app.state.DownloadState
import tv.lanbefen.base_lib.irouter.Router
import java.io.File
import java.util.Observable
import java.util.Observer

class HomeActivity : BaseActivity<HomeViewModel>(), ItemClickListener<UsageApp> {

    /**
     * Kept so that the second Back press can cancel the exit prompt before the activity finishes.
     */
    private var exitToast: Toast? = null
    /**
     * Set when a DPAD_UP goes down while the title bar lacks focus, and reset to 0 on every key
     * release. onKeyUp opens the top floor only while it is 0, so only an up press that starts and
     * ends on the title bar counts. A press that moves focus into the title bar does not.
     */
    private var keyDownTime: Long = 0

    private lateinit var mBinding: TitleBarPagerBinding
    private var titleBar: TitleBar? = null
    private var tabLayout: TabLayout? = null
    /**
     * The entries FragmentAdapter reads for its page count, page types and page keys. It is null
     * until the first menu load.
     */
    private var menuList: ArrayList<HomeMenuModel>? = null

    /**
     * Set when the top-floor stub inflates; finishTopFloorIntro resets it.
     */
    private var adView: AdView? = null
    private var adManager: AdManager2? = null
    /**
     * Holds the deferred start-up work so releaseMemory can drop it if it is still pending.
     */
    private var handler: Handler? = null

    /**
     * The tab name used to find the recommend tab. It is lazy because resources are read only when
     * it is first used.
     */
    private val recommendTitle by lazy { getString(R.string.home_tab_recommend) }

    private var pagerAdapter: FragmentAdapter? = null
    /**
     * Kept so releaseMemory can unregister the same instance.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * True only while the pager reports DRAGGING; onKeyDown swallows DPAD_DOWN during that time.
     */
    private var userScrolling = false
    /**
     * Built on the first plugin request and reused for every later one.
     */
    private var pluginCallback: ((String?, DownloadState) -> Unit)? = null
    /**
     * Created once, so repeated registration and the unregistration in releaseMemory use the same
     * instance.
     */
    private var observer: Observer? = null
    private var networkObserver: LiveDataObserver<NetworkEvent>? = null

    /**
     * Lets loadRecommendOrHome do its work once; onDestroy clears it.
     */
    private var permissionChecked = false

    /**
     * 0 means no exit prompt is pending. Otherwise it holds the time the current exit window
     * started.
     */
    private var backPressTime: Long = 0
    /**
     * The full Uri of the last link that carried toRecommend=1; exposed by getJumpUrl.
     */
    private var jumpUrl: String? = null
    private var searchUrl: String? = null
    /**
     * One past the recommend tab's index. The app-detail tab is inserted and looked up there.
     * Example: recommend at 1 gives 2.
     */
    private var defaultTabIndex = 1

    // ========== initData ==========

    override fun initData() {
        // menuCodeData carries a plugin key to download; topFloorAdData carries the top-floor ad;
        // menuData carries the tab list.
        mViewModel.menuCodeData.observe(this) { onPluginDownloadRequested(it) }
        mViewModel.topFloorAdData.observe(this) { onAdTaskChanged(it) }
        mViewModel.menuData.observe(this) { onTabsLoaded(it) }

        // A view model that already holds a menu, such as one kept across recreation, is not asked
        // to load it again.
        if (mViewModel.menuData.value == null) {
            mViewModel.loadMenuData()
        }
    }

    // ========== initView ==========

    override fun initView() {
        // The root binding; the title bar and tab row are taken from it once and reused.
        mBinding = dataBinding as TitleBarPagerBinding
        titleBar = mBinding.titleBar
        tabLayout = titleBar!!.getTabLayout()
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        mBinding.lifecycleOwner = this

        // Covers the pager with status layouts. Retry shows loading and reloads the menu, whose
        // result comes back through the menuData observer.
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.viewPager,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                mViewModel.loadMenuData()
            }
        )

        // The event payloads are not read: a permission event starts the permission flow, and a
        // search-top event moves focus to the tab row.
        EventBusHolder.get().channel(PermissionEvent::class.java).observe(this) { onPermissionEvent(it) }
        EventBusHolder.get().channel(SearchHomeTopEvent::class.java).observe(this) { onSearchHomeTopEvent(it) }

        // Kept in adManager so releaseMemory can stop it. The block given to start clears
        // AdManager's service-ready flag and initialises PermissionManager.
        AdManager2(this).apply {
            start {
                AdManager.instance().isServiceReady = false
                PermissionManager.instance().init()
            }
            adManager = this
        }

        initPager()
        observeHomeData()
    }

    private fun initPager() {
        // Pages change only through the tab row or code, never by swipe.
        mBinding.viewPager.isUserInputEnabled = false
        // The pager's own RecyclerView takes no focus: DPAD_DOWN from the tabs lands on the page's cards.
        mBinding.viewPager.getChildAt(0).isFocusable = false
        // onPageSelected records the selected position; onPageScrollStateChanged keeps
        // userScrolling current.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setLastPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                userScrolling = state == ViewPager2.SCROLL_STATE_DRAGGING
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        // On each tab selection: collapse any top-floor intro, show the title bar, move the pager,
        // and scroll the new page back to top. Smoothness is kept only for a neighbour. Example:
        // current 2, select 3 animates; current 2, select 5 jumps. setCurrentItem updates
        // currentItem at once, so refreshCurrentTab acts on the page just chosen.
        tabLayout?.selectTabBlock = { position, _, _, smooth: Boolean ->
            finishTopFloorIntro()
            val homeMenuModel = mViewModel.menuData.value!![position]
            setTitleBarVisible(true)
            val currentItem = mBinding.viewPager.currentItem
            val range = (position - 1)..(position + 1)
            // 只有相邻页面才使用平滑切换
            mBinding.viewPager.setCurrentItem(position, smooth && currentItem in range)
            refreshCurrentTab()
        }
        tabLayout?.setViewPager(mBinding.viewPager)
    }

    /**
     * Runs on every menu emission, including retries and reloads. Each emission rebuilds the
     * adapter, so all pages are created again from the new list.
     */
    private fun onTabsLoaded(result: ArrayList<HomeMenuModel>) {
        titleBar?.setAuthentication(!AppConfig.isLoggedIn())
        ActivityTracker.instance().clear()
        menuList = result
        tabLayout?.setData(result)

        // Example: recommend at index 1 gives defaultTabIndex 2.
        val defPosition = mViewModel.indexOfMenuName(recommendTitle)
        defaultTabIndex = defPosition + 1
        pagerAdapter = FragmentAdapter(this)
        mBinding.viewPager.adapter = pagerAdapter
        // The pager is placed on the recommend tab first. selectTab then uses the activity's
        // intent data by default, so a launch link can move it to another tab.
        mBinding.viewPager.setCurrentItem(defPosition, false)
        selectTab(defPosition, smooth = true)

        // Registers one TAB_CHANGE_<menuCode> voice command per tab. These are the commands
        // onCommandReceived parses when they come back.
        result.forEachIndexed{ _, homeMenuModel ->
            notifyTabChange(homeMenuModel.menuCode, homeMenuModel.menuName)
        }

        AppBannerManager.getInstance()

        // Top-floor ad values arriving in topFloorAdData go to onAdTaskChanged.
        mViewModel.loadTopFloorSource()
    }

    /**
     * Runs once, two seconds after initView. From then on, tab voice commands are received, the
     * "store_upgrade" job is started, the screen is reported, and retention data (point 9) and
     * local virtual apps are loaded.
     */
    private fun startDeferredWork() {
        registerCommandReceiver()
        InitializeJobImpl.getValue(this.applicationContext).handleWork("store_upgrade", true)
        ReportManager.getInstance().report(this::class.java.simpleName)
        mViewModel.loadExitRentendData(9)
        mViewModel.loadLocalVirtualAppList()
    }

    private fun observeHomeData() {
        mViewModel.firstLoadData.observe(this, ::onRecommendStatusChanged)
        // The no-argument Handler binds to the calling thread's Looper; initView runs on the main
        // thread.
        handler = Handler().apply {
            postDelayed({ startDeferredWork() }, 2000L)
        }
    }

    // ========== LiveData & 回调处理 ==========

    private fun observeRecommendModel() {
        // Called only from loadRecommendOrHome, which runs its body once, so only one such
        // observer is added per activity.
        mViewModel.recommendData.observe(this) { onRecommendChanged(it) }
    }

    /**
     * Only type 2 is handled. With no app it goes straight to the upgrade and subscribe step.
     * Otherwise "show_remd" is set to "1" before the dialog shows, so loadRecommendOrHome skips
     * the recommend load on later launches.
     */
    private fun onRecommendChanged(model: RecommendModel?) {
        if (model == null) return
        if (model.type == 2) {
            if (model.app == null) {
                checkUpgradeAndSubscribe()
                return
            }
            SpUtils.putString(this, "show_remd", "1", "channel")
            showAlertDialog<StartupDialog> {
                setTitle(this@HomeActivity.mViewModel.recommendTitle)
                apps = this@HomeActivity.mViewModel.appListData
                negativeClick("不再显示") {
                }
                positiveClick("一键安装", requestFocus = true) {
                    // Each recommended app not yet installed is queued as a new download with
                    // pointType 9. Installed apps are skipped, so pressing install twice does not
                    // requeue them.
                    for (app in apps!!.value!!) {
                        if (PackageUtil.isAppInstalled(this@HomeActivity, app.apkpkgname)) {
                            continue
                        }
                        // Falls back to the DownloadManager singleton, with its path set to the
                        // download-type folder under the data path, ending in a separator.
                        val downManager = this@HomeActivity.mViewModel.downloadManagerAccessor ?: DownloadManager.instance().apply {
                            setDownloadPath(File(DeviceUtil.getDataPath(), DeviceUtil.getDownloadType(false)).absolutePath + File.separator)
                        }
                        downManager.execute(IDownloadManager.MODEL_NEW, DownloadInfo(app).apply {
                            pointType = 9
                        }, false)
                    }
                }
                // An item opens the app detail route for its package with point 9.
                setOnItemClickListener { app ->
                    this@HomeActivity.router("APPDETAIL?apkpkgname=${app.apkpkgname}", 9)
                }
            }
        }
    }

    /**
     * Subscribes only while "show_subscribed" is false. Listeners on UpgradeManager2 are cleared
     * before checking, so earlier listeners do not get this result.
     */
    fun checkUpgradeAndSubscribe() {
        if (!SpUtils.getBoolean(applicationContext, "show_subscribed", false)) {
            SubscribeManagerHolder.getInstance().subscribe()
        }
        UpgradeManager2.instance.clearListener()
        UpgradeManager2.instance.checkUpgrade(this)
    }

    /**
     * The flag's value is not read; every emission requests the slot manager with a no-op
     * callback.
     */
    private fun onRecommendStatusChanged(isFirstLoad: Boolean?) {
        requireActivitySlotManager(EmptySlotCallback)
    }

    /**
     * Shows the ad only when data is non-null and the title bar has focus. Null, which onDestroy
     * posts, is always ignored.
     */
    private fun onAdTaskChanged(data: AdTaskContentModel?) {
        if (data != null && !mBinding.titleBar.hasFocus()) return
        showTopAd(data ?: return)
    }

    /**
     * Empty keys are ignored. The request is posted 500 ms later on the tab row's queue, so
     * nothing is requested when the tab row is null.
     */
    private fun onPluginDownloadRequested(partKey: String?) {
        if (partKey.isNullOrEmpty()) return
        if (pluginCallback == null) {
            pluginCallback = { key: String?, state: DownloadState ->
                logInfo("pluginData", "downComplete partKey:$key  status:$state")
                if (state is DownloadState.Success) {
                    // On success, finds the menu entry whose pluginCode matches. Example: key "p1"
                    // mapped to index 3. The entry is removed so it is inserted only once, its
                    // voice command is registered, the plugin is loaded, and a tab is inserted at
                    // 3. Failures are printed and swallowed.
                    try {
                        if (!key.isNullOrEmpty() && !mViewModel.getMenuIndexes().isNullOrEmpty()) {
                            for (model in mViewModel.getMenuIndexes()!!.keys) {
                                if (model.pluginCode == key) {
                                    val index: Int? = mViewModel.getMenuIndexes()!!.get(model)
                                    logInfo("pluginData", "loadPlugin :$key  position:$index ")
                                    if (index != null) {
                                        mViewModel.getMenuIndexes()?.remove(model)
                                        notifyTabChange(model.menuCode, model.menuName)
                                        Router.loadPlugin(key)
                                        insertTab(model, index)
                                        // Stops at the first match. The map was just changed, so
                                        // the loop over its keys must not continue.
                                        break
                                    }
                                }

                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        logInfo("pluginData", "download partKey:$partKey ")
        tabLayout?.postDelayed({ UpgradeChecker.requestUpgrade(partKey, pluginCallback) }, 500)
    }

    private fun onPermissionEvent(evt: PermissionEvent) = requestPermissions()
    private fun onSearchHomeTopEvent(evt: SearchHomeTopEvent) {
        tabLayout?.requestFocus()
    }

    /**
     * Any status other than -1001 reloads the menu when it holds exactly 2 entries, and requests
     * the slot manager once the first load is done.
     */
    private fun onNetworkEvent(event: NetworkEvent) {
        if (event.status != -1001) {
            if (menuList != null) {
                if (menuList!!.size == 2) {
                    mViewModel.loadMenuData()
                }
            }
            if (mViewModel.firstLoadData.value == true) {
                requireActivitySlotManager(EmptySlotCallbackB)
            }
        }
    }

    /**
     * data must be an Intent. "TAB_CHANGE_" is 11 characters, so "TAB_CHANGE_game" gives menu code
     * "game". A null Uri is passed so the looked-up position is used as is, not redirected by the
     * launch intent.
     */
    private fun onCommandReceived(observable: Observable?, data: Any?) {
        val command = (data as Intent).getStringExtra("_command")
        // 命令格式：TAB_CHANGE_ + 菜单编码
        if (command != null && command.startsWith("TAB_CHANGE_")) {
            tryCatch {
                val menuCode = command.substring(11)
                val position = mViewModel.indexOfMenuCode(menuCode)
                selectTab(position, null)
            }
        }
    }

    /**
     * Starts from the recommend tab, but the new intent's link may redirect to another tab, and
     * the switch is smooth.
     */
    private fun onNewIntentTab(intent: Intent?) {
        selectTab(mViewModel.indexOfMenuName(recommendTitle), intent?.data, true)
    }

    //    职责：拦截鼠标输入，记录上键按下时间，并交给当前页面处理按键
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // mGoHome is cleared on every key, whatever the mode.
        mGoHome = false
        // In touch mode none of the remote handling below applies.
        if (window.decorView.isInTouchMode) {
            return super.dispatchKeyEvent(event)
        }
        // The activity finishes on a mouse Back release before any page sees it.
        if (interceptMouseEvent(event)) {
            finish()
            return true
        }
        if (titleBar?.hasFocus() == false && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            keyDownTime = System.currentTimeMillis()
        }
        // A grid page that consumes the key stops the activity's own handling. A page not yet
        // created gets nothing.
        val fragment: Fragment? = pagerAdapter?.getFragmentAt(mBinding.viewPager.currentItem)
        if (fragment is BaseGridFragment<*>) {
            if (fragment.handleKeyEvent(event)) {
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /** A Back press that comes from a mouse (its right button) leaves the store. */
    private fun interceptMouseEvent(event: KeyEvent): Boolean =
        event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
            event.isFromSource(InputDevice.SOURCE_MOUSE)

    //  职责：解析跳转 Uri 得到目标 Tab 位置并选中
    private fun selectTab(tabPosition: Int, dataUri: Uri? = intent.data, smooth: Boolean = false) {
        // With a null Uri the given position is selected unchanged.
        var position = tabPosition
        if (dataUri != null) {
            val tabName = dataUri.getQueryParameter("params")
            if (dataUri.getQueryParameter("toRecommend") == "1") {
                jumpUrl = dataUri.toString()
                // On the first such link an app-detail tab (menuType -9, a DynamicAppFragment
                // page) is inserted at defaultTabIndex. Later links reuse that page and reload its
                // app, which is skipped if the page does not exist yet.
                if (!mViewModel.isReady()) {
                    val homeMenuModel = HomeMenuModel(menuName = getString(R.string.app_detail), menuType = -9)
                    insertTab(homeMenuModel, defaultTabIndex)
                }else{
                    val fragment: Fragment? = pagerAdapter?.getFragmentAt(defaultTabIndex)
                    (fragment as? DynamicAppFragment)?.loadApp()
                }
                mViewModel.setReady(true)
                // Example: recommend at 1 means the detail tab at 2 is selected.
                position = defaultTabIndex
            } else {
                // A link to the search tab also keeps its Uri for the search page to read.
                if (tabName == getString(R.string.search)) {
                    searchUrl = dataUri.toString()
                }
                // Otherwise the tab is looked up by the name in the "params" query value.
                position = mViewModel.indexOfMenuName(tabName)
            }
        }
        logInfo("selectTab", "Uri $dataUri  tabPosition:$position")
        tabLayout?.selectTab(position, smooth)
        // The tab row selects without taking focus (the remote's focus stays put), so the page follows here.
        mBinding.viewPager.setCurrentItem(position, false)
    }

    // 职责：在指定索引位置插入 Tab 项，并刷新页面适配器
    private fun insertTab(homeMenuModel: HomeMenuModel, currentIndex: Int) {
        // The tab row gets the new entry first; the selected position is read after that update.
        tabLayout?.updateItem(homeMenuModel, currentIndex)
        val currentPosition: Int = tabLayout?.selectPosition ?: 0
        // Inserting at or before the selected tab shifts it right. The nearby pages are marked
        // changed, the new page is inserted, all pages are rebound, and the selection moves on by
        // one: selected 3, insert at 3, select 4.
        if (currentPosition >= currentIndex) {
            // Insert one before the selection: only the page before it is marked. Insert two
            // before: the selected page and the one before it are marked.
            if (currentIndex == currentPosition - 1) {
                pagerAdapter?.notifyItemChanged(currentPosition - 1)
            } else if (currentIndex == currentPosition - 2) {
                pagerAdapter?.notifyItemChanged(currentPosition)
                pagerAdapter?.notifyItemChanged(currentPosition - 1)
            }
            pagerAdapter?.notifyItemInserted(currentIndex)
            pagerAdapter?.notifyItemRangeChanged(0, menuList!!.size)
            tabLayout?.selectTab(currentPosition + 1)
            return
        }

        // Inserting after the selected tab leaves the selection alone and rebinds only the page at
        // that index. Example: selected 1, insert at 3, page 3 rebinds.
        val transaction = supportFragmentManager.beginTransaction()
        val fragmentList: MutableList<Fragment> = supportFragmentManager.fragments
        if (fragmentList.isNotEmpty() && fragmentList.size > currentIndex) {
            fragmentList.removeAt(currentIndex)
        }
        transaction.commitAllowingStateLoss()
        pagerAdapter?.notifyItemChanged(currentIndex)
    }

    override fun getPointParam(intent: Intent?) {
        super.getPointParam(intent)
        // The point channel is always this fixed package name, whatever the base class set.
        setPointChannel("com.lanbefen.appstore")
    }

    private fun registerCommandReceiver() {
        if (observer == null) {
            observer = Observer { observable, data -> onCommandReceived(observable, data) }
        }
        // Called from startDeferredWork. Until then, TAB_CHANGE commands are not received.
        DataManager.getLazyInstance().addObserver(this, observer)
    }

    // ========== Lifecycle 生命周期方法 ==========

    override fun onRestart() {
        super.onRestart()
        // On restart the credit total is refreshed. onResume follows and runs AppMonitor.check as
        // well.
        UpgradeListViewModel.instance().fetchTotalCredit()
        AppMonitor.check()
    }


    override fun onResume() {
        super.onResume()
        AppMonitor.check()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch flag is cleared before the base class creates the screen.
        PackageUtil.setAppLaunched(false)
        super.onCreate(savedInstanceState)
        if (networkObserver == null) {
            networkObserver = LiveDataObserver { onNetworkEvent(it) }
        }
        // Network events are delivered only while this activity's lifecycle is active.
        EventBusHolder.get().channel(NetworkEvent::class.java).observe(this, networkObserver!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the next activity instance run the recommend-or-upgrade step again.
        permissionChecked = false
        // Cleared so a view model that outlives this activity does not replay the old ad;
        // onAdTaskChanged ignores null.
        mViewModel.topFloorAdData.value = null
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Only when the slot is ready is the dialog shown, tagged "TopFloor". On dismissal the
        // dialog is removed at once, so the next up press can add it again. Otherwise, after the
        // first load, a tip or a network-error toast appears, depending on connectivity.
        if (keyDownTime == 0L && keyCode == KeyEvent.KEYCODE_DPAD_UP && titleBar?.hasFocus() == true) {
            if (SlotManager.getInstance().isSlotReady()) {
                finishTopFloorIntro()
                showAlertDialog<TopFloorDialog>("TopFloor") {
                    setDismissCallback {
                        try {
                            val topFloorDialog: Fragment? = supportFragmentManager.findFragmentByTag("TopFloor")
                            if ((topFloorDialog != null) && topFloorDialog is TopFloorDialog) {
                                supportFragmentManager.beginTransaction().remove(topFloorDialog).commitNow()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                return true
            }
            if (mViewModel.firstLoadData.value == true) {
                if (NetworkUtils.isNetworkConnected(this)) {
                    getString(R.string.top_floor_tip).toast()
                } else {
                    getString(R.string.net_error).toast()
                }
            }
        }
        keyDownTime = 0
        // Releasing Back or Escape during a pending exit prompt restarts the window from the
        // release. Example: down at 10.0 s, up at 10.2 s, so a second press is accepted until 14.2
        // s.
        if (backPressTime != 0L && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            backPressTime = System.currentTimeMillis()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (window.decorView.isInTouchMode()) {
            return super.onKeyDown(keyCode, event)
        }
        // Only ACTION_DOWN events take the custom paths below.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // Back steps: first it pulls focus to the tab row, then it returns to the
                // recommend tab, then it prompts to exit. Each step clears any pending exit
                // window.
                if (tabLayout != null && !tabLayout!!.hasFocus()) {
                    backPressTime = 0L
                    tabLayout!!.requestFocus()
                    return true
                }
                val menuModels = mViewModel.menuData.value
                val size = menuModels?.size ?: 0
                val position = mViewModel.indexOfMenuName(recommendTitle)
                // Example: 5 tabs, recommend at 1, selected 3, so tab 1 is selected. With 2 or
                // fewer tabs this step is skipped.
                if (size > 2 && size > position && (tabLayout == null || tabLayout!!.selectPosition != position)) {
                    backPressTime = 0L
                    tabLayout?.selectTab(position)
                    return true
                }
                // 4 秒内再次按返回键才退出
                if (backPressTime == 0L || System.currentTimeMillis() - backPressTime > 4000) {
                    // The first press, or one after the 4000 ms window, shows the prompt and
                    // starts the window.
                    exitToast = Toast.makeText(this, getString(R.string.back_exit), Toast.LENGTH_LONG)
                    exitToast?.show()
                    backPressTime = System.currentTimeMillis()
                    return true
                }
                exitToast?.cancel()
                exitToast = null
                finish()
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Swallowed while a drag is in progress.
                if (userScrolling) return true
                if (tabLayout?.hasFocus() == true) {
                    // From the tab row, the key counts as consumed only if postSearchFocusEvent
                    // returns true.
                    return tabLayout?.postSearchFocusEvent() == true
                }
                return super.onKeyDown(keyCode, event)
            }
            else -> return super.onKeyDown(keyCode, event)
        }

    }

    // 职责：权限申请结果回调，记录被拒绝的权限后继续加载推荐或首页数据
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1 is the only request code requestPermissions uses. Empty results mean the request was
        // interrupted, so nothing proceeds then.
        if (requestCode != 1) return
        if (grantResults.isEmpty()) return
        grantResults.forEachIndexed { i, result ->
            if (result != PackageManager.PERMISSION_GRANTED) {
                logInfo("onRequestPermissionsResult", "${permissions[i]} PERMISSION_DENIED")
            }
        }
        // Runs whether or not permissions were granted. When two requests were made, only the
        // first result passes the once-only guard.
        loadRecommendOrHome()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 内部路由时不处理
        if (intent?.getBooleanExtra("innerRoute", false) == true) {
            return
        }

        // 清理非 Launcher Activity
        val launcherActivity = PackageUtil.getLauncherActivityName(this, this.packageName)
        // Activities are finished by comparing class names: any activity whose simple class name
        // the launcher name does not end with is finished.
        val activities = applicationContext().activities
        if (activities != null && activities.isNotEmpty()) {
            for (activityInstance in activities) {
                // Only the launcher activity (this one: its name ends with its simple class name) is
                // kept. A null launcher name finishes nothing.
                if (launcherActivity != null && !launcherActivity.endsWith(activityInstance.javaClass.simpleName)) {
                    activityInstance.finish()
                }
            }
        }

        // 延迟执行 Tab 选择处理
        tabLayout?.post { onNewIntentTab(intent) }

        // 搜索页处理
        if (null != pagerAdapter) {
            // An open search page reloads for the new intent.
            val currentFragment = pagerAdapter!!.getFragmentAt(mBinding.viewPager.currentItem)
            if (currentFragment != null && currentFragment is SearchHomeFragment) {
                currentFragment.setupAndLoad()
            }
        }
    }

    override fun releaseMemory() {
        // All steps share one try block, so a throw at any step skips the steps after it.
        try {
            mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback!!)
            pageChangeCallback = null
            super.releaseMemory()
            mBinding.viewPager.removeAllViews()
            pagerAdapter = null
            UpgradeListViewModel.instance().getUpgradeListResult().removeObservers(this)
            networkObserver = null
            tabLayout?.selectTabBlock = null
            DataManager.getLazyInstance().unregisterObserver(this, observer)
            observer = null
            // Drops the deferred start-up work if it has not run yet.
            handler?.removeCallbacksAndMessages(null)
            handler = null
            adManager?.stop()
            adManager = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    // 返回首页视图模型类
    override fun getViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun itemClick(holder: DataBindingViewHolder, data: UsageApp, position: Int) {
        // Type 0 launches the app by package name; launch failures are printed and swallowed. Type
        // 1 opens the app manager route. Null or any other type does nothing.
        if (data.type != null && data.type == 0) {
            try {
                PackageUtil.runApp(applicationContext(), data.packageName)
                return
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }
        if (data.type != null && data.type == 1) {
            router(AppManagerHelper.getName())
        }
    }

    /**
     * The main layout's animator while the top floor is shown. It is null when none is running and
     * after the slide back ends.
     */
    private var topFloorAnimator: ViewPropertyAnimator? = null
    /**
     * Set once by finishTopFloorIntro and never cleared here, so only the first early collapse
     * acts.
     */
    private var topFloorDismissed = false
    /**
     * Requested together only when both storage and location are missing and GPS is on.
     */
    private val permArray = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private var lastPosition = -1

    private fun showTopAd(adTaskContentModel: AdTaskContentModel) {
        val stub = mBinding.stub
        // loadingTime is clamped to 0 or more and used as both animation durations.
        var duration = adTaskContentModel.loadingTime
        adTaskContentModel.completeTimeDown = true
        if (duration < 0L) duration = 0L

        // This listener runs only when the stub inflates, so content is bound only by the first
        // call. Later calls just make the inflated view visible again.
        stub.setOnInflateListener { _, inflated ->
            val dataBinding = DataBindingUtil.bind<ViewDataBinding>(inflated) as FloorBindingBase
            adView = dataBinding.topFloorView
            // The ad view takes the ad's image height, the same distance the layout slides down.
            dataBinding.topFloorView.layoutParams.height = adTaskContentModel.imageHeight
            // 倒计时不短于顶楼收起动画的时长
            if (adTaskContentModel.countdown < duration / 1000) {
                // Example: loadingTime 3500 ms gives 3 s, so a countdown of 2 becomes 3.
                adTaskContentModel.countdown = (duration / 1000).toInt()
            }
            dataBinding.topFloorView.setContent(adTaskContentModel, object : Function2<Int, Boolean, Unit> {
                override fun invoke(second: Int, isComplete: Boolean) {
                    // When the reported second equals the countdown, the main layout slides down
                    // by the image height and gets the home background. On completion it slides
                    // back.
                    if (second == adTaskContentModel.countdown) {
                        topFloorAnimator = mBinding.layout.animate()
                        topFloorAnimator?.let {
                            it.translationY(adTaskContentModel.imageHeight.toFloat()).setDuration(duration)
                            it.withStartAction {
                                mBinding.layout.setBackgroundResource(R.drawable.bg_home)
                            }
                        }
                        topFloorAnimator?.start()
                    } else if (isComplete) {
                        restoreTopFloorAnimated(duration)
                    }
                }
            })
        }

        // Before inflation this is the ViewStub, and making it visible inflates it and fires the
        // listener above. After inflation it is the inflated root, which restore may have hidden.
        val inflatedView = stub.viewStub ?: stub.root
        if (inflatedView.visibility == View.GONE) {
            inflatedView.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing if no slide-down animator exists. Otherwise the same animator slides the layout
     * back to 0, then hides the top floor and clears the animator and background.
     */
    private fun restoreTopFloorAnimated(duration: Long) {
        val stub = mBinding.stub
        val animator = topFloorAnimator
        if (animator != null) {
            animator.translationY(0.0f).setDuration(duration)
            animator.withEndAction(Runnable {
                if (stub.isInflated) {
                    stub.root.visibility = View.GONE
                }
                topFloorAnimator = null
                mBinding.layout.background = null
            })
        }
        topFloorAnimator?.start()
    }

    private fun finishTopFloorIntro() {
        // Acts only once, and only while a slide-down exists. A duration of 0 restores the layout
        // at once.
        if (topFloorDismissed || topFloorAnimator == null) {
            return
        }
        topFloorDismissed = true
        adView?.reset()
        restoreTopFloorAnimated(0)
    }

    // 职责：回到桌面时保留首页，切回推荐 Tab（其余页面由 BaseApplication 关闭）
    fun onBackToLauncher() {
        tabLayout?.selectTab(mViewModel.indexOfMenuName(recommendTitle))
    }

    fun getJumpUrl(): String? {
        return jumpUrl
    }

    fun getSearchUrl(): String? {
        return searchUrl
    }

    fun getTabLayoutFromBinding(): TabLayout {
        return mBinding.titleBar.getTabLayout()!!
    }


    private fun requestPermissions() {

        // Below M, or with a target below M, it goes straight to loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                var hasWrite = false
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    hasWrite = true
                }

                var hasLocation = false
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    hasLocation = true
                }
                if (hasWrite && hasLocation) {
                    loadRecommendOrHome()
                    return
                }
                // Location is requested only while GPS is on. With GPS off, missing location never
                // blocks loading.
                val locationManager: LocationManager? = this.getSystemService("location") as LocationManager?
                val gpsActive = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                if (!hasWrite && !hasLocation && gpsActive) {
                    //定位 存储权限都没有，并且GPS开启
                    ActivityCompat.requestPermissions(this, permArray, 1)
                    return
                }
                // Storage and location can be requested as two separate requests. If only storage
                // is requested, loading starts at once, without waiting for that result.
                if (!hasWrite) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
                if (!hasLocation && gpsActive) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                } else {
                    loadRecommendOrHome()
                }
            } catch (e: Throwable) {
                // A failure here is printed, and nothing is loaded until a later permission event.
                e.printStackTrace()
            }
            return
        }
        loadRecommendOrHome()
    }

    private fun loadRecommendOrHome() {
        // Once-only guard: repeated permission events or results do nothing after the first pass.
        if (permissionChecked) {
            return
        }
        permissionChecked = true
        val showRecommend = SpUtils.getString(applicationContext, "show_remd", "0", "channel")
        // "0" means the recommend dialog was never shown. The lanbefen flavor loads the data but
        // does not observe it, so no dialog appears there.
        if (showRecommend == "0") {
            if (BuildConfig.FLAVOR != "lanbefen") {
                observeRecommendModel()
            }
            mViewModel.loadRecommendData(2)
            return
        }
        // When the recommend dialog has already been shown, it goes straight to upgrade and
        // subscribe.
        checkUpgradeAndSubscribe()
    }

    fun clearMemoryCache() {
        tryCatch {
            // Clears Glide's in-memory image cache, which Glide requires on the main thread.
            Glide.get(this).clearMemory()
        }
    }

    private fun refreshCurrentTab() {
        if (pagerAdapter == null) return
        // A page not created yet (null), or one that is not a grid page, is left as is.
        val fragment = pagerAdapter!!.getFragmentAt(mBinding.viewPager.currentItem)
        if (fragment !is BaseGridFragment<*>) {
            return
        }
        fragment.backToTop()
    }

    private fun notifyTabChange(menuCode: String?, menuName: String?) {
        // Registers a command whose key is "TAB_CHANGE_" plus the code, and whose label is the
        // change text plus the name. A null code makes the key "TAB_CHANGE_null".
        DataManager.getLazyInstance().send(this, "TAB_CHANGE_$menuCode", getString(R.string.s_change) + menuName, menuName)
    }

    fun setTitleBarVisible(visible: Boolean) {
        if (visible) {
            titleBar?.setVisibility(View.VISIBLE)
        } else {
            titleBar?.setVisibility(View.GONE)
        }
    }

    fun setSearchUrl(url: String?) {
        searchUrl = url
    }

    fun setLastPosition(pos: Int) {
        lastPosition = pos
    }

    // ========== Inner Classes ==========

    @SuppressLint("WrongConstant")
    inner class FragmentAdapter(private val fm: FragmentActivity) : FragmentStateAdapter(fm) {
        /**
         * The page type comes from menuType: -9 app detail, 4 or 5 plugin (a pluginCode is
         * required), 9 search, -1 personal, anything else content by code and name.
         */
        override fun createFragment(position: Int): Fragment {
            // The adapter is created only after menuList is assigned in onTabsLoaded.
            val homeMenuModel = menuList!![position]
            when (homeMenuModel.menuType) {
                -9 -> {
                    return DynamicAppFragment()
                }

                4, 5 -> {
                    val pluginCode = homeMenuModel.pluginCode!!
                    val pluginPath = homeMenuModel.pluginPath
                    return PluginFragment(pluginCode, pluginPath)
                }

                9 -> {
                    return SearchHomeFragment()
                }

                -1 -> {
                    return PersonalFragment()
                }

                else -> {
                    val menuCode = homeMenuModel.menuCode
                    val menuName = homeMenuModel.menuName
                    return ContentFragment(menuCode, menuName)
                }
            }
        }

        /**
         * 0 until the first menu load, so the pager shows no pages before then.
         */
        override fun getItemCount(): Int = menuList?.size ?: 0

        // A page is keyed by its menu entry, not by its position, so a tab inserted by insertTab
        // gets a page of its own instead of the one kept for the position it takes.
        override fun getItemId(position: Int): Long = System.identityHashCode(menuList!![position]).toLong()

        /**
         * A key counts only while its entry is still in the list, so pages of dropped entries are
         * discarded.
         */
        override fun containsItem(itemId: Long): Boolean = menuList?.any { System.identityHashCode(it).toLong() == itemId } == true

        /**
         * FragmentStateAdapter tags pages "f" + itemId, the menu entry's key from getItemId.
         * The result is null if the page is not created yet.
         */
        fun getFragmentAt(position: Int): Fragment? = menuList?.getOrNull(position)?.let { fm.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") }
    }

}
