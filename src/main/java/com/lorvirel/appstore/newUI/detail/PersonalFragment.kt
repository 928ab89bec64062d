/*
 * Shows the personal tab of the home screen as a Leanback vertical grid of rows fed by
 * PersonalViewModel, and turns item clicks into navigation. initView sets up the binding, the row
 * ArrayObjectAdapter behind an ItemBridgeAdapter, a scroll listener and a main-thread handler.
 * initData then adds a global focus listener and subscribes to upgrade, IoT, login and install
 * events. Only when the view model holds no rows does it also start loading and observe the row,
 * append, remove and focus-state LiveData. Scrolling and focus on group roots switch the tab and
 * title bar of HomeActivity, and the selected column of the first row is remembered and restored
 * through delayed posts. onDestroyView removes these listeners and observers and clears the
 * view-bound fields.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.TabVerticalGridView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.base.initStatusLayoutManager
import com.lorvirel.appstore.cross.BridgeActivity
import com.lorvirel.appstore.databinding.TabGridBinding5
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.AppInfoModule
import com.lorvirel.appstore.json.model.PersonalBannerModel
import com.lorvirel.appstore.json.model.PersonalFunctionModel
import com.lorvirel.appstore.json.model.PersonalRmdModel
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.local.LocalModeManager
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.monitor.MonitorManager
import com.lorvirel.appstore.newUI.CleanActivity
import com.lorvirel.appstore.newUI.CreditDetailActivity
import com.lorvirel.appstore.newUI.CreditPropertyActivity
import com.lorvirel.appstore.newUI.DeviceInfoActivity
import com.lorvirel.appstore.newUI.DownloadActivity
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.newUI.ReportQuestionsActivity
import com.lorvirel.appstore.newUI.SettingActivity
import com.lorvirel.appstore.newUI.StoreUpgradeActivity
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.pay.PayOrderActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.AppManagerHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.IotStateEvent
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.appstore.utils.ext.timePoint
import com.lorvirel.appstore.utils.ext.isNullOrZero
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.utils.upgrade.UpgradeManager
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.appstore.viewmodel.PersonalViewModel
import com.lorvirel.appstore.widget.presenter.PersonalRowPresenterSelector
import com.lorvirel.common.ext.appContext
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The fragment is its own item click listener: it is handed to PersonalRowPresenterSelector in
 * initView, so clicks on items of any row arrive in onItemClicked.
 */
