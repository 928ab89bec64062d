/*
 * A D-pad driven search screen that shows hot keys, keyword suggestions and tabbed search results
 * in a three-position sliding layout. Typing in searchView runs the search listener, which clears
 * the result area and loads paged suggestions into recommendGrid through VerticalPagingImpl.
 * Picking a suggestion, a guess key or an incoming intent keyword puts a value in searchKeyword,
 * whose observer calls loadPage; later resultStateChanged lets updateContentVisibility attach
 * SearchAppFragment or SearchVideoFragment via switchFragment. With no query, the selected hot key
 * in historyGrid loads its recommendation list into resultGrid. panelState, searchActive,
 * fragmentTab and fragmentType are shared by every layout method and by dispatchKeyEvent, which
 * routes D-pad and back keys between panels and blocks input while transitioning is set.
 */
package com.lorvirel.appstore.newUI

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView
import com.lorvirel.appstore.base.BasePagingActivity
import com.lorvirel.appstore.binding.model.SearchHeadItem
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.databinding.SearchPageBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.SearchApp
import com.lorvirel.appstore.json.model.SearchHotKeyDataModel
import com.lorvirel.appstore.json.model.SearchKeyModel
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.newUI.detail.SearchAppFragment
import com.lorvirel.appstore.newUI.detail.SearchVideoFragment
import com.lorvirel.appstore.newUI.detail.BaseViewModelFragment
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.NetworkEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchContentIndexEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchGuessKeyEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchHotKeyEvent
import com.lorvirel.appstore.utils.eventBus.event.SearchRecommendSelectEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.SearchVideoViewModel
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment
import com.lorvirel.appstore.widget.dialog.GoalDialog
import com.lorvirel.appstore.widget.presenter.PresenterMapSelector
import com.lorvirel.appstore.widget.presenter.search.HotKeyPresenter
import com.lorvirel.appstore.widget.search.SearchResultPresenter
import com.lorvirel.appstore.widget.search.SearchContentPresenter
import com.lorvirel.appstore.widget.search.SearchKeyPresenter
import com.lorvirel.widget.paging.IPagingListener
import com.lorvirel.widget.paging.PagingImpl
import com.lorvirel.widget.paging.VerticalPagingImpl
import com.lanbefen.appstore.R

import java.net.URLDecoder

/**
 * Every key goes through dispatchKeyEvent and item clicks through onItemClicked; onKey and the
 * binding callbacks below do nothing. The paging base class is typed on Any rows and on
 * SearchVideoViewModel as mViewModel.
 */
