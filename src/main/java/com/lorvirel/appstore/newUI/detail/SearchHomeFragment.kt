/*
 * Runs a TV search screen as one vertical leanback grid whose rows live in an ArrayObjectAdapter
 * rendered through a SearchHomeHelper. When the adapter is empty, the input plate is placed at
 * index 0, and the row-removal helpers keep it there. Below it, rows come and go by position:
 * recommendations at 1, or a guess header at 1 with a guess-keyword plate at 2, then search
 * results or an empty-result ad from 3. Typed text asks the view model for guess keywords; picking
 * one starts a paged app search that VerticalPagingImpl continues. Most row edits are posted to
 * the grid, and the busy flag plus the helper lock hold input until a posted unlock runs.
 */
package com.lorvirel.appstore.newUI.detail

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalLoadMoreGridView
import com.lorvirel.appstore.common.model.HtmlTextModel
import com.lorvirel.appstore.databinding.GridBindingBase
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.SearchApp
import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEdit
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty
import com.lorvirel.appstore.json.model.contentPage.PlateSearchGuess
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.IotStateEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeBackTopEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeFocuseEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeTopEvent
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.iot.IotManager
import com.lorvirel.appstore.viewmodel.SearchHomeViewModel
import com.lorvirel.appstore.widget.search.SearchHomeAppPresenter
import com.lorvirel.appstore.widget.search.SearchHomeHelper
import com.lorvirel.widget.paging.IPagingListener
import com.lorvirel.widget.paging.PagingImpl
import com.lorvirel.widget.paging.VerticalPagingImpl
import com.lanbefen.appstore.R

/**
 * 搜索主页基础的搜索逻辑
 * 键盘及输入区域的焦点由searchHelper处理，此页面负责按键分发及搜索数据的联动变化
 */