class PersonalFragment : BaseGridFragment<PersonalViewModel>(),
    BaseOnItemViewClickedListener<Any> {
    /**
     * True while the grid is moving. Both scroll callbacks set it, and only an idle scroll state
     * clears it. While it is true, new row lists are dropped by the rows observer and onResume
     * skips its refresh.
     */
    private var scrolling2 = false
    private var tag: String = "PersonalFragment"
    private var downloadManager: IDownloadManager? = null

    private var handler: Handler? = null

    /**
     * Last view with id group_view_root that gained focus, or null once focus moves to any other
     * view; scheduleRestoreFocus does nothing while it is null.
     */
    private var focusedRootView: View? = null

    /**
     * Buffer reused by getLocationOnScreen, created on the first upward scroll seen at the top of
     * the grid; index 1 holds the on-screen y of the first child.
     */
    private var locationOnScreen: IntArray? = null

    /**
     * Weak handle read by the global focus listener, which returns at once after onDestroyView has
     * cleared it.
     */
    private var selfRef: java.lang.ref.WeakReference<PersonalFragment>? = null

    /**
     * Compared, through getScrollThreshold, with the on-screen y of the first child during an
     * upward scroll: at 50 or more the tab is hidden and the title bar shown again.
     */
    private val scrollThreshold2= 50

    /**
     * Latches the header switch so that focusing a group root hides the tab and shows the title
     * bar only once; a scroll of more than 5 pixels in either direction resets it.
     */
    private var rootFocused = false

    /**
     * Column last selected in the first row, written by the child-selected listener and read by
     * restoreFocus; 0 or null means there is nothing to restore.
     */
    private var selectedPosition: Int? = 0

    private var binding: TabGridBinding5? = null

    private var lastTime: Long = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_personal
    }

    override fun getViewModel(): Class<PersonalViewModel> {
        return PersonalViewModel::class.java
    }

    /**
     * Kept in a field so onDestroyView can remove exactly this observer from the upgrade progress
     * LiveData.
     */
    private var upgradeProgressObserver: Observer<Int>? = null
    private var upgradeManager: UpgradeManager? = null
    /**
     * Every observer here is bound to viewLifecycleOwner, so this must run after the view exists.
     * Each handler only forwards to the view model or starts an activity.
     */
    private fun observeEvents() {
        upgradeManager = UpgradeManager.getInstance()
        upgradeProgressObserver = Observer(
            fun(progress: Int) {
                mViewModel.updateUpgradeProgress(progress)
            }
        );
        if (upgradeManager != null) {
            // getProgress may return null, in which case no upgrade progress reaches the view
            // model.
            upgradeManager!!.getProgress()?.observe(viewLifecycleOwner, upgradeProgressObserver!!)
        }
        // Like the other observers, this one is bound to the view's lifecycle, so it is removed
        // when the view is destroyed.
        EventBusHolder.get().channel(IotStateEvent::class.java)
            .observe(
                viewLifecycleOwner,
                Observer(
                    fun(it: IotStateEvent) {
                        mViewModel.updateIotState(it.status)
                    }
                ))

        EventBusHolder.get().channel(LoginEvent::class.java)
            .observe(viewLifecycleOwner, Observer(
                fun(it: LoginEvent) {
                    // Code 0 is handled as a successful login; any other code clears the user info
                    // held by the view model.
                    when (it.code) {
                        0 -> {
                            // The launch returns at once, so the resultCode switch below does not
                            // wait for it; virtual info is loaded only if initVirtual returns
                            // true.
                            lifecycleScope.launch {
                                val initialized = VirtualManager.getInstance().initVirtual()
                                if (initialized) {
                                    mViewModel.loadVirtualInfo()
                                }
                            }
                            // resultCode picks the screen opened after login: 1 credit detail, 2
                            // credit property, 3 BridgeActivity, 7 pay order; any other value
                            // opens nothing.
                            when (it.resultCode) {
                                1 -> {
                                    activity?.startIntent(CreditDetailActivity::class.java)
                                }
                                2 -> {
                                    activity?.startIntent(CreditPropertyActivity::class.java)
                                }
                                3 -> {
                                    activity?.startIntent(BridgeActivity::class.java)
                                }
                                7 -> {
                                    activity?.startIntent(PayOrderActivity::class.java)
                                }
                            }
                        }
                        else -> {
                            mViewModel.clearUserInfo()
                        }
                    }
                }))

        EventBusHolder.get().channel(InstallEvent::class.java)
            .observe(
                viewLifecycleOwner, Observer(
                    fun(it: InstallEvent) {

                        // Only uninstall code 2 and install code 0 reload the personal apps and
                        // the upgrade list; all other codes are ignored.
                        if (it is InstallEvent.Uninstall) {
                            when (it.uninstallCode) {
                                2 -> {
                                    mViewModel.getPersonalApps()
                                    mViewModel.refreshUpgradeApps()
                                }
                            }
                        }

                        if (it is InstallEvent.Install) {
                            when (it.installCode) {
                                0 -> {
                                    mViewModel.getPersonalApps()
                                    mViewModel.refreshUpgradeApps()
                                }
                            }
                        }
                    }
                )
            )
    }

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    /**
     * Any earlier listener is removed before the new one is added, so repeated calls leave a
     * single listener on the grid's tree observer. binding must already be set, so this has to
     * follow initView.
     */
    private fun bindFocusListener() {
        selfRef = WeakReference(this)
        if (focusListener != null) {
            binding!!.tabGrid.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
            focusListener = null
        }
        focusListener =
            ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
                val self = selfRef?.get() ?: return@OnGlobalFocusChangeListener
                // Focusing a group root hides the tab and shows the title bar once, until a scroll
                // resets rootFocused; focus on any other view only clears focusedRootView.
                if (newFocus != null && newFocus.id == R.id.group_view_root) {
                    focusedRootView = newFocus
                    if (!rootFocused) {
                        self.setTabVisible(false)
                        val activity = activity
                        if (activity is HomeActivity) {
                            activity.setTitleBarVisible(true)
                        }
                        rootFocused = true
                    }
                } else {
                    focusedRootView = null
                }
            }

        binding!!.tabGrid.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    private fun scheduleRestoreFocus() {
        // Posts restoreFocus 200 ms later on the main handler, only when the last focus was on a
        // group root; after onDestroyView the handler is null and nothing is posted.
        if (focusedRootView == null) return
        handler?.postDelayed({
            restoreFocus()
        }, 200L)
    }

    private fun scheduleChildListener() {
        // The first row's view holder is looked up when this post runs, 1000 ms after a row list
        // arrives, not at arrival; with a null handler nothing is scheduled.
        handler?.postDelayed({
            attachChildSelectedListener()
        }, 1000L)
    }

    override fun getGridView2(): TabVerticalGridView? {
        return binding?.tabGrid
    }

    /**
     * Observers are registered only when getRowsData has no value. onDestroyView sets that value
     * back to null, so a recreated view loads again, while a view created with a value still
     * present registers none of them.
     */
    override fun initData() {
        downloadManager = AppDownloadHelper.getManager(0)
        bindFocusListener();
        observeEvents()
        if (mViewModel.getRowsData().getValue() == null) {
            // 仅在数据源为空时才获取应用列表 & 加载更多
            mViewModel.loadAppList()
            mViewModel.loadMore()
            mViewModel.getRowsData().observe(
                viewLifecycleOwner,
                Observer { list: List<Any?>? ->
                    mStatusLayoutManager?.showSuccessLayout()

                    // 先檢查是否無數據
                    if (list == null || list.isEmpty()) {
                        return@Observer
                    }
                    // A list that arrives during a scroll is dropped, not queued; the grid keeps
                    // its old rows until the next emission.
                    if (scrolling2) {
                        return@Observer
                    }
                    // 先確保有適配器
                    if (adapter != null) {
                        // Both checks use equals, so setItems only rebinds rows whose models
                        // differ by equality; a new model object equal to the old one leaves its
                        // row untouched.
                        adapter!!.setItems(list, object : DiffCallback<Any>() {
                            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                                return oldItem == newItem
                            }

                            @SuppressLint("DiffUtilEquals")
                            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                                return oldItem == newItem
                            }
                        })
                    }
                    scheduleChildListener()
                })

            mViewModel.getFocusState().observe(
                viewLifecycleOwner,
                Observer(
                    fun(state: Int?) {
                        // Only state 1 restores focus; null and 0 return early and any other value
                        // does nothing.
                        if (state.isNullOrZero()) return
                        if (state == 1) {
                            // 回到focus
                            scheduleRestoreFocus()
                        }
                    }
                ))

            mViewModel.getAppendData().observe(
                viewLifecycleOwner,
                Observer(
                    fun(items: List<Any?>?) {
                        mStatusLayoutManager?.showSuccessLayout()
                        if (items == null || items.isEmpty()) {
                            return
                        }

                        if (adapter != null) {
                            // The view model's append position is asserted non-null, and the new
                            // rows are inserted at that index of the row adapter.
                            adapter!!.addAll(mViewModel.getAppendPosition()!!, items)
                        }

                    }
                ))

            mViewModel.getRemoveData().observe(
                viewLifecycleOwner,
                Observer(
                    fun(position: Int?) {
                        mStatusLayoutManager?.showSuccessLayout()
                        // Null and 0 are both ignored, so the row at index 0 is never removed
                        // through this path; any other position removes exactly one row there.
                        if (position.isNullOrZero()) return
                        if (adapter != null) {
                            adapter!!.removeItems(position!!, 1)
                        }
                    }
                ))
        }
    }

    private var adapter: ArrayObjectAdapter? = null
    private var itemBridgeAdapter: ItemBridgeAdapter? = null
    private var itemPresenter: PersonalRowPresenterSelector? = null
    /**
     * Order matters here: the binding is cast first, the status layout and adapters are set before
     * super.initView, and the scroll listener and handler after it. initData later relies on the
     * binding and handler being present.
     */
    override fun initView() {

        binding = dataBinding as TabGridBinding5

        binding?.tabGrid?.setTabView((activity as HomeActivity?)?.getTabLayoutFromBinding())
        binding?.tabGrid?.setInterceptFocusUp(true)
        binding?.lifecycleOwner = this
        binding?.setTabPresenter(mViewModel)

        /*
        状态页
          */
        if (binding != null) {
            initStatusLayoutManager(
                target = binding!!.tabGrid,
                onRetry = {
                    mStatusLayoutManager?.showLoadingLayout()
                },
                showLoading = false
            )
        }
        // The selector gets this fragment, which implements the item click listener, together with
        // the view lifecycle owner.
        itemPresenter = PersonalRowPresenterSelector(
            this,
            viewLifecycleOwner,
            this
        )
        // A single ArrayObjectAdapter holds every row; ItemBridgeAdapter exposes it to the
        // RecyclerView-based grid.
        adapter = ArrayObjectAdapter(itemPresenter)
        itemBridgeAdapter = ItemBridgeAdapter(adapter!!)
        binding?.tabGrid?.adapter = itemBridgeAdapter
        super.initView()
        // 使用自定义滚动监听器来监听RecyclerView的滚动事件
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An idle state ends a scroll and notifies the view model; any other state,
                // dragging or settling, marks the grid as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 用户已经停止
                    scrolling2 = false
                    mViewModel.onScrollIdle()
                } else {
                    scrolling2 = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    scrolling2 = true
                }
                // A downward step of more than 5 pixels shows the tab and hides the title bar;
                // steps from -5 to 5 only set scrolling2.
                if (dy > 5) {
                    rootFocused = false
                    setTabVisible(true)
                    val activity = activity
                    if (activity is HomeActivity) {
                        activity.setTitleBarVisible(false)
                    }
                } else if (dy < -5) {
                    rootFocused = false
                    // Moving up only brings the header back when adapter item 0 is the first
                    // visible child. For example, with that child at y = 60 on screen, 60 >= 50,
                    // so the tab hides and the title bar shows; at y = 30 nothing changes.
                    val firstPosition = getGridView2()?.findFirstVisibleItemPosition() ?: return
                    if (firstPosition == 0) {
                        val childAt =
                            getGridView2()!!.getChildAt(0)
                        if (locationOnScreen == null) {
                            locationOnScreen = IntArray(2)
                        }
                        childAt.getLocationOnScreen(locationOnScreen)
                        if (locationOnScreen!![1] >= getScrollThreshold()) {
                            setTabVisible(false)
                            val activity = activity
                            if (activity is HomeActivity) {
                                activity.setTitleBarVisible(true)
                            }
                        }
                    }
                }
            }
        }
        binding?.tabGrid?.addOnScrollListener(scrollListener2!!)

        //handler 初始化
        handler = Handler(Looper.getMainLooper())
        mViewModel.attach(this)
    }

    //滚动监听
    private var scrollListener2: RecyclerView.OnScrollListener? = null

    //获取滚动值
    override fun getScrollThreshold(): Int {
        return scrollThreshold2
    }

    override fun getRowAdapter(): ArrayObjectAdapter? {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Records a time point labelled with the personal tab name before the base onCreate runs.
        timePoint(getString(R.string.home_tab_personal))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Undoes the wiring of initView and initData. The binding is unbound and cleared last, because
     * the listener removals before it reach the grid through it.
     */
    override fun onDestroyView() { // 移除滚动监听器
        super.onDestroyView()
        MonitorManager.clear()
        if (scrollListener2 != null) {
            binding?.tabGrid?.removeOnScrollListener(scrollListener2!!)
            scrollListener2 = null
        }

        // 如果需要取消 LiveData 的观察
        if (upgradeProgressObserver != null) {
            if (upgradeManager != null) {
                upgradeManager!!.getProgress()?.removeObserver(upgradeProgressObserver!!)
            }
            upgradeProgressObserver = null
            upgradeManager = null
        }
        if (handler != null) {
            // Drops pending focus-restore and child-listener posts so they cannot run once the
            // view is gone.
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        mViewModel.getRowsData().removeObservers(viewLifecycleOwner)
        // With the value cleared, initData treats the next view as empty and loads and observes
        // from scratch.
        mViewModel.getRowsData().value = null
        itemPresenter?.setItemClickListener(null)

        // 移除焦点监听器
        val vto = binding?.tabGrid?.viewTreeObserver
        if (vto != null && vto.isAlive) {
            vto.removeOnGlobalFocusChangeListener(focusListener)
        }

        if (focusListener != null) {
            binding?.tabGrid?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
            focusListener = null
        }

        val gridAdapter = binding?.tabGrid?.adapter
        if (gridAdapter != null) {
            binding?.tabGrid?.adapter = null
        }
        // Monitoring is cleared at the start of teardown and paused here while the view is gone.
        MonitorManager.setPaused(true)

        // 标记为 null
        adapter = null
        selfRef?.clear()
        selfRef = null
        itemPresenter = null
        itemBridgeAdapter = null
        binding?.unbind()
        binding = null
    }

    /**
     * Dispatches on the clicked item's type. App, recommendation and banner clicks all route with
     * point type 8 and the host's pointChannel; function entries and installed apps open screens
     * or apps directly.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any,
        rowViewHolder: RowPresenter.ViewHolder,
        row: Any?
    ) {
        val pointType: Int
        when (item) {
            is App -> {
                // Only the package name of the DownloadInfo built from the app is used, to form
                // the APPDETAIL route.
                val downloadInfo = DownloadInfo(item)
                pointType = 8
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    activity.router(
                        "APPDETAIL?apkpkgname=" + downloadInfo.apkpkgname,
                        pointType,
                        (getActivity() as HomeActivity?)?.pointChannel,
                        getString(R.string.personal_recommend)
                    )
                }
            }
            is PersonalRmdModel -> {
                pointType = 8
                val rmdModel = item
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    // Copies the recommendation's routing fields into a PlateDetailConfig for the
                    // router; the point title is the push model's rmdTitle, or null when there is
                    // no push model.
                    val config = PlateDetailConfig()
                    config.setAction(rmdModel.action)
                    config.contentType = rmdModel.contentType
                    config.setUrlscheme(rmdModel.urlscheme)
                    config.packageName = rmdModel.packageName
                    config.setOpenType(rmdModel.openType)
                    config.setActivity(rmdModel.activity)
                    config.setParameter(rmdModel.parameter)
                    config.setMonitorReports(rmdModel.monitorCodes)
                    val pointChannelName = (getActivity() as HomeActivity?)?.pointChannel
                    activity.router(
                        config,
                        pointType = pointType,
                        pointChannel = pointChannelName,
                        pointTitle = mViewModel.getPushModel()?.rmdTitle
                    )
                }
            }
            is PersonalBannerModel -> {
                val bannerModel = item
                pointType = 8
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    // Same field mapping as for recommendation items, but titled with the push
                    // model's bannerTitle.
                    val config = PlateDetailConfig()
                    config.setAction(bannerModel.action)
                    config.contentType = bannerModel.contentType
                    config.setUrlscheme(bannerModel.urlscheme)
                    config.packageName = bannerModel.packageName
                    config.setOpenType(bannerModel.openType)
                    config.setActivity(bannerModel.activity)
                    config.setParameter(bannerModel.parameter)
                    config.setMonitorReports(bannerModel.monitorCodes)
                    val pointChannelName = (getActivity() as HomeActivity?)?.pointChannel
                    activity.router(
                        config,
                        pointType = pointType,
                        pointChannel = pointChannelName,
                        pointTitle = mViewModel.getPushModel()?.bannerTitle
                    )
                }
            }
            is PersonalFunctionModel -> {
                // Function entries are chosen by position, 0 to 8; any other position does
                // nothing.
                when (item.getPosition()) {
                    0 -> {
                        // 无网络且不允许离线时提示网络错误
                        val available = NetworkUtils.isNetworkAvailable(appContext())
                                || LocalModeManager.getInstance().isLocalMode()
                        if (!available) {
                            getString(R.string.net_error).toast()
                            return
                        }
                        // The view intent is limited to this app's own package, so only an
                        // activity inside this app can receive it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("esapp://action/start?es_pkg=es.com.usbinstall.tv&from=cmd&splash=-1")
                        intent.setPackage(applicationContext().packageName)
                        activity?.startActivity(intent)
                    }
                    3 -> {
                        activity?.startIntent(CleanActivity::class.java)
                    }
                    2 -> {
                        activity?.startIntent(DownloadActivity::class.java)
                    }
                    1 -> {
                        activity?.startIntent(BridgeActivity::class.java)
                    }
                    5 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                StoreUpgradeActivity::class.java
                            )
                        )
                    }
                    6 -> {
                        activity?.startIntent(ReportQuestionsActivity::class.java)
                    }
                    4 -> {
                        activity?.startIntent(DeviceInfoActivity::class.java)
                    }
                    7 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                SettingActivity::class.java
                            )
                        )
                    }
                    8 -> {
                        // Position 8 needs a live network even in local mode; the page URL is
                        // CONCERNING_URL with the user agreement flag appended as a query
                        // parameter.
                        if (!NetworkUtils.isNetworkAvailable(applicationContext())) {
                            getString(R.string.net_error).toast()
                            return
                        }
                        val intent = Intent(requireActivity(), WebViewActivity::class.java)
                        intent.putExtra("channel", "com.lanbefen.appstore")
                        intent.putExtra(
                            "url",
                            GlobalConfig.CONCERNING_URL + "&userAgreementFlag=" + AppConfig.getUserAgreementFlag()
                        )
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
            is AppInfoModule -> {
                val appInfo = item
                // Any entry except the literal 全部应用 launches its app directly, unless the download
                // manager still holds an entry for its package, in which case a wait toast is
                // shown instead. The package name is asserted non-null for that lookup, and the
                // 全部应用 entry routes to the app manager.
                if (appInfo.appName != "全部应用") {
                    if (downloadManager != null) {
                        val downloadInfo =
                            downloadManager!!.getDownloadInfo(appInfo.appPacageName!!)
                        if (downloadInfo != null) {
                            "更新中，请稍候…".toast()
                            return
                        }
                    }
                    PackageUtil.runApp(
                        requireContext(),
                        appInfo.appPacageName
                    )
                } else {
                    activity?.router(AppManagerHelper.getName())
                }
            }
        }
    }

    // 记录首行中选中的位置
    private fun attachChildSelectedListener() {
        // Finds the holder of the first visible child; only when a ListRowPresenter renders it
        // does that row's inner grid get the selection listener.
        val viewHolder = getGridView2()?.getChildAt(0)?.let { getGridView2()!!.getChildViewHolder(it) }
        val itemViewHolder =
            (viewHolder as? ItemBridgeAdapter.ViewHolder)
        if (itemViewHolder?.getPresenter() is ListRowPresenter) {
            val presenter: ListRowPresenter = itemViewHolder.getPresenter() as ListRowPresenter
            val vh = presenter.getRowViewHolder(itemViewHolder.getViewHolder())
            if (vh is ListRowPresenter.ViewHolder) {
                vh.gridView.setOnChildSelectedListener { parent, view, position, id ->
                    if (mViewModel.isRestoringFocus()) {
                        return@setOnChildSelectedListener
                    }
                    selectedPosition = position
                }
            }
        }
    }

    // 恢复首行之前选中的位置
    private fun restoreFocus() {
        val viewHolder = getGridView2()?.getChildAt(0)?.let { getGridView2()!!.getChildViewHolder(it) }
        val itemViewHolder = viewHolder as? ItemBridgeAdapter.ViewHolder
        if (itemViewHolder?.getPresenter() is ListRowPresenter) {
            val presenter: ListRowPresenter = itemViewHolder.getPresenter() as ListRowPresenter
            val vh = presenter.getRowViewHolder(itemViewHolder.getViewHolder())
            if (vh is ListRowPresenter.ViewHolder) {
                // Column 0 is never restored, and setRestoringFocus(false) runs only when a column
                // above 0 was stored. For example, a stored 3 selects column 3, focuses its item
                // view if it is bound, and ends the restoring state.
                if ((selectedPosition
                        ?: 0) > 0) {
                    vh.gridView.setSelectedPosition(selectedPosition ?: 0)
                    vh.gridView.findViewHolderForAdapterPosition(selectedPosition ?: 0)?.itemView?.requestFocus()
                    mViewModel.setRestoringFocus(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh and the IoT state sync are both skipped while a scroll is in progress.
        if(!this.scrolling2){
            mViewModel.refresh()
            mViewModel.updateIotState(
                IotManager.iotState
            )
        }

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // isLazy is set to false before the base onViewCreated runs, so the flag already has that
        // value during the base call.
        isLazy = false
        super.onViewCreated(view, savedInstanceState)

    }
}