open class SearchAppActivity : BasePagingActivity<Any, SearchVideoViewModel>(),
    View.OnClickListener,
    View.OnKeyListener,
    BaseOnItemViewClickedListener<Any>,
    ItemBindingListener {

    companion object {
        /**
         * One page size for both suggestion loads and the paging helper; a returned key list
         * shorter than this marks recommendGrid as fully loaded in the searchKeyList observer.
         */
        private const val LOAD_MORE_PAGE_SIZE = 20
    }

    /**
     * Assigned in initView by casting dataBinding; as a lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchPageBinding
    /**
     * Created in initSearchKeyAdapter over recommendGrid and searchKeyList; unbindViewModel
     * detaches its listener and drops it.
     */
    private var pagingImpl: PagingImpl<Any>? = null

    /**
     * Set from the index argument of the search listener and passed unchanged into every
     * searchContent call made by loadPage.
     */
    private var pageIndex = 1
    /**
     * Records the page number last requested through loadPage; only written there.
     */
    private var lastPageNumber = 0

    /** 上次左右按键的时间（防重复按键） */
    private var lastKeyTime: Long = 0

    /** 右侧内容区域的焦点是否位于左缘 */
    private var contentLeft = false

    /** 是否处于面板动画中（动画期间拦截按键） */
    private var transitioning = false

    /** 热门搜索列表当前选中的位置 */
    private var selectedHotKeyIndex = 0

    /** 热门搜索推荐的页码 */
    private var hotKeyPage = 0

    /**
     * Reset to 0 for each new typed key and each new searchKeyword value.
     */
    private var sortIndex = 0

    /** 当前结果 Fragment 所在的 Tab */
    private var fragmentTab: Int = -1

    /** 当前结果 Fragment 的类型：0=按关键词 id 查询，1=按关键词查询 */
    private var fragmentType: Int = -1

    /**
     * The one result fragment in the content container; releaseFragment releases and removes it
     * before switchFragment adds another, so two are never attached together.
     */
    private var currentFragment: BaseViewModelFragment? = null

    // ===== 搜索词列表 =====
    private var headAdapter: ArrayObjectAdapter? = null
    /**
     * Draws SearchKeyModel rows in recommendGrid through the head selector built in
     * initSearchKeyAdapter.
     */
    private var headPresenter: SearchKeyPresenter? = null
    /**
     * Bridge over headAdapter, kept so head and page inserts can be redrawn by position range.
     */
    private var headBridge: RecyclerView.Adapter<*>? = null
    /**
     * A separate SearchKeyPresenter instance handed to the view model, not the one used by
     * recommendGrid.
     */
    private var searchKeyPresenter: SearchKeyPresenter? = null

    // ===== 热门搜索列表 =====
    private var hotKeyPresenter: HotKeyPresenter? = null
    /**
     * Built once, on the first non-empty hot key list; later hot key lists do not rebuild or
     * refill it.
     */
    private var hotKeyAdapter: ArrayObjectAdapter? = null
    /**
     * Bridge attached to historyGrid; onHotKeyChanged uses it to redraw the old and new selected
     * rows.
     */
    private var hotKeyBridge: RecyclerView.Adapter<*>? = null

    // ===== 推荐列表 =====
    private var recommendAdapter: ArrayObjectAdapter? = null
    /**
     * Bridge set as resultGrid's adapter in initRecommendAdapters, showing recommendAdapter's
     * rows.
     */
    private var recommendBridge: RecyclerView.Adapter<*>? = null
    /**
     * Binds the recommendation ad layout; it is passed to the view model, which supplies the ad
     * rows.
     */
    private var adPresenter: BindingPresenter? = null
    private var recommendPresenter: SearchResultPresenter? = null

    /**
     * Created in initView and handed to the view model through setContentPresenter.
     */
    private var viewPresenter: SearchContentPresenter? = null

    /** 键盘按键已按下确认键，此时右键不再移出键盘 */
    private var keyHandled: Boolean = false

    /** 网络错误标记 */
    private var networkError: Boolean = false

    /** 搜索词分页时的页码 */
    private var searchKeyPage: Int = 0

    /** 面板状态：0=搜索面板，1=结果面板，2/3=推荐内容面板 */
    private var panelState = 0

    /** 是否处于由外部关键词或猜你想搜触发的搜索中 */
    private var searchActive = false

    /**
     * Brings the screen back to its empty-query layout: the running search job is cancelled, the
     * tab bar, filter and fragment are hidden, resultGrid and historyGrid come back, and
     * view-model search data, the key list, dataLiveData and rowAdapter are cleared. Chip row 3 or
     * the error header is chosen from networkError and searchActive, then the hotKeyError check
     * runs last so a hot key failure always wins. Callers are the empty-text branch of the search
     * listener and the back key in panel 0 while searchActive.
     */
    private fun resetSearchView() {
        mViewModel.searchJob?.cancel()
        binding.tabIcon.visibility = View.GONE
        binding.chipRow2.visibility = View.GONE
        binding.chipRow1.visibility = View.GONE
        // Only the opening and closing curly quotes remain; the searchKeyword observer later puts
        // the keyword between them.
        binding.tipText.text = "\u201c\u201d"
        binding.resultGrid.visibility = View.VISIBLE
        binding.closeLayout.visibility = View.VISIBLE
        binding.chipRow4.visibility = View.GONE
        binding.chipRow2.visibility = View.GONE
        if (networkError) {
            binding.headerContainer.visibility = View.VISIBLE
            binding.chipRow3.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.GONE
            if (searchActive) {
                binding.chipRow3.visibility = View.GONE
            } else {
                binding.chipRow3.visibility = View.VISIBLE
            }
        }
        binding.historyGrid.visibility = View.VISIBLE
        binding.recommendGrid.visibility = View.GONE
        fragmentTab = -1
        fragmentType = -1
        binding.subtitleLayout.visibility = View.GONE
        binding.filterBar.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.contentFrame.visibility = View.GONE
        // The data is cleared after the fragment views are hidden; the null posted next reaches
        // the searchKeyList observer later, which then calls notifyCompleteLoaded because the list
        // is null.
        mViewModel.resetSearchData()
        mViewModel.searchKeyList.postValue(null)
        if (mViewModel.hotKeyError.value == true) {
            binding.chipRow3.visibility = View.GONE
            binding.headerContainer.visibility = View.VISIBLE
        }
        // Runs after contentFrame is hidden, so the removal commit happens while its container is
        // already gone from view.
        releaseFragment()
        dataLiveData.value = null
        rowAdapter?.clear()
    }

    /** 搜索词列表的分页监听 */
    private fun createKeyPagingListener(): IPagingListener<Any> = object : IPagingListener<Any> {
        // Example: the first page of 20 keys with startPosition 0 goes in after the head at rows 1
        // to 20, and the next page with startPosition 20 goes in at rows 21 to 40.
        override fun adapterNotifyItemRange(startPosition: Int, data: List<Any>) {
            // Row 0 is the head (SearchHeadItem), put in before the first page; each page goes in
            // after it at startPosition, and only that range is redrawn.
            if (headAdapter?.size() == 0) headAdapter?.add(SearchHeadItem())
            headAdapter?.addAll(startPosition + 1, data)
            headBridge?.notifyItemRangeChanged(startPosition + 1, data.size)
        }

        // searchKeyPage becomes the requested page. Nothing loads when inputKey is null.
        override fun loadMoreData(page: Int) {
            // The requested page number is stored before loading so the searchKeyEmpty observer
            // can tell a first page (0) from a later one.
            searchKeyPage = page
            val keyword = mViewModel.inputKey
            if (keyword != null) {
                mViewModel.loadSearchKeys(keyword, searchKeyPage, LOAD_MORE_PAGE_SIZE)
            }
        }

        // Both end callbacks are empty because the searchKeyList observer itself calls
        // notifyCompleteLoaded or notifyMoreLoaded on recommendGrid.
        override fun finishLoadMore() {
        }

        override fun finishLoadWithNoMore() {
        }
    }

    /**
     * Undoes showErrorState when the network comes back: the error header goes away and the top
     * layout and chip row 3 return, with the ad frame hidden.
     */
    private fun showContent() {
        binding.headerContainer.visibility = View.GONE
        binding.chipRow3.visibility = View.VISIBLE
        binding.topLayout.visibility = View.VISIBLE
        binding.bottomFrame.visibility = View.GONE
    }

    /** 显示推荐内容面板（结果面板→推荐内容面板） */
    private fun showRecommendPanel() {
        // titleLayout has three resting offsets, 0 for the search panel, dp_410f for the result
        // panel and dp_610f for the content panel; this slides from the result position to the
        // content position over 500 ms.
        val animator = ObjectAnimator.ofFloat(
            binding.titleLayout, "translationX",
            resources.getDimension(R.dimen.dp_410f),
            resources.getDimension(R.dimen.dp_610f)
        )
        animator.duration = 500
        animator.start()
        // State 3 is used when contentFrame is not GONE, meaning the tabbed result fragment is on
        // screen; state 2 means the hot key recommendation list. The back key handler treats the
        // two differently.
        if (binding.contentFrame.visibility != View.GONE) {
            panelState = 3
        } else {
            panelState = 2
        }
        binding.leftFrame.visibility = View.VISIBLE

        // Raised for the 500 ms of the slide, matching the animator duration, so dispatchKeyEvent
        // swallows every ACTION_DOWN until the posted reset runs.
        transitioning = true
        binding.titleLayout.postDelayed({ transitioning = false }, 500)
        // Broadcasts that the content panel is now open; hideContentPanel sends the same event
        // with false.
        EventBusHolder.get()
            .channel(SearchRecommendSelectEvent::class.java)
            .value =
            SearchRecommendSelectEvent(true)

        if (binding.resultGrid.visibility == View.VISIBLE) {
            binding.sortIcon.visibility = View.VISIBLE
        }
    }

    /** 隐藏搜索面板（搜索面板→结果面板） */
    private fun hideSearchPanel() {
        // Slides titleLayout from the search position (0) to the result position (dp_410f) over
        // 500 ms.
        val animator = ObjectAnimator.ofFloat(
            binding.titleLayout, "translationX",
            0f,
            resources.getDimension(R.dimen.dp_410f)
        )
        animator.duration = 500
        animator.start()

        transitioning = true
        // With searchActive the hot key column is hidden, so the result panel is skipped and state
        // goes straight to 3, the content-panel state the back key expects when focus sits in the
        // fragment.
        if (searchActive) {
            panelState = 3
        } else {
            panelState = 1
        }
        // The suggestion head row is collapsed to zero height while the search panel is away;
        // showSearchPanel expands it again.
        if (!searchActive) {
            refreshSearchHead(true)
        }
        binding.titleLayout.postDelayed({ transitioning = false }, 500)
    }

    /**
     * Inserts the first ad model at position only when position is at most the current row count,
     * so the list never gets a gap. Example: with 5 rows, position 5 appends at the end and
     * position 6 is skipped. A null rowAdapter counts as 0 rows, so only position 0 passes and the
     * add then does nothing through the safe call. The redraw is posted to resultGrid so it runs
     * after the insert has been made.
     */
    private fun insertAd(position: Int) {
        val model: AdTaskContentModel? = mViewModel.adData.value?.firstOrNull()
        val size = rowAdapter?.size() ?: 0
        if (model != null && size >= position) {
            rowAdapter?.add(position, model)
            binding.resultGrid.post {
                adapter?.notifyItemRangeChanged(position, 1)
            }
        }
    }

    /**
     * The base paging class drives resultGrid as its load-more list.
     */
    override fun getRecyclerView(): VerticalLoadMoreGridView = binding.resultGrid

    /**
     * No row adapter is supplied here; every rowAdapter use in this class is a null-safe call.
     */
    override fun createRowAdapter(): ArrayObjectAdapter? = null

    override fun onUnbindViewHolder(holder: DataBindingViewHolder) {}

    override fun onBindViewHolder(holder: DataBindingViewHolder, data: Any, payloads: List<Any>?) {
    }

    /**
     * Picks the query for a result page. With a keyword id, the id is the query and searchKey is
     * the display text, so searchKey must be non-null then; onItemClicked sets both together.
     * Without an id, currentSearchWord serves as both. Example: keywordId empty and
     * currentSearchWord null gives a null keyword, so no request is sent, though lastPageNumber is
     * already updated.
     */
    override fun loadPage(page: Int, pageSize: Int) {
        super.loadPage(page, pageSize)
        lastPageNumber = page
        val keyword = if (hasKeywordId()) mViewModel.keywordId else mViewModel.currentSearchWord()
        if (keyword.isNullOrEmpty()) {
            return
        }
        if (hasKeywordId()) {
            val searchKey = mViewModel.searchKey
            mViewModel.searchContent(keyword, searchKey!!, pageIndex, page, pageSize, hasKeywordId())
        } else {
            mViewModel.searchContent(keyword, keyword, pageIndex, page, pageSize, hasKeywordId())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun getViewModel(): Class<SearchVideoViewModel> = SearchVideoViewModel::class.java

    /**
     * Only the bottom wish button is handled. If a GoalDialog is already added under its
     * class-name tag, it is removed in the same transaction and shown again; otherwise a new one
     * is built through its declared no-argument constructor, which setAccessible makes callable
     * even if not public. The transaction goes on the back stack, so back pops the dialog.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_search_bottom_wish) {
            val tag = GoalDialog::class.java.simpleName
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
            val dialog: BaseBindingDialogFragment
            if (fragment != null && fragment.isAdded) {
                dialog = fragment as GoalDialog
                transaction.remove(fragment)
            } else {
                val constructor = GoalDialog::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                dialog = constructor.newInstance()
            }
            transaction.addToBackStack(null)
            compatShowDialog(false) {
                dialog.show(transaction, tag)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        binding = dataBinding as SearchPageBinding
        // The wish button is looked up with a safe call, so a layout without that id leaves it
        // unbound.
        binding.root.findViewById<View>(R.id.btn_search_bottom_wish)?.setOnClickListener(this)
        viewPresenter = SearchContentPresenter()
        // Aligned focus scrolling keeps the focused row at a fixed place while the D-pad moves
        // through resultGrid.
        binding.resultGrid.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
        mViewModel.setContentPresenter(viewPresenter)
        // Tab focus listeners are bound here, before initData, so the first focus on a tab already
        // switches fragments.
        bindFocusListeners()
    }

    /**
     * Listeners and adapters are wired before the intent is read, so every observer exists before
     * fetchInitialData and before the delayed hot key load and keyword search run.
     */
    override fun initData() {
        super.initData()
        bindSearchScreenEvent()
        bindHotKeyEvents()
        initRecommendAdapters()
        initSearchKeyAdapter()

        // 未输入搜索词时，把广告插到内容列表之后
        mViewModel.adData.observe(this) {
            // The ad goes after the content rows only while nothing is typed; with a query the
            // list holds suggestions instead.
            if (mViewModel.inputKey.isNullOrEmpty()) {
                insertAd(mViewModel.contentDataList.value?.size ?: 0)
            }
        }
        mViewModel.firstTabEmpty.observe(this) {
        }

        // The keyword comes from the "keyword" extra, else from the "keyword" query parameter of
        // the intent URI. URLDecoder turns "%20" and "+" into spaces, so "a%20b" becomes "a b";
        // decode throws IllegalArgumentException on a malformed escape, which is why it runs
        // inside tryCatch.
        mViewModel.intentKeyword = intent.getStringExtra("keyword")
        if (mViewModel.intentKeyword == null) {
            mViewModel.intentKeyword = intent.data?.getQueryParameter("keyword")
        }
        if (!mViewModel.intentKeyword.isNullOrEmpty()) {
            tryCatch {
                mViewModel.intentKeyword = URLDecoder.decode(mViewModel.intentKeyword, "UTF-8")
            }
        }

        // keywordId uses the same extra-then-URI lookup as the keyword.
        mViewModel.keywordId = intent.getStringExtra("keywordId")
        if (mViewModel.keywordId == null) {
            mViewModel.keywordId = intent.data?.getQueryParameter("keywordId")
        }
        // searchKey is read from the same "keyword" source as intentKeyword but without URL
        // decoding.
        mViewModel.searchKey = intent.getStringExtra("keyword")
        if (mViewModel.searchKey == null) {
            mViewModel.searchKey = intent.data?.getQueryParameter("keyword")
        }
        mViewModel.fetchInitialData()

        // Hot keys load 100 ms after setup, posted on searchView.
        binding.searchView.postDelayed({ mViewModel.loadHotKeys() }, 100)

        // 外部传入了关键词时直接发起搜索
        if (!mViewModel.intentKeyword.isNullOrEmpty()) {
            // searchActive is set inside the same posted block as the keyword, so the
            // searchKeyword observer already sees it and hides chip row 3 and the hot key column.
            binding.searchView.postDelayed({
                searchActive = true
                mViewModel.searchKeyword.postValue(mViewModel.intentKeyword)
            }, 100)
        }
        // Each result-state change re-chooses between the no-result view and the two tab
        // fragments.
        mViewModel.resultStateChanged.observe(this) {
            updateContentVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bus observers are tied to this activity's lifecycle and reach binding, so they must
        // not fire before initView has set it.
        super.onCreate(savedInstanceState)
        EventBusHolder.get().channel(LoginEvent::class.java)
            .observe(this) { event: LoginEvent ->
                if (event.code == 0) {
                    binding.searchView.refreshLoginState()
                }
            }
        EventBusHolder.get().channel(NetworkEvent::class.java)
            .observe(this) { event: NetworkEvent ->
                if (event.status == -1001) {
                    networkError = true
                    binding.searchView.clearText()
                    // On error the screen returns to the search panel unless it is already there,
                    // then the error header replaces the lists.
                    if (panelState != 0) {
                        showSearchPanel()
                    }
                    showErrorState()
                } else {
                    networkError = false
                    showContent()
                    // On recovery the typed query is put back into searchView, keeping the
                    // id-based mode when a keyword id is set, and hot keys are requested again.
                    if (!mViewModel.inputKey.isNullOrEmpty()) {
                        binding.searchView.setSearchText(mViewModel.inputKey, true, hasKeywordId())
                    }
                    mViewModel.loadHotKeys()
                }
            }
    }

    override fun onDestroy() {
        // Observers and the fragment are dropped before super.onDestroy, while the activity and
        // its fragment manager are still usable.
        unbindViewModel()
        super.onDestroy()
    }

    /**
     * Clears view-model search data, detaches the paging listener, removes this activity's
     * observers from each listed LiveData, and removes the result fragment.
     */
    private fun unbindViewModel() {
        mViewModel.resetSearchData()
        pagingImpl?.setPagingListener(null)
        pagingImpl = null
        mViewModel.run {
            recommendList.removeObservers(this@SearchAppActivity)
            recommendDataList.removeObservers(this@SearchAppActivity)
            firstTabEmpty.removeObservers(this@SearchAppActivity)
            secondTabEmpty.removeObservers(this@SearchAppActivity)
            secondTabExtraEmpty.removeObservers(this@SearchAppActivity)
            resultStateChanged.removeObservers(this@SearchAppActivity)
            hotKeyError.removeObservers(this@SearchAppActivity)
            recommendLoading.removeObservers(this@SearchAppActivity)
            searchKeyEmpty.removeObservers(this@SearchAppActivity)
            currentHotKey.removeObservers(this@SearchAppActivity)
            relatedKeyList.removeObservers(this@SearchAppActivity)
            searchKeyword.removeObservers(this@SearchAppActivity)
            searchKeyList.removeObservers(this@SearchAppActivity)
            contentDataList.removeObservers(this@SearchAppActivity)
            adData.removeObservers(this@SearchAppActivity)
            appResultList.removeObservers(this@SearchAppActivity)
            videoResultList.removeObservers(this@SearchAppActivity)
            longVideoList.removeObservers(this@SearchAppActivity)
            shortVideoList.removeObservers(this@SearchAppActivity)
            appRecommendList.removeObservers(this@SearchAppActivity)
            keyAppList.removeObservers(this@SearchAppActivity)
            keyVideoList.removeObservers(this@SearchAppActivity)
            contentResultData.removeObservers(this@SearchAppActivity)
            appResultData.removeObservers(this@SearchAppActivity)
        }
        releaseFragment()
    }

    /** 搜索词为空时的页面 */
    private fun showNoSearchKeyView() {
        // Shown when the first page of suggestions comes back empty: chip row 4 appears and every
        // result area, including resultGrid and the tab bar, is hidden.
        setPointType(6)
        binding.topLayout.visibility = View.VISIBLE
        binding.bottomFrame.visibility = View.GONE
        binding.tabIcon.visibility = View.GONE
        binding.chipRow4.visibility = View.VISIBLE
        binding.chipRow2.visibility = View.GONE
        binding.contentFrame.visibility = View.GONE
        binding.resultGrid.visibility = View.GONE
        binding.closeLayout.visibility = View.GONE
        binding.subtitleLayout.visibility = View.GONE
        binding.chipRow1.visibility = View.GONE
    }

    /** 根据两个 Tab 的结果是否为空切换结果页 */
    private fun updateContentVisibility() {
        // Three cases. If all three tab flags are true, the no-result view is shown. If the first
        // tab has data and either second flag is false, tab 0 with the app fragment (type 0)
        // opens. Everything else lands in the last branch. A null LiveData value counts as neither
        // true nor false. Example: first=false, second=true, extra=true fails both tests, and
        // since first is not true the else branch opens tab 0 with type 0.
        if (mViewModel.firstTabEmpty.value == true
            && mViewModel.secondTabEmpty.value == true
            && mViewModel.secondTabExtraEmpty.value == true
        ) {
            fragmentTab = -1
            fragmentType = -1
            binding.emptyLayout.visibility = View.GONE
            binding.filterBar.visibility = View.GONE
            showNoResultView()
        } else if (mViewModel.firstTabEmpty.value == false
            && (mViewModel.secondTabEmpty.value == false || mViewModel.secondTabExtraEmpty.value == false)
        ) {
            binding.tabIcon.visibility = View.GONE
            binding.chipRow2.visibility = View.VISIBLE
            binding.subtitleLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.filterBar.visibility = View.VISIBLE
            binding.contentFrame.visibility = View.VISIBLE
            binding.chipRow1.visibility = View.GONE
            // resultGrid and its close layout are hidden only when resultGrid is currently
            // visible.
            if (binding.resultGrid.visibility == View.VISIBLE) {
                binding.resultGrid.visibility = View.GONE
                binding.closeLayout.visibility = View.GONE
            }
            if (searchActive) {
                binding.chipRow3.visibility = View.GONE
            } else {
                binding.chipRow3.visibility = View.VISIBLE
            }
            // Only the first tab takes focus at first, so the D-pad lands on it; the focus
            // listeners make the other tab focusable again.
            binding.emptyLayout.isFocusable = true
            binding.filterBar.isFocusable = false
            // fragmentTab and fragmentType are reset before switchFragment, because switchFragment
            // returns early when state equals fragmentType.
            fragmentTab = -1
            fragmentType = -1
            switchFragment(0, 0)
            updateTabColors(0, hasFocus = false)
        } else {
            if (searchActive) {
                binding.chipRow3.visibility = View.GONE
            } else {
                binding.chipRow3.visibility = View.VISIBLE
            }
            // First tab empty: the filter bar (second tab) is shown and the video fragment opens
            // under index 0 with type 1, while updateTabColors highlights tab 1.
            if (mViewModel.firstTabEmpty.value == true) {
                binding.tabIcon.visibility = View.GONE
                binding.subtitleLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                binding.filterBar.visibility = View.VISIBLE
                binding.contentFrame.visibility = View.VISIBLE
                binding.chipRow2.visibility = View.VISIBLE
                binding.chipRow1.visibility = View.GONE
                binding.chipRow2.visibility = View.VISIBLE
                binding.chipRow1.visibility = View.GONE
                if (binding.resultGrid.visibility == View.VISIBLE) {
                    binding.resultGrid.visibility = View.GONE
                    binding.closeLayout.visibility = View.GONE
                }
                fragmentTab = -1
                fragmentType = -1
                switchFragment(0, 1)
                updateTabColors(1, hasFocus = false)
            } else {
                // Second tab empty: only the first tab is shown and the app fragment opens.
                binding.tabIcon.visibility = View.GONE
                binding.subtitleLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.filterBar.visibility = View.GONE
                binding.contentFrame.visibility = View.VISIBLE
                binding.chipRow2.visibility = View.VISIBLE
                binding.chipRow1.visibility = View.GONE
                binding.chipRow2.visibility = View.VISIBLE
                binding.chipRow1.visibility = View.GONE
                if (binding.resultGrid.visibility == View.VISIBLE) {
                    binding.resultGrid.visibility = View.GONE
                    binding.closeLayout.visibility = View.GONE
                }
                fragmentTab = -1
                fragmentType = -1
                switchFragment(0, 0)
                updateTabColors(0, hasFocus = false)
            }
        }
    }

    /** 显示"没搜到相关结果"页面 */
    private fun showNoResultView() {
        // Keeps the tab bar row (chip row 2) and shows chip row 1, while the fragment, resultGrid
        // and subtitle are hidden.
        setPointType(6)
        if (searchActive) {
            binding.chipRow3.visibility = View.GONE
        } else {
            binding.chipRow3.visibility = View.VISIBLE
        }
        binding.tabIcon.visibility = View.GONE
        binding.chipRow2.visibility = View.VISIBLE
        binding.contentFrame.visibility = View.GONE
        binding.resultGrid.visibility = View.GONE
        binding.closeLayout.visibility = View.GONE
        binding.subtitleLayout.visibility = View.GONE
        binding.chipRow1.visibility = View.VISIBLE
    }

    // ===== 热门搜索词 =====
    private fun bindHotKeyEvents() {
        // A hot key failure swaps the lists for the error header; success restores chip row 3
        // unless searchActive hides it.
        mViewModel.hotKeyError.observe(this) { error ->
            onHotKeyErrorChanged(error)
        }
        EventBusHolder.get().channel(SearchHotKeyEvent::class.java)
            .observe(this) {
                if (it.hotkey != null) {
                    // Needs currentHotKey to already hold a value when this event carries a
                    // hotkey, or !! throws. The id comparison stops a reselection of the same key
                    // from reloading its recommendations.
                    val current = mViewModel.currentHotKey.value!!
                    if (current.id != it.hotkey!!.id) {
                        mViewModel.currentHotKey.value = it.hotkey
                    }
                }
            }
        mViewModel.hotKeyList.observe(this) {
            // The hot key adapter is built only once; a later non-empty list is ignored because
            // hotKeyPresenter is already set.
            if (!it.isNullOrEmpty() && hotKeyPresenter == null) {
                hotKeyPresenter = HotKeyPresenter()
                hotKeyAdapter = ArrayObjectAdapter(hotKeyPresenter)
                hotKeyAdapter?.addAll(0, it)
                val bridge = ItemBridgeAdapter()
                bridge.setAdapter(hotKeyAdapter)
                hotKeyBridge = bridge
                binding.historyGrid.adapter = hotKeyBridge
            }
        }
        // Every change of the current hot key, from the bus event or elsewhere, goes through
        // onHotKeyChanged.
        mViewModel.currentHotKey.observe(this) {
            onHotKeyChanged(it)
        }
    }

    /** 选中热门搜索词：广告类型显示广告，否则加载对应推荐，并更新列表中的选中状态 */
    private fun onHotKeyChanged(hotKey: SearchHotKeyDataModel?) {
        // A null key does nothing. An "ADS" key swaps the top layout for the ad frame. Any other
        // key empties the recommendation list, restarts at page 0 and requests that key's
        // recommendations, showing its title in hintText. Then the selected flag moves. Example:
        // with selectedHotKeyIndex 0 and the new key at row 3, row 0 is unselected and redrawn,
        // row 3 is selected and redrawn, and the index becomes 3. selectedHotKeyIndex starts at 0,
        // so row 0 counts as selected before any change.
        if (hotKey != null) {
            if (hotKey.dataType == "ADS") {
                binding.bottomFrame.visibility = View.VISIBLE
                binding.topLayout.visibility = View.GONE
                binding.adView.setDataSources(hotKey.material)
            } else {
                binding.bottomFrame.visibility = View.GONE
                binding.topLayout.visibility = View.VISIBLE
                if (recommendAdapter != null) {
                    val size = recommendAdapter?.size()
                    if (size != null && size > 0) {
                        recommendAdapter?.clear()
                    }
                }
                hotKeyPage = 0
                mViewModel.loadHotKeyRecommend(hotKey.id, hotKey.title, hotKeyPage)
                if (searchActive) {
                    binding.closeLayout.visibility = View.GONE
                } else {
                    binding.closeLayout.visibility = View.VISIBLE
                }
                binding.tabIcon.visibility = View.GONE
                binding.hintText.text = hotKey.title
                binding.sortIcon.visibility = View.GONE
            }
            hotKeyAdapter?.let { adapter ->
                val newIndex = adapter.indexOf(hotKey)
                if (newIndex == selectedHotKeyIndex) {
                    // This return leaves onHotKeyChanged itself, not only the let block; nothing
                    // else follows, so the effect is the same.
                    return
                }

                val oldData = adapter[selectedHotKeyIndex] as SearchHotKeyDataModel
                oldData.isSelected = false
                adapter.replace(selectedHotKeyIndex, oldData)
                hotKeyBridge?.notifyItemChanged(selectedHotKeyIndex)

                val newData = adapter[newIndex] as SearchHotKeyDataModel
                newData.isSelected = true
                adapter.replace(newIndex, newData)
                hotKeyBridge?.notifyItemChanged(newIndex)
                selectedHotKeyIndex = newIndex
            }
        }
    }

    /** 热门搜索加载失败时显示错误页 */
    private fun onHotKeyErrorChanged(error: Boolean) {
        // Mirrors showErrorState on failure; on success only the header and chip row 3 change, and
        // the top layout is left as it was.
        if (error) {
            binding.headerContainer.visibility = View.VISIBLE
            binding.chipRow3.visibility = View.GONE
            binding.topLayout.visibility = View.GONE
            binding.bottomFrame.visibility = View.GONE
        } else {
            if (searchActive) {
                binding.chipRow3.visibility = View.GONE
            } else {
                binding.chipRow3.visibility = View.VISIBLE
            }
            binding.headerContainer.visibility = View.GONE
        }
    }

    // ===== 结果 Fragment =====
    private fun releaseFragment() {
        // Calls release on the fragment before its removal is committed, then clears
        // currentFragment; with no fragment it only sets the field to null.
        val fragment = currentFragment
        if (fragment != null) {
            fragment.release()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
        currentFragment = null
    }

    /** 切换结果 Fragment：state 为 0 时按关键词 id 查询，否则按关键词查询 */
    private fun switchFragment(index: Int, state: Int) {
        // Only state is compared, not index. Example: with the video fragment open as (0, 1),
        // focusing the filter bar calls switchFragment(1, 1), which returns here and leaves
        // fragmentTab at 0. Callers that need a new fragment set fragmentType to -1 first.
        if (state == fragmentType) {
            return
        }
        // Each fragment gets pointType and pointChannel, with the default channel when
        // pointChannel is null; both are read after setPointType(5) has run.
        setPointType(5)
        releaseFragment()
        fragmentTab = index
        fragmentType = state
        val transaction = supportFragmentManager.beginTransaction()
        if (index == 0) {
            // Type 0 is the app fragment, built with keywordId; type 1 under index 0, and index 1,
            // both build the video fragment with searchKey after clearing tab data and resetting
            // its page to 0. The fragment tag is the index as text. For any other index the old
            // fragment is still released and an empty transaction is committed.
            if (state == 0) {
                val fragment = SearchAppFragment.newInstance(
                    mViewModel.currentSearchWord(), mViewModel.keywordId, pointType,
                    pointChannel ?: PointConstants.defaultChannel()
                )
                currentFragment = fragment
                transaction.add(tv.huan.iot.R.id.content, fragment, index.toString())
                binding.emptyLayout.isFocusable = true
                // The result LiveData for the new fragment is cleared with postValue, so the null
                // arrives after this call returns.
                mViewModel.appResultData.postValue(null)
            } else {
                mViewModel.clearTabData()
                mViewModel.setTabPage(0)
                val fragment = SearchVideoFragment.newInstance(
                    mViewModel.currentSearchWord(), mViewModel.searchKey, pointType,
                    pointChannel ?: PointConstants.defaultChannel()
                )
                currentFragment = fragment
                transaction.add(tv.huan.iot.R.id.content, fragment, index.toString())
                mViewModel.contentResultData.postValue(null)
            }
        } else if (index == 1) {
            // When the app tab has no results, the content frame is forced visible and resultGrid
            // hidden before the video fragment is added.
            if (mViewModel.firstTabEmpty.value == true) {
                binding.tabIcon.visibility = View.GONE
                binding.contentFrame.visibility = View.VISIBLE
                binding.resultGrid.visibility = View.GONE
                binding.closeLayout.visibility = View.GONE
            }
            mViewModel.clearTabData()
            mViewModel.setTabPage(0)
            val fragment = SearchVideoFragment.newInstance(
                mViewModel.currentSearchWord(), mViewModel.searchKey, pointType,
                pointChannel ?: PointConstants.defaultChannel()
            )
            currentFragment = fragment
            transaction.add(tv.huan.iot.R.id.content, fragment, index.toString())
            mViewModel.contentResultData.postValue(null)
        }
        transaction.commit()
    }

    // ===== 推荐列表 =====
    private fun initRecommendAdapters() {
        // resultGrid gets the recommendation bridge here; the SearchResultPresenter is given this
        // activity.
        recommendPresenter = SearchResultPresenter(this)
        adPresenter = BindingPresenter(R.layout.item_search_recommend_ad_view)
        mViewModel.setAdPresenter(adPresenter)
        recommendAdapter = ArrayObjectAdapter(recommendPresenter)
        val bridge = ItemBridgeAdapter()
        bridge.setAdapter(recommendAdapter)
        recommendBridge = bridge
        binding.resultGrid.adapter = recommendBridge
        mViewModel.recommendLoading.observe(this) {
            onRecommendVisibilityChanged(it)
        }
        mViewModel.recommendDataList.observe(this) {
        }
        mViewModel.recommendList.observe(this) {
            onRecommendListLoaded(it)
        }
        EventBusHolder.get()
            .channel(SearchContentIndexEvent::class.java)
            .observe(this) {
                // contentLeft follows the fragment's report of whether focus is on its left edge;
                // isLeft must be non-null, or !! throws. dispatchKeyEvent reads it to decide when
                // the left key leaves the fragment.
                contentLeft = it.isLeft!!
            }
    }

    /**
     * With focus, both tab texts turn white and both side views hide, whatever tabIndex is.
     * Without focus, tab 0 colors countText and shows rightPanel, while tab 1 ends with emptyText
     * in the focus color and loadingView visible, since its last two lines override the two before
     * them. Any other index changes nothing.
     */
    private fun updateTabColors(tabIndex: Int, hasFocus: Boolean) {
        if (hasFocus) {
            binding.countText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
            binding.rightPanel.visibility = View.GONE
            binding.emptyText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
            binding.loadingView.visibility = View.GONE
            return
        }
        when (tabIndex) {
            0 -> {
                binding.countText.setTextColor(resources.getColor(R.color.tab_focus_color))
                binding.rightPanel.visibility = View.VISIBLE
                binding.emptyText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                binding.loadingView.visibility = View.GONE
            }
            1 -> {
                binding.emptyText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
                binding.loadingView.visibility = View.GONE
                binding.emptyText.setTextColor(resources.getColor(R.color.tab_focus_color))
                binding.loadingView.visibility = View.VISIBLE
            }
        }
    }

    /** 推荐加载中显示加载层，否则显示推荐列表 */
    private fun onRecommendVisibilityChanged(loading: Boolean) {
        // Ignored while searchActive, because the recommendation area is not on screen then.
        // Loading hides all result views and shows tabIcon; a finished load shows resultGrid.
        if (searchActive) return
        if (loading) {
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomFrame.visibility = View.GONE
            binding.tabIcon.visibility = View.VISIBLE
            binding.chipRow2.visibility = View.GONE
            binding.contentFrame.visibility = View.GONE
            binding.resultGrid.visibility = View.GONE
            binding.closeLayout.visibility = View.GONE
            binding.subtitleLayout.visibility = View.GONE
            binding.chipRow1.visibility = View.GONE
            binding.headerContainer.visibility = View.GONE
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomFrame.visibility = View.GONE
            binding.tabIcon.visibility = View.GONE
            binding.chipRow2.visibility = View.GONE
            binding.contentFrame.visibility = View.GONE
            binding.resultGrid.visibility = View.VISIBLE
            if (searchActive) {
                binding.closeLayout.visibility = View.GONE
            } else {
                binding.closeLayout.visibility = View.VISIBLE
            }
            binding.subtitleLayout.visibility = View.GONE
            binding.chipRow1.visibility = View.GONE
        }
    }

    /**
     * Error layout: the header replaces chip row 3, and both the top layout and the ad frame are
     * hidden.
     */
    private fun showErrorState() {
        binding.headerContainer.visibility = View.VISIBLE
        binding.chipRow3.visibility = View.GONE
        binding.topLayout.visibility = View.GONE
        binding.bottomFrame.visibility = View.GONE
    }

    /** 隐藏推荐内容面板（推荐内容面板→结果面板） */
    private fun hideContentPanel() {
        // Slides from the content position (dp_610f) back to the result position (dp_410f) and
        // returns to state 1.
        val animator = ObjectAnimator.ofFloat(
            binding.titleLayout, "translationX",
            resources.getDimension(R.dimen.dp_610f),
            resources.getDimension(R.dimen.dp_410f)
        )
        animator.duration = 500
        animator.start()

        panelState = 1
        // INVISIBLE rather than GONE keeps leftFrame's space in the layout while it is hidden.
        binding.leftFrame.visibility = View.INVISIBLE
        transitioning = true
        binding.titleLayout.postDelayed({ transitioning = false }, 500)
        EventBusHolder.get()
            .channel(SearchRecommendSelectEvent::class.java)
            .value = SearchRecommendSelectEvent(false)

        // The sort icon shown by showRecommendPanel is hidden again when resultGrid is the visible
        // list.
        if (binding.resultGrid.visibility == View.VISIBLE) {
            binding.sortIcon.visibility = View.GONE
        }
    }

    private fun onRecommendListLoaded(data: List<Any>?) {
        // A null or empty list leaves the previous recommendations on screen; otherwise the
        // adapter's contents are replaced in full.
        if (data.isNullOrEmpty()) {
            return
        }
        setPointType(6)
        val size = recommendAdapter?.size()
        if (size != null && size > 0) {
            recommendAdapter?.clear()
        }
        recommendAdapter?.addAll(0, data)
    }

    /** 显示搜索面板（结果面板→搜索面板） */
    private fun showSearchPanel() {
        // Always starts from the result position (dp_410f) and ends at 0, then sets state 0 and
        // raises transitioning for 500 ms.
        val animator = ObjectAnimator.ofFloat(
            binding.titleLayout, "translationX",
            resources.getDimension(R.dimen.dp_410f),
            0f
        )
        animator.duration = 500
        animator.start()

        panelState = 0
        transitioning = true
        // The suggestion head row is expanded again here, the reverse of hideSearchPanel.
        if (!searchActive) {
            refreshSearchHead(false)
        }
        binding.titleLayout.postDelayed({ transitioning = false }, 500)
    }

    /** 更新搜索词列表头部的折叠状态 */
    private fun refreshSearchHead(collapsed: Boolean) {
        // Works only while recommendGrid is visible and the head row exists. The head item is
        // changed in place, then replaced and redrawn at row 0; its presenter binds height 0 while
        // collapsed and WRAP_CONTENT otherwise.
        if (binding.recommendGrid.visibility == View.VISIBLE) {
            val adapter = headAdapter ?: return
            if (adapter.size() > 0) {
                val head = adapter[0] as SearchHeadItem
                head.setCollapsed(collapsed)
                headAdapter?.replace(0, head)
                headBridge?.notifyItemChanged(0)
            }
        }
    }

    /**
     * Focus on a tab sets its text's selected state, which dispatchKeyEvent reads to know which
     * tab is focused, makes the other tab focusable, and switches fragments. Losing focus brings
     * back the tab's unfocused highlight.
     */
    private fun bindFocusListeners() {
        binding.emptyLayout.setOnFocusChangeListener { _, hasFocus ->
            binding.countText.isSelected = hasFocus
            if (hasFocus) {
                binding.filterBar.isFocusable = true
                updateTabColors(0, hasFocus)
                switchFragment(0, 0)
            } else {
                binding.countText.setTextColor(resources.getColor(R.color.tab_focus_color))
                binding.rightPanel.visibility = View.VISIBLE
            }
        }
        binding.filterBar.setOnFocusChangeListener { _, hasFocus ->
            binding.emptyText.isSelected = hasFocus
            if (hasFocus) {
                binding.emptyLayout.isFocusable = true
                updateTabColors(1, hasFocus)
                switchFragment(1, 1)
            } else {
                binding.emptyText.setTextColor(resources.getColor(R.color.tab_focus_color))
                binding.loadingView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * True when a keyword id is present. loadPage and the search text restore use this to pick
     * search by id over search by text.
     */
    private fun hasKeywordId(): Boolean {
        // An empty id counts as absent, the same as null.
        return !mViewModel.keywordId.isNullOrEmpty()
    }

    /**
     * 焦点沿 direction 方向在 gridView 中是否已无下一个可聚焦的 view。
     * 焦点不在 gridView 内时，按 gridView 内首个可聚焦 view 判断。
     */
    open fun isFocusAtEdge(view: View, gridView: VerticalGridView, direction: Int): Boolean {
        // If the gridView is not an ancestor of the focused view, focus is treated as null, so
        // FocusFinder searches from the grid itself.
        var focus: View? = view.findFocus()
        if (focus != null) {
            var inGrid = false
            var parent: ViewParent? = focus.parent
            while (parent is ViewGroup) {
                if (parent === gridView) {
                    inGrid = true
                    break
                }
                parent = parent.parent
            }
            if (!inGrid) {
                val builder = StringBuilder()
                builder.append(focus.javaClass.simpleName)
                var chain: ViewParent? = focus.parent
                while (chain is ViewGroup) {
                    builder.append(" => ")
                    builder.append(chain.javaClass.simpleName)
                    chain = chain.parent
                }
                focus = null
            }
        }
        // Returns true when FocusFinder finds no next view in that direction, or only finds the
        // focused view again.
        val next = FocusFinder.getInstance().findNextFocus(gridView, focus, direction)
        return next == null || next === focus
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Non-down events go to super, except right-key events while the view model blocks the
        // right key, which are consumed.
        if (event.action != KeyEvent.ACTION_DOWN) {
            if (mViewModel.isRightKeyBlocked() && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true
            }
            return super.dispatchKeyEvent(event)
        }
        // Down events are dropped while the view model blocks keys or a panel slide is running.
        if (mViewModel.isKeyBlocked()) {
            return true
        }
        // 面板动画期间拦截按键
        if (transitioning) {
            return true
        }

        // DOWN on a focused tab lets the fragment act first; the event still goes on to the checks
        // below.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (binding.countText.isSelected || binding.emptyText.isSelected) {
                currentFragment?.onTabKeyDown()
            }
        }

        // Leaving the first tab by down or left makes the second tab unfocusable so focus search
        // cannot land on it; the focus listeners and the back handler make it focusable again.
        if ((event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            && binding.countText.isSelected && binding.emptyLayout.visibility == View.VISIBLE
        ) {
            binding.filterBar.isFocusable = false
        }

        // The same guard for the second tab: moving down from it makes the first tab unfocusable.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (binding.emptyText.isSelected && binding.filterBar.visibility == View.VISIBLE) {
                binding.emptyLayout.isFocusable = false
            }
        }

        val focusView: View? = window.decorView.findFocus()
        if (focusView != null) {
            // UP on the delete and clear keys is consumed so focus stays in the keyboard.
            if ((focusView.id == R.id.view_delete || focusView.id == R.id.view_clear)
                && event.keyCode == KeyEvent.KEYCODE_DPAD_UP
            ) {
                return true
            }

            // 键盘按键上按确认键
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && (focusView.id == R.id.view_delete ||
                        focusView.id == R.id.btn_f ||
                        focusView.id == R.id.btn_l ||
                        focusView.id == R.id.btn_r ||
                        focusView.id == R.id.btn_x ||
                        focusView.id == R.id.btn_4 ||
                        focusView.id == R.id.btn_0 ||
                        focusView.id == R.id.view_push)
            ) {
                keyHandled = true
                return super.dispatchKeyEvent(event)
            }
            // 键盘按键上按右键，移出搜索面板
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && (focusView.id == R.id.view_delete ||
                        focusView.id == R.id.btn_f ||
                        focusView.id == R.id.btn_l ||
                        focusView.id == R.id.btn_r ||
                        focusView.id == R.id.btn_x ||
                        focusView.id == R.id.btn_4 ||
                        focusView.id == R.id.btn_0 ||
                        focusView.id == R.id.view_push)
            ) {
                if (keyHandled) {
                    return true
                }
                // With searchActive the hot key column is hidden, so right goes to the result
                // fragment. This only happens once a tab exists (fragmentTab != -1). Otherwise the
                // key is consumed and focus stays put.
                if (searchActive) {
                    // The right key moves into the fragment only once a tab exists; for tab 0 the
                    // argument follows fragmentType (0 gives 0, else 1), and tab 1 always uses 1.
                    // Example: tab 0 with type 1 calls requestItemFocus(1) and then hides the
                    // search panel.
                    if (fragmentTab != -1) {
                        when (fragmentTab) {
                            0 ->
                                if (fragmentType == 0) {
                                    currentFragment?.requestItemFocus(0)
                                } else {
                                    currentFragment?.requestItemFocus(1)
                                }
                            1 -> {
                                currentFragment?.requestItemFocus(1)
                            }
                        }
                        hideSearchPanel()
                    }
                    return true
                }
                // With chip row 3 shown, right goes to the hot key list when historyGrid is
                // visible, passing the current hot key's sort value to requestFocus, or to the
                // suggestion list when recommendGrid is visible. The key is consumed either way;
                // without chip row 3 it falls through.
                if (binding.chipRow3.visibility == View.VISIBLE) {
                    if (binding.historyGrid.visibility == View.VISIBLE) {
                        val currentHotkey = mViewModel.currentHotKey.value
                        if (currentHotkey != null) {
                            binding.historyGrid.requestFocus(currentHotkey.sort)
                        }
                        hideSearchPanel()
                    }
                    if (binding.recommendGrid.visibility == View.VISIBLE) {
                        binding.recommendGrid.requestFocus()
                        hideSearchPanel()
                    }
                    return true
                }
            }

            // Right from a hot key row opens the content panel only when resultGrid is showing and
            // the current hot key is not an ad; the key is consumed either way.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && focusView.id == R.id.layout_hotkey) {
                if (binding.resultGrid.visibility == View.VISIBLE) {
                    if ("ADS" != mViewModel.currentHotKey.value?.dataType) {
                        binding.resultGrid.requestFocus()
                        showRecommendPanel()
                    }
                }
                return true
            }

            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && focusView.id == R.id.btn_guess_bottom_wish) {
                return true
            }

            // Right from a guess key row or its wish button enters the result fragment with the
            // same argument rule as the keyboard case, but only when a tab exists; it is consumed
            // in every case.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                && (focusView.id == R.id.layout_guesskey || focusView.id == R.id.btn_guess_bottom_wish)
            ) {
                if (fragmentTab != -1) {
                    when (fragmentTab) {
                        0 ->
                            if (fragmentType == 0) {
                                currentFragment?.requestItemFocus(0)
                            } else {
                                currentFragment?.requestItemFocus(1)
                            }
                        1 ->
                            currentFragment?.requestItemFocus(1)
                    }
                    showRecommendPanel()
                }
                return true
            }

            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focusView.id == R.id.view_ad) {
                val adView = focusView as AdView
                // Only a left press with no further focus target inside resultGrid leaves the
                // list. Under searchActive that returns to the search panel; otherwise focus goes
                // to the hot key list, if a hot key is selected, and the content panel closes.
                if (isFocusAtEdge(focusView, binding.resultGrid, View.FOCUS_LEFT)) {
                    if (searchActive) {
                        showSearchPanel()
                        binding.searchView.requestFocus()
                        return true
                    }
                    if (mViewModel.currentHotKey.value != null) {
                        binding.historyGrid.requestFocus()
                    }
                    hideContentPanel()
                    return true
                }
            }

            // Left on a recommendation item, or on a video item while the first tab is hidden,
            // always leaves the content area.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && (focusView.id == R.id.item_app
                        || (focusView.id == R.id.item_video && binding.emptyLayout.visibility == View.GONE))
            ) {
                if (searchActive) {
                    showSearchPanel()
                    binding.searchView.requestFocus()
                    return true
                }
                binding.recommendGrid.requestFocus()
                hideContentPanel()
                return true
            }

            // Fragment items leave on left only when contentLeft says focus is at the fragment's
            // left edge; the flag is cleared so the next left press in the fragment is judged
            // fresh.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && (focusView.id == R.id.layout_app
                        || focusView.id == R.id.lauout_item_long || focusView.id == R.id.layout_item_shortv)
                && contentLeft
            ) {
                if (searchActive) {
                    contentLeft = false
                    showSearchPanel()
                    binding.searchView.requestFocus()
                    return true
                }
                contentLeft = false
                binding.recommendGrid.requestFocus()
                hideContentPanel()
                return true
            }

            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focusView.id == R.id.layout_content && contentLeft) {
                contentLeft = false
                if (mViewModel.currentHotKey.value != null) {
                    binding.historyGrid.requestFocus()
                }
                hideContentPanel()
                return true
            }

            // Left from any row of the second column slides the search panel back in and focuses
            // searchView.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && (focusView.id == R.id.layout_hotkey
                        || focusView.id == R.id.layout_guesskey || focusView.id == R.id.btn_guess_bottom_wish)
            ) {
                showSearchPanel()
                binding.searchView.requestFocus()
                return true
            }

            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focusView.id == R.id.btn_search_bottom_wish) {
                return true
            }
        }

        // UP on result items and the ad view is consumed.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && (focusView?.id == R.id.item_video
                    || focusView?.id == R.id.item_app || focusView?.id == R.id.view_ad)
        ) {
            return true
        }

        // UP from content is consumed only when the next target is a hot key row, so focus does
        // not jump into the left column.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && focusView?.id == R.id.layout_content) {
            val target = focusView?.focusSearch(View.FOCUS_UP)
            if (target != null && target.id == R.id.layout_hotkey) {
                return true
            }
        }

        // DOWN from fragment items is consumed when it would land on a guess key row or its wish
        // button.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && (focusView?.id == R.id.layout_app
                    || focusView?.id == R.id.lauout_item_long || focusView?.id == R.id.layout_item_shortv)
        ) {
            val target: View? = focusView?.focusSearch(View.FOCUS_DOWN)
            if (target != null && (target.id == R.id.layout_guesskey || target.id == R.id.btn_guess_bottom_wish)) {
                return true
            }
        }

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && (focusView?.id == R.id.layout_content
                    || focusView?.id == R.id.view_ad)
        ) {
            val target: View? = focusView?.focusSearch(View.FOCUS_DOWN)
            if (target != null && (target.id == R.id.layout_hotkey || target.id == R.id.grid)) {
                return true
            }
        }

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && focusView?.id == R.id.item_video) {
            return true
        }

        // Left on the second tab: if the first tab is empty there is nothing to its left, so focus
        // leaves the content area. Otherwise left is limited to one press per 300 ms, using
        // lastKeyTime, shared with the right key on the first tab. Example: a press at 1000 ms
        // passes; one at 1200 ms (200 < 300) is consumed without updating the time; one at 1350 ms
        // passes and stores 1350.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (binding.emptyText.isSelected) {
                if (mViewModel.firstTabEmpty.value == true) {
                    if (searchActive) {
                        contentLeft = false
                        showSearchPanel()
                        binding.searchView.requestFocus()
                        return true
                    }
                    contentLeft = false
                    binding.recommendGrid.requestFocus()
                    hideContentPanel()
                    return true
                }
                if (System.currentTimeMillis() - lastKeyTime < 300L) {
                    return true
                }
                lastKeyTime = System.currentTimeMillis()
            }
        }

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (binding.countText.isSelected) {
                if (System.currentTimeMillis() - lastKeyTime < 300L) {
                    return true
                }
                lastKeyTime = System.currentTimeMillis()
            }
        }

        // Back and escape depend on panelState. In state 0 a typed query is deleted first; with no
        // text, an active search is cancelled; otherwise the key falls through to super. State 1
        // returns to the search panel, focusing the keyboard when suggestions are shown. State 2
        // closes the content panel and focuses the visible list on the left.
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            when (panelState) {
                0 -> {
                    if (!mViewModel.inputKey.isNullOrEmpty()) {
                        binding.searchView.deleteText()
                        return true
                    }
                    if (searchActive) {
                        searchActive = false
                        searchKeyPage = 0
                        resetSearchView()
                        return true
                    }
                }

                1 -> {
                    showSearchPanel()
                    if (binding.recommendGrid.visibility == View.VISIBLE) {
                        binding.searchView.focusKeyboard()
                    } else {
                        binding.searchView.requestFocus()
                    }
                    return true
                }

                2 -> {
                    hideContentPanel()
                    if (binding.recommendGrid.visibility == View.VISIBLE) {
                        binding.recommendGrid.requestFocus()
                    } else {
                        binding.historyGrid.requestFocus()
                    }
                    return true
                }

                3 -> {
                    val focused = window.decorView.findFocus()
                    val focusedId: Int? = focused?.id
                    // Focus outside the fragment rows, the wish button and the load-more item: a
                    // result item leaves the content area, and anything else is consumed.
                    if (focusedId != R.id.lauout_item_long
                        && focusedId != R.id.layout_item_shortv
                        && focusedId != R.id.layout_app
                        && focusedId != R.id.btn_search_bottom_wish
                        && focusedId != R.id.item_loadmore
                    ) {
                        if (focusedId != R.id.item_app && focusedId != R.id.item_video) {
                            return true
                        }
                        if (searchActive) {
                            contentLeft = false
                            showSearchPanel()
                            binding.searchView.requestFocus()
                            return true
                        }
                        contentLeft = false
                        binding.recommendGrid.requestFocus()
                        hideContentPanel()
                        return true
                    }
                    // 焦点在结果列表内时，返回到对应的 Tab
                    when (fragmentTab) {
                        0 ->
                            if (fragmentType == 0) {
                                currentFragment?.requestItemFocus(2)
                                binding.emptyLayout.postDelayed({
                                    binding.emptyLayout.isFocusable = true
                                    binding.emptyLayout.requestFocus()
                                }, 100)
                            } else {
                                currentFragment?.requestItemFocus(3)
                                binding.filterBar.postDelayed({
                                    binding.filterBar.isFocusable = true
                                    binding.filterBar.requestFocus()
                                }, 100)
                            }
                        1 -> {
                            currentFragment?.requestItemFocus(3)
                            binding.filterBar.postDelayed({
                                binding.filterBar.isFocusable = true
                                binding.filterBar.requestFocus()
                            }, 100)
                        }
                    }
                    return true
                }
            }
            // Reached only for back keys not consumed above; mGoHome is set before super handles
            // the key.
            if (AppConfig.isHomeKeyMode() && applicationContext().isLaunchedFromHome()) {
                mGoHome = true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /** 输入框内容变化时的搜索处理 */
    private fun bindSearchScreenEvent() {
        // keepKeyword false clears keywordId and searchKey, so a typed query searches by text, not
        // by id. An empty key resets the screen, puts the recommendations back into pageData and
        // clears keyHandled. A non-empty key sets keyHandled, which blocks right from the keyboard
        // until suggestions arrive, records pageIndex, resets tab state, shows only the suggestion
        // list, clears every list and fragment, and loads suggestion page 0.
        binding.searchView.setOnSearchListener { key, index, keepKeyword ->
            if (!keepKeyword) {
                mViewModel.keywordId = null
                mViewModel.searchKey = null
            }
            mViewModel.inputKey = key

            if (key.isEmpty()) {
                if (headAdapter?.size() ?: 0 > 0) {
                    headAdapter?.clear()
                }
                searchKeyPage = 0
                resetSearchView()
                setPointType(6)
                mViewModel.pageData.value = mViewModel.recommendList.value
                pagingImpl?.resetLoadMoreState()
                headAdapter?.clear()
                keyHandled = false
                return@setOnSearchListener
            }
            keyHandled = true
            pageIndex = index
            fragmentTab = -1
            fragmentType = -1
            searchActive = false

            binding.headerContainer.visibility = View.GONE
            binding.chipRow3.visibility = View.VISIBLE
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomFrame.visibility = View.GONE
            binding.chipRow2.visibility = View.VISIBLE
            binding.resultGrid.visibility = View.GONE
            binding.closeLayout.visibility = View.GONE
            binding.tabIcon.visibility = View.GONE
            binding.historyGrid.visibility = View.GONE
            binding.chipRow4.visibility = View.GONE
            binding.recommendGrid.visibility = View.VISIBLE
            binding.subtitleLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            binding.filterBar.visibility = View.GONE
            binding.contentFrame.visibility = View.GONE
            binding.chipRow1.visibility = View.GONE

            releaseFragment()
            mViewModel.resetSearchData()
            mViewModel.searchKeyList.postValue(null)
            dataLiveData.value = null
            pagingImpl?.resetLoadMoreState()
            rowAdapter?.clear()
            headAdapter?.clear()

            // Page 0 is set just before loading, so an empty reply counts as a first page in the
            // searchKeyEmpty observer.
            searchKeyPage = 0
            sortIndex = 0

            mViewModel.loadSearchKeys(
                key,
                searchKeyPage,
                LOAD_MORE_PAGE_SIZE
            )
        }
    }

    // ===== 搜索词列表 =====
    private fun initSearchKeyAdapter() {
        // headAdapter holds two item types: a SearchHeadItem at row 0, added by the paging
        // listener, and the SearchKeyModel rows; the selector picks a presenter by class.
        headPresenter = SearchKeyPresenter()
        searchKeyPresenter = SearchKeyPresenter()
        mViewModel.setSearchKeyPresenter(searchKeyPresenter)
        // The keys and, above them, the head row (猜你想搜), which takes no room while collapsed.
        val headSelector = PresenterMapSelector()
        headSelector.addPresenter(SearchKeyModel::class.java, headPresenter!!)
        headSelector.addPresenter(SearchHeadItem::class.java, object : BindingPresenter(R.layout.item_search_guess_header) {
            override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
                super.onBindViewHolder(viewHolder, item, payloads)
                viewHolder.view.layoutParams.height = if ((item as SearchHeadItem).isCollapsed) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        headAdapter = ArrayObjectAdapter(headSelector)
        val bridge = ItemBridgeAdapter()
        bridge.setAdapter(headAdapter)
        headBridge = bridge
        binding.recommendGrid.adapter = headBridge
        // The paging helper watches searchKeyList and calls the listener below to insert each page
        // and to request the next one.
        pagingImpl = VerticalPagingImpl<Any>(
            binding.recommendGrid, mViewModel.searchKeyList, this, LOAD_MORE_PAGE_SIZE, 1
        )
        pagingImpl?.setPagingListener(createKeyPagingListener())

        // An empty reply clears keyHandled; the no-key view appears only when it was page 0, so an
        // empty later page keeps the keys already shown. A non-empty reply restores the list
        // layout.
        mViewModel.searchKeyEmpty.observe(this) { empty ->
            if (empty) {
                keyHandled = false
                if (searchKeyPage == 0) {
                    binding.headerContainer.visibility = View.GONE
                    binding.chipRow3.visibility = View.GONE
                    showNoSearchKeyView()
                }
            } else {
                binding.headerContainer.visibility = View.GONE
                binding.chipRow4.visibility = View.GONE
                binding.chipRow3.visibility = View.VISIBLE
                binding.topLayout.visibility = View.VISIBLE
                binding.bottomFrame.visibility = View.GONE
            }
        }
        mViewModel.relatedKeyList.observe(this) {
        }
        // 按关键词搜索结果
        mViewModel.searchKeyword.observe(this) { keyword ->
            if (!keyword.isNullOrEmpty()) {
                sortIndex = 0
                mViewModel.updateSearchWord(keyword)
                binding.tipText.text = "\u201c" + keyword + "\u201d"
                fragmentTab = -1
                fragmentType = -1
                binding.headerContainer.visibility = View.GONE
                if (searchActive) {
                    binding.chipRow3.visibility = View.GONE
                } else {
                    binding.chipRow3.visibility = View.VISIBLE
                }
                binding.topLayout.visibility = View.VISIBLE
                binding.bottomFrame.visibility = View.GONE
                binding.chipRow2.visibility = View.VISIBLE
                binding.resultGrid.visibility = View.GONE
                binding.closeLayout.visibility = View.GONE
                binding.tabIcon.visibility = View.GONE
                binding.historyGrid.visibility = View.GONE
                binding.recommendGrid.visibility = View.VISIBLE
                binding.subtitleLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.filterBar.visibility = View.GONE
                binding.contentFrame.visibility = View.GONE
                binding.chipRow1.visibility = View.GONE
                releaseFragment()
                mViewModel.resetSearchData()
                dataLiveData.value = null
                rowAdapter?.clear()
                // The base class's loadPage is then expected to reach the loadPage override above
                // with the starting page.
                loadPage()
            }
        }
        mViewModel.searchKeyList.observe(this) { list ->
            keyHandled = false
            if (list.isNullOrEmpty()) {
                binding.recommendGrid.notifyCompleteLoaded()
                return@observe
            }
            if (list.size < LOAD_MORE_PAGE_SIZE) {
                binding.recommendGrid.notifyCompleteLoaded()
            } else {
                binding.recommendGrid.notifyMoreLoaded()
            }
        }
        EventBusHolder.get()
            .channel(SearchGuessKeyEvent::class.java)
            .observe(this) {
                // The guess key is set only when it differs from the current keyword, so choosing
                // the same guess twice does not rerun the search; setValue delivers it at once,
                // unlike postValue.
                if (!it.guesskey.isNullOrEmpty() && mViewModel.searchKeyword.value != it.guesskey) {
                    mViewModel.searchKeyword.value = it.guesskey
                }
            }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        // SearchApp with styleType "1" routes through a PlateDetailConfig unless contentType is 1
        // or 2 and the package is not installed, in which case it opens the app detail page.
        // styleType "2" always opens app detail. Monitor codes are reported first; the config
        // paths need a non-null contentType. A plain App reports a click and opens detail. A
        // SearchKeyModel sets keywordId and searchKey together, as loadPage requires, then puts
        // the key into searchView with search on.
        if (item is SearchApp) {
            item.monitorCodes?.let {
                ReportManager.getInstance().pointMonitor(it)
            }
            val styleType = item.styleType
            if ("1" == styleType) {
                if (item.contentType != 1 && item.contentType != 2) {
                    val config = PlateDetailConfig()
                    config.setAction(item.action)
                    config.setContentType(item.contentType!!)
                    config.setUrlscheme(item.urlscheme)
                    config.setPackageName(item.apkpkgname)
                    config.setOpenType(item.openType)
                    config.setActivity(item.activity)
                    config.setParameter(item.parameter)
                    config.setMonitorReports(item.clickMonitorCodes)
                    router(config, pointType = pointType, pointChannel = pointChannel)
                    return
                }
                if (!item.apkpkgname.isNullOrEmpty()) {
                    // 应用未安装时进入详情页
                    if (!PackageUtil.isAppInstalled(this, item.apkpkgname)) {
                        item.clickMonitorCodes?.let {
                            ReportManager.getInstance().pointMonitor(it)
                        }
                        val url = "APPDETAIL?apkpkgname=" + item.apkpkgname
                        router(url, pointType, pointChannel ?: PointConstants.defaultChannel())
                        return
                    }
                    val config = PlateDetailConfig()
                    config.setAction(item.action)
                    config.setContentType(item.contentType!!)
                    config.setUrlscheme(item.urlscheme)
                    config.setPackageName(item.apkpkgname)
                    config.setOpenType(item.openType)
                    config.setActivity(item.activity)
                    config.setParameter(item.parameter)
                    config.setMonitorReports(item.clickMonitorCodes)
                    router(config, pointType = pointType, pointChannel = pointChannel)
                } else {
                    val config = PlateDetailConfig()
                    config.setAction(item.action)
                    config.setContentType(item.contentType!!)
                    config.setUrlscheme(item.urlscheme)
                    config.setPackageName(item.apkpkgname)
                    config.setOpenType(item.openType)
                    config.setActivity(item.activity)
                    config.setParameter(item.parameter)
                    config.setMonitorReports(item.clickMonitorCodes)
                    router(config, pointType = pointType, pointChannel = pointChannel)
                }
            } else if ("2" == styleType) {
                val url = "APPDETAIL?apkpkgname=" + item.apkpkgname
                router(url, pointType, pointChannel ?: PointConstants.defaultChannel())
            }
        } else if (item is App) {
            ReportManager.getInstance().reportAppClick(item)
            val url = "APPDETAIL?apkpkgname=" + item.apkpkgname
            router(url, pointType, pointChannel ?: PointConstants.defaultChannel())
        } else if (item is SearchKeyModel) {
            item.searchMonitorReports?.let {
                ReportManager.getInstance().pointMonitor(it)
            }
            mViewModel.keywordId = item.id
            mViewModel.searchKey = item.key
            binding.searchView.inputKeyword(item.key, search = true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent; only the keyword is read again,
        // not keywordId.
        setIntent(intent)
        mViewModel.intentKeyword = intent?.getStringExtra("keyword")
        if (mViewModel.intentKeyword == null) {
            mViewModel.intentKeyword = intent?.data?.getQueryParameter("keyword")
        }
        if (!mViewModel.intentKeyword.isNullOrEmpty()) {
            // With a typed query the text is cleared; from panels 1 to 3 the search panel slides
            // back and the search is posted 500 ms later, after the slide, while in panel 0 only
            // the text is cleared. With no typed query the search starts at once.
            if (!mViewModel.inputKey.isNullOrEmpty()) {
                binding.searchView.clearText()
                when (panelState) {
                    2, 3 -> {
                        hideContentPanel()
                        showSearchPanel()
                        binding.searchView.requestFocus()
                        binding.titleLayout.postDelayed({
                            searchActive = true
                            mViewModel.searchKeyword.postValue(mViewModel.intentKeyword)
                        }, 500)
                    }

                    1 -> {
                        showSearchPanel()
                        binding.searchView.requestFocus()
                        binding.titleLayout.postDelayed({
                            searchActive = true
                            mViewModel.searchKeyword.postValue(mViewModel.intentKeyword)
                        }, 500)
                    }
                }
            } else {
                binding.searchView.clearText()
                searchActive = true
                mViewModel.searchKeyword.postValue(mViewModel.intentKeyword)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyword is reported once and then cleared, so a later pause does not report it
        // again.
        val keyword = mViewModel.reportKeyword
        if (keyword != null) {
            ReportManager.getInstance().reportSearch(keyword, 1)
            mViewModel.reportKeyword = null
        }
    }

    /**
     * Always returns false, so nothing is consumed here; key handling lives in dispatchKeyEvent.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = false
}