class SearchHomeFragment :
        BaseGridFragment<SearchHomeViewModel>(),
        BaseOnItemViewClickedListener<Any>,
        OnChildSelectedListener, View.OnClickListener,
        BaseOnItemViewSelectedListener<Any> {
    /**
     * Assigned in initView by casting dataBinding; its gridView hosts every row and receives all
     * posted row edits.
     */
    var binding: GridBindingBase? = null
    /**
     * Row positions carry meaning: trims remove from index 1, 2 or 3 to keep the plate, the guess
     * header and the guess plate respectively, so inserting a row elsewhere shifts every later
     * removal.
     */
    private var rowAdapter: ArrayObjectAdapter? = null
    private var bridgeAdapter: ItemBridgeAdapter? = null
    private var searchHelper: SearchHomeHelper? = null
    private var ready: Boolean = false
    /**
     * True once the guess header row sits at index 1. It decides whether onGuessLoaded inserts
     * header plus plate at 1 or just a plate at 2, and addEmptyAdRow does nothing until it is set.
     */
    private var guessHeaderAdded: Boolean = false
    /**
     * Set by insertResultRows. While true, no empty-result ad is added, and back from an app item
     * scrolls to row 1 rather than to the top.
     */
    private var hasResultRows: Boolean = false
    private var pagingHelper: PagingImpl<Any>? = null
    /**
     * Passed to the router on item clicks; set to 5 when results are inserted and 6 when
     * recommendations are inserted.
     */
    private var routerPosition: Int? = 5//路由跳转位置

    private var channel: String? = null
    /**
     * Changed to 1 or 2 by the helper's tab callbacks and sent with each app search request.
     */
    private var tabIndex: Int = 1 //tab下标
    /**
     * Text typed on the on-screen keyboard; empty means no query, and an unchanged value stops
     * onItemAction from resending the same request.
     */
    private var searchKey: String? = ""
    /**
     * Keyword the paged app search runs with: either the chosen guess keyword or the keyword taken
     * from the search intent.
     */
    private var activeKey: String? = ""
    /**
     * Offset of the guess-keyword page; each load-more action adds 20 (0, 20, 40…). At 0 a fresh
     * guess plate is built; above 0 the keys are appended to the existing one.
     */
    private var pageOffset: Int = 0
    /**
     * App-search page from the paging listener; 0 means first page, where an empty result adds the
     * empty ad instead of ending paging.
     */
    private var pageIndex: Int = 0
    /**
     * True while the empty-result ad row is in the grid; it routes D-pad down toward the guess
     * plate and makes the trims remove that row first.
     */
    private var emptyAdShown: Boolean = false
    /**
     * Keyword from the last search intent; a different non-empty one on the next intent triggers a
     * full reset.
     */
    private var lastKey: String? = ""
    /**
     * True while the intent keyword is being shown. While set, an empty keyboard text is ignored,
     * and back on a key clears it instead of leaving.
     */
    private var hasActivityKeyword: Boolean = false
    private var appPresenter: SearchHomeAppPresenter? = null
    /**
     * Focus position reported by the helper; D-pad right at the guess row compares it with
     * guessLoadedCount - 1 to stop at the last keyword.
     */
    private var focusIndex: Int? = -1
    /**
     * Raised when a guess or search request starts and cleared by a posted unlock; while true,
     * D-pad down from the keyboard and guess row is swallowed.
     */
    private var busy: Boolean = false
    /**
     * Time of the last swallowed right press at the final guess keyword; further right presses
     * within 500 ms are also swallowed.
     */
    private var lastDpadTime: Long = 0L
    private var selectedGuessIndex: Int = 0
    private var suspendLoad: Boolean = false
    /**
     * Set just before routing to app detail, so onPause leaves isPaused untouched; cleared in
     * onResume.
     */
    private var navigating: Boolean = false
    /**
     * The first onResume of each view runs setupAndLoad; onDestroyView clears this flag so a
     * recreated view is set up again.
     */
    private var firstResumeDone: Boolean = false

    /**
     * 接受子adapter所需的接口
     * 处理子adapter按键事件
     * [index]0输入关键字，1加载更多词汇，2猜测词汇点击
     * [item]0String，2SearchHomeGuessKeyModel
     */
    interface SearchListener<T> {
        fun onItemAction(index: Int, item: Any?)//对应子adapter里面的各个点击事件
        fun onTopRequested()//显示顶部标题栏
        fun onFocusIndexChanged(index: Int)//焦点下标变化
        /**
         * The fragment's listener maps this to tabIndex 1.
         */
        fun onTabFirst()
        /**
         * The fragment's listener maps this to tabIndex 2.
         */
        fun onTabSecond()
    }


    /**
     * Binds four view-model LiveData values and three event-bus channels to handlers, with the
     * fragment as lifecycle owner. The three loading-flag handlers treat false as a successful
     * load and anything else as failure or no data.
     */
    override fun initData() {
        mViewModel.homeItems.observe(this) { plates -> onPlatesLoaded(plates) }
        mViewModel.recommendLoading.observe(this) { labelsFlag -> onLabelsFlagChanged(labelsFlag) }
        mViewModel.guessKeyLoading.observe(this) { guessFlag -> onGuessLoaded(guessFlag) }
        mViewModel.searchLoading.observe(this) { resultFlag -> onResultsLoaded(resultFlag) }
        EventBusHolder.get().channel(SearchHomeFocuseEvent::class.java).observe(this) { event -> onFocusEvent(event) }
        EventBusHolder.get().channel(SearchHomeBackTopEvent::class.java).observe(this) { event -> onBackTopEvent(event) }
        EventBusHolder.get().channel(IotStateEvent::class.java).observe(this) { event -> onIotStateEvent(event) }
    }

    /**
     * Must run before any grid access, since getGridView2 and every posted row edit go through
     * binding.
     */
    override fun initView() {
        super.initView()
        binding = dataBinding as GridBindingBase
    }

    /**
     * Checks run in a fixed order. First, right is swallowed while a search is in progress, for
     * both down and up actions. Next, non-down actions go to the base class. Then the down-action
     * groups run: tab layout, back/escape, up, down, right and left, each keyed by the focused
     * view's id. Returning true consumes the key; anything not consumed falls through to
     * super.handleKeyEvent.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // 搜索中屏蔽右键
        if (mViewModel.searchInProgress && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true
        }
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.handleKeyEvent(event)
        }
        // Down from the tab layout lands on the helper's default keyboard key.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            val homeActivity = activity as HomeActivity?
            val tabLayout = homeActivity?.getTabLayoutFromBinding()
            if (tabLayout != null && tabLayout.hasFocus()) {
                // The key ends here once H has focus; passed on, it would move focus on down from H.
                searchHelper?.let { it.focusDefaultKey(); return true }
            }
        }
        val focusedView = view?.findFocus()
        // Back or escape is handled by where focus is; keyboard keys, the empty ad and app items
        // each get their own route back toward the input area.
        if ((event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) && focusedView != null) {
            when (focusedView.id) {
                R.id.tv_search_home_key_0, R.id.tv_search_home_key_1, R.id.tv_search_home_key_2,
                R.id.tv_search_home_key_3, R.id.tv_search_home_key_4, R.id.tv_search_home_key_5,
                R.id.tv_search_home_key_6, R.id.tv_search_home_key_7, R.id.tv_search_home_key_8,
                R.id.tv_search_home_key_9, R.id.tv_search_home_key_a, R.id.tv_search_home_key_b,
                R.id.tv_search_home_key_c, R.id.tv_search_home_key_d, R.id.tv_search_home_key_e,
                R.id.tv_search_home_key_f, R.id.tv_search_home_key_g, R.id.tv_search_home_key_h,
                R.id.tv_search_home_key_i, R.id.tv_search_home_key_j, R.id.tv_search_home_key_k,
                R.id.tv_search_home_key_l, R.id.tv_search_home_key_m, R.id.tv_search_home_key_n,
                R.id.tv_search_home_key_o, R.id.tv_search_home_key_p, R.id.tv_search_home_key_q,
                R.id.tv_search_home_key_r, R.id.tv_search_home_key_s, R.id.tv_search_home_key_t,
                R.id.tv_search_home_key_u, R.id.tv_search_home_key_v, R.id.tv_search_home_key_w,
                R.id.tv_search_home_key_x, R.id.tv_search_home_key_y, R.id.tv_search_home_key_z -> {
                    // An intent keyword on screen is cleared first, and the empty-text path then
                    // restores the default rows.
                    if (hasActivityKeyword) {
                        hasActivityKeyword = false
                        activeKey = ""
                        lastKey = ""
                        searchHelper?.resetKeyword()
                        onItemAction(0, "")
                        return true
                    }
                    // With nothing typed, false leaves the key unconsumed for the caller.
                    if (searchKey.isNullOrEmpty()) {
                        return false
                    }
                    searchHelper?.requestFocusAt(0)
                    return true
                }

                // Moves focus to slot 1 but still passes back on to the base class.
                R.id.view_search_home_ad -> {
                    searchHelper?.requestFocusAt(1)
                    return super.handleKeyEvent(event)
                }

                // The empty branches for the empty ad and app items leave the when and reach the
                // scroll-back logic after it.
                R.id.view_search_home_empty_ad -> {
                }

                R.id.layout_search_home_app -> {
                }

                // Re-marks the stored guess keyword as selected so it stays highlighted while
                // focus moves to slot 1.
                R.id.tv_shearch_home_guess_key -> {
                    mViewModel.selectedGuessKey?.isSelect = true
                    mViewModel.selectedGuessKey?.let { guessKeyAdapterSetListSelect(it) }
                    searchHelper?.requestFocusAt(1)
                    return true
                }

                else -> return super.handleKeyEvent(event)
            }
            // Only the empty ad and app items get here. With an intent keyword, scroll to the top
            // and focus slot 1. With results, scroll to row 1 and focus slot 2. Otherwise scroll
            // to the top, show the title bar and post SearchHomeTopEvent.
            if (hasActivityKeyword) {
                binding?.gridView?.scrollToPosition(0)
                searchHelper?.requestFocusAt(1)
                return true
            }
            if (hasResultRows) {
                binding?.gridView?.scrollToPosition(1)
                searchHelper?.requestFocusAt(2)
            } else {
                binding?.gridView?.scrollToPosition(0)
                (activity as? HomeActivity)?.setTitleBarVisible(true)
                EventBusHolder.get().channel(SearchHomeTopEvent::class.java).setValue(SearchHomeTopEvent())
            }
            return true
        }
        // Up routes keyboard and input controls either to the helper's search action or to the top
        // event, instead of the grid's geometric neighbour.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && focusedView != null) {
            when (focusedView.id) {
                R.id.frame_screen_123 -> {
                    searchHelper?.focusSearchAction()
                    return true
                }

                R.id.tv_search_keyboard_change -> {
                    EventBusHolder.get().channel(SearchHomeTopEvent::class.java).setValue(SearchHomeTopEvent())
                    return true
                }

                R.id.tv_search_keyboard_change_123 -> {
                    searchHelper?.focusSearchAction()
                    return true
                }

                R.id.iv_search_del, R.id.tv_search_screen -> {
                    EventBusHolder.get().channel(SearchHomeTopEvent::class.java).setValue(SearchHomeTopEvent())
                    return true
                }

                // Up from keys 0–9 and a–o goes to the search action; keys p–z are not listed and
                // fall through.
                R.id.tv_search_home_key_0, R.id.tv_search_home_key_1, R.id.tv_search_home_key_2,
                R.id.tv_search_home_key_3, R.id.tv_search_home_key_4, R.id.tv_search_home_key_5,
                R.id.tv_search_home_key_6, R.id.tv_search_home_key_7, R.id.tv_search_home_key_8,
                R.id.tv_search_home_key_9, R.id.tv_search_home_key_a, R.id.tv_search_home_key_b,
                R.id.tv_search_home_key_c, R.id.tv_search_home_key_d, R.id.tv_search_home_key_e,
                R.id.tv_search_home_key_f, R.id.tv_search_home_key_g, R.id.tv_search_home_key_h,
                R.id.tv_search_home_key_i, R.id.tv_search_home_key_j, R.id.tv_search_home_key_k,
                R.id.tv_search_home_key_l, R.id.tv_search_home_key_m, R.id.tv_search_home_key_n,
                R.id.tv_search_home_key_o -> {
                    searchHelper?.focusSearchAction()
                    return true
                }

                // If moving up would leave the app items while a guess keyword is selected, focus
                // jumps to slot 2. Otherwise the key falls through to the checks below.
                R.id.layout_search_home_app -> {
                    val next = focusedView.focusSearch(View.FOCUS_UP)
                    if (next != null && next.id != R.id.layout_search_home_app && mViewModel.selectedGuessKey != null) {
                        searchHelper?.requestFocusAt(2)
                        return true
                    }
                }

                // With a selected guess keyword, up re-highlights it and moves to slot 1; with
                // none, the key falls through.
                R.id.tv_shearch_home_guess_key -> {
                    if (mViewModel.selectedGuessKey != null) {
                        mViewModel.selectedGuessKey?.isSelect = true
                        guessKeyAdapterSetListSelect(mViewModel.selectedGuessKey!!)
                        searchHelper?.requestFocusAt(1)
                        return true
                    }
                }

                R.id.tv_input_clear, R.id.tv_input_del -> {
                    EventBusHolder.get().channel(SearchHomeTopEvent::class.java).setValue(SearchHomeTopEvent())
                    return true
                }
            }
        }
        // Down from the keyboard row is swallowed while busy. With the empty ad showing and a
        // guess keyword selected, it jumps to slot 2.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && focusedView != null) {
            when (focusedView.id) {
                R.id.iv_search_del,
                R.id.frame_screen_123, R.id.frame_screen_abc, R.id.tv_search_home_key_0,
                R.id.tv_search_home_key_1, R.id.tv_search_home_key_2, R.id.tv_search_home_key_3,
                R.id.tv_search_home_key_4, R.id.tv_search_home_key_5, R.id.tv_search_home_key_6,
                R.id.tv_search_home_key_7, R.id.tv_search_home_key_8, R.id.tv_search_home_key_9,
                R.id.tv_search_home_key_p, R.id.tv_search_home_key_q, R.id.tv_search_home_key_r,
                R.id.tv_search_home_key_s, R.id.tv_search_home_key_t, R.id.tv_search_home_key_u,
                R.id.tv_search_home_key_v, R.id.tv_search_home_key_w, R.id.tv_search_home_key_x,
                R.id.tv_search_home_key_y, R.id.tv_search_home_key_z,
                R.id.tv_search_keyboard_change_123, R.id.tv_search_keyboard_change_abc,
                R.id.tv_search_screen -> {
                    if (busy) {
                        return true
                    }
                    if (emptyAdShown && mViewModel.selectedGuessKey != null) {
                        searchHelper?.requestFocusAt(2)
                        return true
                    }
                }

                R.id.tv_input_clear, R.id.tv_input_del -> {
                    searchHelper?.requestFocusAt(1)
                    return true
                }

                // Down from a guess keyword: swallowed while busy, and also swallowed when the
                // empty ad has no ad model. When that ad has a model, the selection is
                // re-highlighted and the helper's initial focus is requested.
                R.id.tv_shearch_home_guess_key -> {
                    if (busy) {
                        return true
                    }
                    if (emptyAdShown && mViewModel.selectedAd == null) {
                        return true
                    }
                    if (mViewModel.selectedGuessKey != null) {
                        mViewModel.selectedGuessKey?.isSelect = true
                        guessKeyAdapterSetListSelect(mViewModel.selectedGuessKey!!)
                        if (emptyAdShown && mViewModel.selectedAd != null) {
                            searchHelper?.requestInitialFocus()
                            return true
                        }
                    }
                }
            }
        }
        // Right is checked against app-item edges, the keyboard switch control (which differs
        // between the 123 and abc layouts), key o, and the last guess keyword.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right from an app item is swallowed when the next view would not be another app
            // item, so focus stays in the row.
            if (focusedView != null && focusedView.id == R.id.layout_search_home_app) {
                val next = focusedView.focusSearch(View.FOCUS_RIGHT)
                if (next != null && next.id != R.id.layout_search_home_app) {
                    return true
                }
            }
            if (AppConfig.isKeyboard123Layout) {
                if (focusedView != null && (focusedView.id == R.id.frame_screen_123 || focusedView.id == R.id.frame_screen_abc)) {
                    searchHelper?.focusKeyY()
                    return true
                }
            } else {
                if (focusedView != null && (focusedView.id == R.id.tv_search_keyboard_change_123 || focusedView.id == R.id.tv_search_keyboard_change_abc)) {
                    searchHelper?.focusKeyY()
                    return true
                }
            }
            if (focusedView?.id == R.id.tv_search_home_key_o) {
                searchHelper?.focusSearchButton()
                return true
            }
            if (focusedView?.id == R.id.tv_input_clear) {
                return true
            }
            if (focusedView?.id == R.id.btn_top) {
                return true
            }
            // Example: a press swallowed at t=1000 ms blocks further rights until t=1500. With 20
            // keywords loaded, a right at index 19 is swallowed and stamps lastDpadTime.
            if (focusedView?.id == R.id.tv_shearch_home_guess_key) {
                if (System.currentTimeMillis() - lastDpadTime < 500L) {
                    return true
                }
                if (focusIndex!! >= mViewModel.guessLoadedCount - 1) {
                    lastDpadTime = System.currentTimeMillis()
                    return true
                }
            }
        }
        // Left from p jumps to v; from a or 1 it goes to the helper's default block; from btn_top
        // and the input delete control it is swallowed.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (focusedView?.id == R.id.btn_top) {
                return true
            }
            if (focusedView?.id == R.id.tv_search_home_key_p) {
                searchHelper?.focusKeyV()
                return true
            } else if (focusedView?.id == R.id.tv_search_home_key_a || focusedView?.id == R.id.tv_search_home_key_1) {
                searchHelper?.focusDefaultBlock()
                return true
            } else if (focusedView?.id == R.id.tv_input_del) {
                return true
            }
        }
        return super.handleKeyEvent(event)
    }

    /**
     * Gives the base grid logic the view from binding; this is null before initView.
     */
    override fun getGridView2(): VerticalLoadMoreGridView? {
        return binding?.gridView
    }

    /**
     * Detaches and clears the adapters, releases the helper and the paging helper, and resets
     * every flag. The next onResume then rebuilds everything from an empty grid.
     */
    override fun onDestroyView() {
        if (rowAdapter != null) {
            rowAdapter?.clear()
            rowAdapter = null
        }
        if (binding?.gridView?.adapter != null) {
            bridgeAdapter = null
            binding?.gridView?.adapter = null
        }
        rowAdapter = null
        if (searchHelper != null) {
            searchHelper?.release()
            searchHelper = null
        }
        appPresenter = null
        pagingHelper?.close()
        pagingHelper = null
        ready = false
        guessHeaderAdded = false
        hasResultRows = false
        searchKey = ""
        activeKey = ""
        pageOffset = 0
        pageIndex = 0
        emptyAdShown = false
        lastKey = null
        hasActivityKeyword = false
        focusIndex = 0
        busy = false
        firstResumeDone = false
        super.onDestroyView()
    }

    /**
     * Both SearchApp and App items open the detail route with the package name, routerPosition,
     * and the channel or the default channel. SearchApp reports its monitor codes when present;
     * App reports a click. Other item types are ignored.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        if (item is SearchApp) {
            val monitorCodes = item.monitorCodes
            if (monitorCodes != null) {
                ReportManager.getInstance().pointMonitor(monitorCodes)
            }
            // Must be set before routing so the resulting onPause does not mark the fragment
            // paused.
            navigating = true
            context?.router(
                "APPDETAIL?apkpkgname=${item.apkpkgname}", routerPosition,
                channel ?: PointConstants.defaultChannel()
            )
        } else if (item is App) {
            navigating = true
            ReportManager.getInstance().reportAppClick(item)
            context?.router(
                "APPDETAIL?apkpkgname=${item.apkpkgname}", routerPosition,
                channel ?: PointConstants.defaultChannel()
            )
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_home
    }

    override fun getViewModel(): Class<SearchHomeViewModel> {
        return SearchHomeViewModel::class.java
    }

    override fun getRowAdapter(): ArrayObjectAdapter? {
        return rowAdapter
    }

    /**
     * Called only from the first onResume of a view. The intent check is posted 500 ms after the
     * input plate's plain post, so by then showResultsOrEmpty can see the single-row state it
     * requires.
     */
    fun setupAndLoad() {
        setupAdapters()
        // 延迟检测搜索意图
        binding?.gridView?.postDelayed({ onSearchIntent() }, 500L)
        // Recommendations are fetched only when none are cached in the view model.
        if (mViewModel.recommendItems.value == null || mViewModel.recommendItems.value!!.isEmpty()) {
            mViewModel.loadRecommend()
        }
    }

    fun setFocusIndex(index: Int?) {
        focusIndex = index
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /**
     * Cancels all view-model jobs before the base pause. isPaused is set only when the pause was
     * not caused by opening a detail page.
     */
    override fun onPause() {
        mViewModel.cancelAllJobs()
        super.onPause()
        if (!navigating) {
            isPaused = true
        }
    }

    /**
     * The first resume builds the screen. Later resumes reload recommendations if none are cached,
     * or else restore keyboard focus after a real pause when text is typed.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResumeDone) {
            firstResumeDone = true
            setupAndLoad()
        } else if (mViewModel.recommendItems.value == null || mViewModel.recommendItems.value!!.isEmpty()) {
            mViewModel.loadRecommend()
        } else if (isPaused && searchHelper != null) {
            if (!searchKey.isNullOrEmpty()) {
                searchHelper?.restoreFocus()
            }
        }
        navigating = false
        isPaused = false
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 初始化搜索区域的adapter及分页加载
     */
    private fun setupAdapters() {
        // Built once per view. The listener forwards helper callbacks into the fragment. The
        // helper becomes the row adapter's presenter argument, and the view model receives the
        // same SearchHomeAppPresenter the fragment keeps.
        if (searchHelper == null) {
            val listener = object : SearchListener<Any> {
                override fun onItemAction(index: Int, item: Any?) {
                    this@SearchHomeFragment.onItemAction(index, item)
                }

                override fun onTopRequested() {
                    (activity as? HomeActivity)?.setTitleBarVisible(true)
                }

                override fun onFocusIndexChanged(index: Int) {
                    setFocusIndex(index)
                }

                override fun onTabFirst() {
                    tabIndex = 1
                }

                override fun onTabSecond() {
                    tabIndex = 2
                }
            }
            searchHelper = SearchHomeHelper(this, this, listener, IotManager.iotState)
            appPresenter = SearchHomeAppPresenter()
            mViewModel.presenter = appPresenter
            rowAdapter = ArrayObjectAdapter(searchHelper)
            bridgeAdapter = ItemBridgeAdapter()
            bridgeAdapter!!.setAdapter(rowAdapter)
            binding?.gridView?.adapter = bridgeAdapter
        }
        // Paging watches searchResults on the grid. Each load-more callback stores the requested
        // page before calling loadSearchPage, which reads pageIndex.
        if (pagingHelper == null) {
            val recyclerView = binding?.gridView!!
            val liveData = mViewModel.searchResults
            pagingHelper = VerticalPagingImpl(recyclerView, liveData, this, 30, 5)
            pagingHelper?.setPagingListener(object : IPagingListener<Any> {
                override fun loadMoreData(page: Int) {
                    setPageIndex(page)
                    loadSearchPage(false)
                }

                override fun adapterNotifyItemRange(start: Int, data: List<Any>) {
                }

                override fun finishLoadMore() {
                }

                override fun finishLoadWithNoMore() {
                }
            })
        }
        // Acts only while the adapter is empty, so repeat calls do not add a second input plate.
        addEmptyPlate()//添加输入框区域
    }

    /**
     * Searches with activeKey, tabIndex and pageIndex; every call in this class passes false for
     * isLoadMore.
     */
    private fun loadSearchPage(isLoadMore: Boolean) {
        if (activeKey != null) {
            mViewModel.searchAppByGuess(activeKey!!, tabIndex, pageIndex, 30, isLoadMore)
        }
    }

    /**
     * 处理子adapter的事件
     * [index]0输入关键字，1加载更多词汇，2猜测词汇点击
     * [item]0String，2SearchHomeGuessKeyModel
     */
    private fun onItemAction(index: Int, item: Any?) {
        // Index 0 carries text from the keyboard. Empty text clears the query and restores either
        // the bare plate or the recommendations; it is ignored while an intent keyword is shown.
        when (index) {
            0 -> {
                val text = item as String
                mViewModel.cancelSearchJobs()
                if (text.isEmpty()) {
                    if (hasActivityKeyword) {
                        return
                    }
                    searchKey = ""
                    lastKey = ""
                    mViewModel.resetGuessKeys()
                    clearSearchData()
                    if (mViewModel.recommendItems.value == null || mViewModel.recommendItems.value!!.isEmpty()) {
                        trimRows()
                        onSearchCleared()
                    } else {
                        trimAndReload()
                    }
                    suspendLoad = false
                } else {
                    // Non-empty text is dropped while a guess request is running or when it equals
                    // the current searchKey.
                    if (mViewModel.guessKeyInProgress) {
                        return
                    }
                    hasActivityKeyword = false
                    if (item == searchKey) {
                        return
                    }
                    busy = true
                    searchHelper?.setLocked(true)
                    // Trimming depends on state: with nothing typed before, everything below the
                    // plate goes. With no guess keywords loaded, only rows after an empty ad go.
                    // Otherwise rows from index 2 go, keeping the guess header.
                    if (searchKey.isNullOrEmpty()) {
                        trimRows()
                    } else if (mViewModel.guessLoadedCount <= 0) {
                        trimRowsIfEmptyAd()
                    } else {
                        trimRowsForResults()
                    }
                    pageOffset = 0
                    mViewModel.resetGuessKeys()
                    searchKey = text
                    requestKeywordPage()
                }
            }

            // Index 1 requests the next 20 guess keywords for the same text.
            1 -> {
                pageOffset += 20
                requestKeywordPage()
            }

            // Index 2 is a guess-keyword click. An empty keyword clears the active search and the
            // rows after the guess plate. Re-clicking the active keyword is ignored. A new keyword
            // moves the highlight, resets paging to page 0, clears old results and loads the first
            // page.
            2 -> {
                val model = item as SearchHomeGuessKeyModel
                mViewModel.cancelSearchJobs()
                if (model.guessKey.isNullOrEmpty()) {
                    activeKey = ""
                    pageIndex = 0
                    focusIndex = -1
                    selectedGuessIndex = 0
                    pagingHelper?.resetLoadMoreState()
                    trimGuessRows()
                } else {
                    if (activeKey == model.guessKey && !activeKey.isNullOrEmpty()) {
                        return
                    }
                    busy = true
                    val prev = mViewModel.selectedGuessKey
                    if (prev != null) {
                        prev.isSelect = false
                        guessKeyAdapterSetListSelect(prev)
                    }
                    selectedGuessIndex = model.index!!
                    model.isSelect = true
                    mViewModel.selectedGuessKey = model
                    activeKey = model.guessKey
                    pageIndex = 0
                    pagingHelper?.resetLoadMoreState()
                    trimGuessRows()
                    loadSearchPage(false)
                }
            }
        }
    }

    /**
     * The plate insertion is posted; 300 ms later the scroll listener is set up.
     */
    private fun addEmptyPlate() {
        if (rowAdapter?.size()!! <= 0) {
            val rows = ArrayList<Any>()
            val edit = PlateSearchEdit()
            rows.add(edit)
            binding?.gridView?.post { prependConvertedRows(rows) }
            binding?.gridView?.postDelayed({ refreshSearchDelayed() }, 300L)
        }
    }

    /**
     * Inserting at index 0 is followed by a full notify on the bridge adapter.
     */
    private fun prependConvertedRows(converted: ArrayList<Any>?) {
        rowAdapter?.addAll(0, converted)
        bridgeAdapter?.notifyDataSetChanged()
    }

    private fun refreshSearchDelayed() {
        setupScrollListener()
    }

    private fun onSearchCleared() {
    }

    /**
     * Guess counts are reset at once, but the removal is posted with the size captured now; row 0
     * (the input plate) is kept.
     */
    private fun trimRows() {
        if (rowAdapter == null) {
            return
        }
        mViewModel.guessLoadedCount = 0
        mViewModel.guessTotalCount = 0
        val currentSize = rowAdapter?.size() ?: 0
        if (currentSize > 1) {
            binding?.gridView?.post { removeRowsAndReset(currentSize) }
        }
    }

    /**
     * Example: with size 6, removes 5 rows starting at index 1, leaving only the input plate, then
     * resets the row flags and the view-model search data.
     */
    private fun removeRowsAndReset(size: Int) {
        rowAdapter?.removeItems(1, size - 1)
        emptyAdShown = false
        guessHeaderAdded = false
        hasResultRows = false
        mViewModel.resetGuessKeys()
        mViewModel.clearSearchResults()
    }

    /**
     * Runs only while the empty ad is shown and more than two rows exist.
     */
    private fun trimRowsIfEmptyAd() {
        if (rowAdapter != null && emptyAdShown) {
            val size = rowAdapter!!.size()
            if (size > 2) {
                binding?.gridView?.post { removeRowsFromThird(size) }
            }
        }
    }

    private fun removeRowsFromThird(size: Int) {
        rowAdapter?.removeItems(3, size - 2)
        emptyAdShown = false
    }

    private fun trimRowsFromFourthIfEmptyAd() {
        if (rowAdapter != null && emptyAdShown) {
            val size = rowAdapter!!.size()
            if (size > 3) {
                binding?.gridView?.post { removeRowsFromFourth(size) }
            }
        }
    }

    private fun removeRowsFromFourth(size: Int) {
        rowAdapter?.removeItems(4, size - 3)
        emptyAdShown = false
    }

    /**
     * On success with results, rows after the guess plate are trimmed if an empty ad is showing,
     * and the results are appended at the size read now. The success path unlocks from
     * insertResultRows; every other path unlocks 50 ms after this call.
     */
    private fun onResultsLoaded(hasError: Boolean?) {
        if (hasError == false) {
            val items = mViewModel.searchResults.value
            if (items != null && items.isNotEmpty() && rowAdapter != null) {
                if (emptyAdShown) {
                    trimRowsFromFourthIfEmptyAd()
                }
                routerPosition = 5
                val insertAt = rowAdapter!!.size()
                binding?.gridView?.post { insertResultRows(insertAt) }
                return
            }
        }
        // With no results on the first page, the empty ad is added, after a full trim when an
        // intent keyword exists. On a later page, paging is told there is no more data.
        if (pageIndex == 0) {
            if (!lastKey.isNullOrEmpty()) {
                trimRows()
            }
            addEmptyAdRow()
        } else {
            pagingHelper?.finishLoadWithNoMore()
        }
        binding?.gridView?.postDelayed({ unlockAfterLoad() }, 50L)
    }

    /**
     * Clears busy and unlocks the helper after a failed or empty search.
     */
    private fun unlockAfterLoad() {
        busy = false
        searchHelper?.setLocked(false)
    }

    /**
     * Inserts the current searchResults list at the given position and unlocks 50 ms later.
     */
    private fun insertResultRows(at: Int) {
        rowAdapter?.addAll(at, mViewModel.searchResults.value)
        hasResultRows = true
        binding?.gridView?.postDelayed({ unlockAfterInsert() }, 50L)
    }

    /**
     * Same unlock as unlockAfterLoad, for the path where results were inserted.
     */
    private fun unlockAfterInsert() {
        busy = false
        searchHelper?.setLocked(false)
    }

    /**
     * Adds the empty ad at most once, never alongside result rows, and only after the guess header
     * exists.
     */
    private fun addEmptyAdRow() {
        if (rowAdapter == null) {
            return
        }
        if (emptyAdShown) {
            return
        }
        if (hasResultRows) {
            return
        }
        if (!guessHeaderAdded) {
            return
        }
        val insertAt = rowAdapter!!.size()
        binding?.gridView?.post { addEmptyAdItem(insertAt) }
    }

    /**
     * Attaches the view model's selected ad when one exists and appends the row to the end.
     */
    private fun addEmptyAdItem(at: Int) {
        val item = PlateSearchEmpty()
        if (mViewModel.selectedAd != null) {
            item.emptyAdModel = mViewModel.selectedAd
        }
        rowAdapter?.add(item)
        emptyAdShown = true
    }

    /**
     * Focus events send focus to the default keyboard key.
     */
    private fun onFocusEvent(event: SearchHomeFocuseEvent) {
        searchHelper?.focusDefaultKey()
    }

    /**
     * Scrolls to the top and posts SearchHomeTopEvent, the same event the up and back paths post.
     */
    private fun onBackTopEvent(event: SearchHomeBackTopEvent) {
        binding?.gridView?.scrollToPosition(0)
        EventBusHolder.get().channel(SearchHomeTopEvent::class.java).setValue(SearchHomeTopEvent())
    }

    /**
     * The IoT status is passed on to the helper as a tab index.
     */
    private fun onIotStateEvent(event: IotStateEvent) {
        searchHelper?.setTabIndex(event.status)
    }

    /**
     * Non-empty plate lists are inserted at index 0 inside a post.
     */
    private fun onPlatesLoaded(plates: List<Any>?) {
        if (plates != null && plates.isNotEmpty()) {
            binding?.gridView?.post { prependPlates(plates) }
        }
    }

    private fun prependPlates(plates: List<Any>?) {
        rowAdapter?.addAll(0, plates)
        bridgeAdapter?.notifyDataSetChanged()
    }

    /**
     * Acts only when nothing is typed and no results are shown. A failed load calls the no-op
     * onSearchCleared; a success without an intent keyword trims the rows and reinserts the
     * recommendations.
     */
    private fun onLabelsFlagChanged(hasError: Boolean?) {
        if (!hasResultRows && searchKey.isNullOrEmpty()) {
            if (hasError == true) {
                onSearchCleared()
            } else if (!hasActivityKeyword) {
                trimAndReload()
            }
        }
    }

    /**
     * Works like trimRows but then shows the recommendations. When only the plate remains, they
     * are shown directly.
     */
    private fun trimAndReload() {
        if (rowAdapter == null) {
            return
        }
        mViewModel.guessLoadedCount = 0
        mViewModel.guessTotalCount = 0
        val currentSize = rowAdapter?.size() ?: 0
        if (currentSize > 1) {
            binding?.gridView?.post { removeRowsAndRefresh(currentSize) }
        } else {
            showResultsOrEmpty()
        }
    }

    /**
     * Example: with size 4, removes 3 rows from index 1, resets the flags, then tries to insert
     * the recommendations.
     */
    private fun removeRowsAndRefresh(size: Int) {
        rowAdapter?.removeItems(1, size - 1)
        emptyAdShown = false
        guessHeaderAdded = false
        hasResultRows = false
        mViewModel.resetGuessKeys()
        mViewModel.clearSearchResults()
        showResultsOrEmpty()
    }

    /**
     * Inserts the cached recommendations at index 1 only when the grid holds exactly one row and
     * the list is non-empty.
     */
    private fun showResultsOrEmpty() {
        val currentSize = rowAdapter?.size()
        val items = mViewModel.recommendItems.value
        if (items == null || items.isEmpty() || currentSize != 1) {
            return
        }
        binding?.gridView?.post { insertRowsAtOne(items) }
    }

    /**
     * Clicks on recommended items are routed with position 6.
     */
    private fun insertRowsAtOne(items: List<Any>?) {
        rowAdapter?.addAll(1, items)
        routerPosition = 6
    }

    /**
     * Full reset used when a different intent keyword arrives: clears both keywords, the helper's
     * shown keyword, the guess keys, the search data and the rows below the plate.
     */
    private fun resetSearchState() {
        hasActivityKeyword = false
        activeKey = ""
        lastKey = ""
        searchHelper?.resetKeyword()
        searchKey = ""
        lastKey = ""
        mViewModel.resetGuessKeys()
        clearSearchData()
        trimRows()
        suspendLoad = false
    }

    /**
     * searchResults is cleared with postValue, so observers see null only after a later
     * main-thread pass.
     */
    private fun clearSearchData() {
        searchKey = ""
        activeKey = ""
        pageOffset = 0
        pageIndex = 0
        mViewModel.guessKeys.clear()
        mViewModel.searchResults.postValue(null)
    }

    /**
     * Example: size 5 removes 3 rows from index 2, keeping the plate and the guess header; size 2
     * removes only row 1.
     */
    private fun trimRowsForResults() {
        if (rowAdapter == null) {
            return
        }
        val currentSize = rowAdapter?.size() ?: 0
        if (currentSize > 2) {
            binding?.gridView?.post { removeRowsFromTwo(currentSize) }
        } else if (currentSize > 1) {
            binding?.gridView?.post { removeRowsFromOne(currentSize) }
        }
    }

    private fun removeRowsFromTwo(size: Int) {
        rowAdapter?.removeItems(2, size - 2)
        emptyAdShown = false
        hasResultRows = false
        mViewModel.resetGuessKeys()
        mViewModel.clearSearchResults()
    }

    private fun removeRowsFromOne(size: Int) {
        rowAdapter?.removeItems(1, size - 1)
        emptyAdShown = false
        guessHeaderAdded = false
        hasResultRows = false
        mViewModel.resetGuessKeys()
        mViewModel.clearSearchResults()
    }

    /**
     * Requests 20 guess keywords for searchKey starting at pageOffset.
     */
    private fun requestKeywordPage() {
        if (searchKey != null) {
            mViewModel.loadGuessHotKeys(searchKey!!, pageOffset, 20)
        }
    }

    /**
     * 更多词汇搜索的结果
     */
    private fun onGuessLoaded(hasError: Boolean?) {
        // On success with keywords at offset 0, the guess rows are built. With no header yet,
        // everything below the plate is trimmed and header plus plate go in at index 1. With a
        // header present, only the plate goes in at index 2. Offsets above 0 append keys to the
        // helper instead. Failure or no keys adds the empty ad and unlocks.
        if (hasError == false) {
            val keys = mViewModel.guessKeys
            if (keys != null && keys.isNotEmpty()) {
                if (rowAdapter != null) {
                    if (pageOffset == 0) {
                        val wrapped = ArrayList<Any>()
                        val plateGuess = PlateSearchGuess()
                        plateGuess.searchKey = searchKey!!
                        plateGuess.labels = mViewModel.guessKeys
                        var from = 1
                        val currentSize = rowAdapter?.size()
                        if (currentSize != null) {
                            if (!guessHeaderAdded) {
                                if (currentSize > 1) {
                                    trimRows()
                                }
                                from = 1
                                wrapped.add(HtmlTextModel(getString(R.string.search_guess)))
                                guessHeaderAdded = true
                            } else {
                                if (currentSize > 2) {
                                    trimGuessRows()
                                }
                                from = 2
                            }
                            wrapped.add(plateGuess)
                            val insertFrom = from
                            binding?.gridView?.post { insertGuessRows(wrapped, insertFrom) }
                            binding?.gridView?.postDelayed({ unlockAfterGuess() }, 50L)
                        }
                        return
                    }
                    searchHelper?.appendGuessKeys(keys)
                }
                return
            }
        }
        addEmptyAdRow()
        binding?.gridView?.postDelayed({ unlockAfterGuess() }, 50L)
    }

    /**
     * Keeps the plate, the guess header and the guess plate; for example, size 7 removes 4 rows
     * from index 3.
     */
    private fun trimGuessRows() {
        if (rowAdapter == null) {
            return
        }
        val currentSize = rowAdapter?.size() ?: 0
        if (currentSize > 3) {
            binding?.gridView?.post { removeGuessRowsCallback(currentSize) }
        }
    }

    private fun removeGuessRowsCallback(size: Int) {
        rowAdapter?.removeItems(3, size - 3)
        emptyAdShown = false
        hasResultRows = false
        mViewModel.clearSearchResults()
    }

    /**
     * Insertion runs inside a post, so it lands after any removal posted earlier in the same flow.
     */
    private fun insertGuessRows(converted: ArrayList<Any>, insertFrom: Int) {
        rowAdapter?.addAll(insertFrom, converted)
    }

    /**
     * Clears busy and unlocks the helper 50 ms after guess rows are handled.
     */
    private fun unlockAfterGuess() {
        busy = false
        searchHelper?.setLocked(false)
    }

    /**
     * Reads the keyword query parameter from the HomeActivity search URL, then clears the URL so
     * it is used once. A non-empty keyword becomes activeKey and is searched directly without
     * guess keywords, and is shown by the helper. An empty one only tries to show the
     * recommendations.
     */
    private fun onSearchIntent() {
        var keyword = ""
        if (requireActivity() is HomeActivity) {
            val url = (requireActivity() as HomeActivity).getSearchUrl()
            if (!url.isNullOrEmpty()) {
                keyword = Uri.parse(url).getQueryParameter("keyword") ?: ""
            }
            (requireActivity() as HomeActivity).setSearchUrl(null)
        }
        if (!lastKey.isNullOrEmpty() && keyword.isNotEmpty() && lastKey != keyword) {
            resetSearchState()
        }
        lastKey = keyword
        if (keyword.isNotEmpty()) {
            hasActivityKeyword = true
            activeKey = lastKey
            pageIndex = 0
            pagingHelper?.resetLoadMoreState()
            trimRows()
            loadSearchPage(false)
            searchHelper?.showKey(lastKey!!)
        } else {
            hasActivityKeyword = false
            showResultsOrEmpty()
        }
    }

    /**
     * 刷新词汇的选中状态
     */
    private fun guessKeyAdapterSetListSelect(prev: SearchHomeGuessKeyModel) {
        searchHelper?.updateSelection(prev)
    }

    override fun onChildSelected(parent: ViewGroup?, view: View?, position: Int, id: Long) {
    }

    override fun onClick(v: View?) {
    }
}
