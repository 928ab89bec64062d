/*
 * Shows one menu's rows of app cards in a leanback vertical grid and refreshes the visible cards
 * when a package's install status changes. initView builds the chain MainRowPresenterSelector →
 * rowsAdapter → bridgeAdapter → tabGrid. initData then calls onNetworkRetry, which observes
 * PageViewModel.menuData and asks it to load the menu, and onDataLoaded puts the rows into
 * rowsAdapter. Clicks are routed to detail, rank list, special or list pages with tracking
 * parameters. InstallManager status updates are ignored between onStop and onStart, and
 * onDestroyView releases every view-scoped reference.
 */
package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.base.initStatusLayoutManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.TabVerticalGridView
import androidx.leanback.widget.VideoListRow
import com.lorvirel.appstore.databinding.TabGridBinding4
import com.lorvirel.appstore.json.model.contentPage.PlateData
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.newUI.RankListActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.timePoint
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.utils.install.PackageStatusModel
import com.lorvirel.appstore.viewmodel.PageViewModel
import com.lorvirel.appstore.widget.presenter.MainRowPresenterSelector
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as both the leanback item click listener and a plain view click listener, and is passed
 * to MainRowPresenterSelector in three argument positions.
 */
open class ContentFragment() :
    BaseGridFragment<PageViewModel>(), BaseOnItemViewClickedListener<Any>, View.OnClickListener {
    // The values live in the arguments, so a fragment the system re-creates has them again.
    constructor(menuId: String, menuTitle: String) : this() {
        arguments = Bundle().apply {
            putString("menuId", menuId)
            putString("menuTitle", menuTitle)
        }
    }

    /**
     * Throws if the fragment was built without the secondary constructor, because requireArguments
     * fails on missing arguments and the !! fails on a missing key.
     */
    private val menuId: String get() = requireArguments().getString("menuId")!!
    val menuTitle: String get() = requireArguments().getString("menuTitle")!!

    open var binding: TabGridBinding4? = null
    /**
     * Stays null when the host is not HomeActivity; most routing calls then fall back to
     * PointConstants.defaultChannel().
     */
    private var pointChannel: String? = null
    private var rowsAdapter: ArrayObjectAdapter? = null
    private var presenterSelector: MainRowPresenterSelector? = null
    /**
     * True from onStop until the next onStart, and gates onItemStateChanged.
     */
    private var paused2: Boolean = false
    private var firstLoad = true

    override fun initData() {
        tryCatch {
            // Outside HomeActivity the cast throws, tryCatch absorbs it, and pointChannel keeps
            // its null.
            pointChannel = (requireActivity() as HomeActivity).pointChannel
        }
        onNetworkRetry()
    }

    override fun initView() {
        this.binding = dataBinding as TabGridBinding4
        // Retry action that shows the loading layout, scrolls the grid to the top and reloads. It
        // is kept in a field so onDestroyView can drop it.
        val reloadAction = {
            mStatusLayoutManager?.showLoadingLayout()
            binding?.tabGrid?.backToTop()
            onNetworkRetry()
        }
        this.reloadAction = reloadAction
        // Consumes only DPAD_UP, after scrolling to the top. Every other key returns false, so
        // normal focus handling continues.
        val keyHandler = object : ((Int) -> Boolean) {
            override fun invoke(keyCode: Int): Boolean {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> binding?.tabGrid?.backToTop()
                    else -> return false
                }
                return true
            }
        }
        this.keyHandler = keyHandler
        this.binding?.let {
            initStatusLayoutManager(
                it.tabGrid,
                onRetry = reloadAction, keyHandler = keyHandler)
            it.setVariable(4, this@ContentFragment)
        }
        presenterSelector = MainRowPresenterSelector(this, null, null, this, this)
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
        // rowsAdapter was assigned on the line above, so the !! cannot fail here.
        bridgeAdapter = ItemBridgeAdapter(rowsAdapter!!)
        binding?.tabGrid?.adapter = bridgeAdapter
        super.initView()
    }

    override fun setTabVisible(visible: Boolean) {
        super.setTabVisible(visible)
    }

    override fun backToTop() {
        super.backToTop()
        // Scrolling back to the top also hides the tab, through this class's own setTabVisible.
        setTabVisible(false)
    }

    override fun onNetworkRetry() {
        super.onNetworkRetry()
        // Loads only while menuData holds no value, so a retry after a successful load does
        // nothing.
        if (mViewModel.menuData.value == null) {
            // Observers are removed before one is added again, so repeated retries leave exactly
            // one observer and onDataLoaded never runs twice per value.
            mViewModel.menuData.removeObservers(viewLifecycleOwner)
            mViewModel.menuData.observe(viewLifecycleOwner, this::onDataLoaded)
            mViewModel.loadMenu(menuId, this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_content
    }

    override fun getViewModel(): Class<PageViewModel> {
        return PageViewModel::class.java
    }

    override fun getRowAdapter(): ArrayObjectAdapter? {
        return rowsAdapter
    }

    override fun getScrollThreshold(): Int {
        return -50
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_detail) {
            var featuredTitle: String? = null
            // Takes the featured title from the first loaded row, and only when that row is a
            // VideoListRow.
            val firstRow = mViewModel.menuData.value!![0]
            if (firstRow is VideoListRow) {
                featuredTitle = firstRow.headerItem?.name
            }
            // The clicked view's tag must be a String package name. For tag "p" the route is
            // "APPDETAIL?apkpkgname=p".
            requireActivity().router("APPDETAIL?apkpkgname=" + v.tag as String, pointType = 41, pointChannel = pointChannel, pointTitle = featuredTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // menuTitle reads the arguments, which the secondary constructor set before the fragment
        // was attached.
        timePoint(menuTitle)
        super.onCreate(savedInstanceState)
    }

    override fun getGridView2(): TabVerticalGridView? {
        return binding?.tabGrid
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These observers were registered with viewLifecycleOwner, so they are removed before that
        // owner goes away.
        InstallManager.getInstance().packageStatus.removeObservers(viewLifecycleOwner)
        gridView2?.removeOnChildViewHolderSelectedListener(rowSelectedListener)
        mViewModel.menuData.removeObservers(viewLifecycleOwner)
        // Clearing the value makes the null check in onNetworkRetry true again, so a re-created
        // view reloads the menu.
        mViewModel.menuData.value = null
        mViewModel.cardPresenters?.clear()
        mViewModel.cardPresenters = null
        mViewModel.rowPresenters?.clear()
        mViewModel.rowPresenters = null
        mViewModel.fragment = null
        presenterSelector?.setItemClickListener(null)
        presenterSelector = null
        rowsAdapter = null
        bridgeAdapter = null
        reloadAction = null
        keyHandler = null
        binding?.unbind()
        binding = null
    }

    private fun onDataLoaded(data: List<Any>?) {
        // A null or empty result leaves the grid unchanged.
        if (data.isNullOrEmpty()) {
            return
        }

        // New rows go in at the front. With 5 rows they take positions 0 to 4, and the bridge
        // adapter is told about the same range.
        rowsAdapter?.addAll(0, data)
        bridgeAdapter?.notifyItemRangeChanged(0, data.size)
    }

    /**
     * PlateDetail items open their configured route with point type 2. PlateData items use point
     * type 3, and "more" entries are routed by rank id, then special type, then category.
     */
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder, item: Any, rowViewHolder: RowPresenter.ViewHolder, row: Any) {
        if (item is PlateDetail) {
            CoroutineScope(Dispatchers.Main).launch {
                val headerItem = (row as Row).headerItem
                // A bannerPosition of -1 selects the item's own config. Any other value indexes
                // the banner list.
                val config = if (item.bannerPosition == -1) {
                    item.config
                } else {
                    item.banner?.get(item.bannerPosition)
                }
                requireActivity().router(config, pointType = 2, pointChannel = pointChannel
                    ?: PointConstants.defaultChannel(), pointTitle = headerItem?.name)
            }
        } else if (item is PlateData) {
            val content = item
            val header = (row as Row).headerItem
            // Only "more" entries take the rank, special or list branches. Ordinary entries route
            // straight to their action.
            if (content.isMore) {
                // 跳转至排行榜页面
                if (!content.rankid.isNullOrEmpty()) {
                    val intent = Intent(requireActivity(), RankListActivity::class.java)
                    intent.putExtra("rankId", content.rankid)
                    // Rank-list openings carry tracking position 7 and the row header's name as
                    // the source title.
                    intent.putPointParam(position = 7, pointChannel = pointChannel
                            ?: PointConstants.defaultChannel(), fromTitle = header?.name)
                    requireActivity().startActivity(intent)
                } else if (!content.spType.isNullOrEmpty()) {
                    // 面板中的更多入口，跳转到专题页面
                    val route = "SPECIAL_CATEGORY?type=" + content.spType + "&name=" + content.spName
                    requireActivity().router(route, pointType = 3, pointChannel = pointChannel ?: PointConstants.defaultChannel(), pointTitle = header?.name)
                } else {
                    // 面板中的更多入口，跳转到列表页
                    val menuId = content.category2 ?: content.category1
                    if (!menuId.isNullOrEmpty()) {
                        val route = "APPLIST?classid=$menuId"
                        requireActivity().router(route, pointType = 3, pointChannel = pointChannel ?: PointConstants.defaultChannel(), pointTitle = header?.name)
                    }
                }
            } else {
                // activity may be null once detached, and then the click is ignored.
                activity?.router(content.action, pointType = 3, pointChannel = pointChannel ?: PointConstants.defaultChannel(), pointTitle = header?.name)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused2) {
            paused2 = false
        }
    }

    override fun onStart() {
        // Cleared before super.onStart, so a status value redelivered as the observer becomes
        // active again is not dropped.
        paused2 = false
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Set after super.onStop, so status changes from here on are skipped until the next start.
        paused2 = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so it ends with the view, and onDestroyView also removes it
        // explicitly.
        InstallManager.getInstance().packageStatus.observe(viewLifecycleOwner, this::onItemStateChanged)
    }

    private fun onItemStateChanged(model: PackageStatusModel?) {
        // paused2 is set in onStop and cleared in onStart. The latest status from while stopped
        // is delivered again at start.
        if (paused2) return
        notifyItemState(model)
    }

    private var reloadAction: (() -> Unit)? = null
    private var keyHandler: ((Int) -> Boolean)? = null
    private var bridgeAdapter: ItemBridgeAdapter? = null
    private var rowSelectedListener: OnChildViewHolderSelectedListener? = null

    /**
     * Walks the visible rows through notifyVisibleItems, skips rows that are not ListRow, and
     * works out each item's package to choose a partial refresh.
     */
    private fun notifyItemState(model: PackageStatusModel? = null, gdtChange: Boolean? = null, isScrolling: Boolean = false) {
        notifyVisibleItems(true) rows@{ data, _ ->
            val row = data as? ListRow ?: return@rows
            val adapter = row.adapter
            val size = adapter.size()
            for (j in 0 until size) {
                val pack = adapter[j]
                var currPkg: String? = null
                var gdt: Boolean? = null
                when (pack) {
                    is PlateData -> {
                        currPkg = pack.pkage
                    }
                    is PlateDetail -> {
                        // Uses the same banner-or-config choice as onItemClicked, so a card is
                        // matched by the package it actually opens.
                        val config = if (pack.bannerPosition == -1) {
                            pack.config
                        } else {
                            pack.banner?.get(pack.bannerPosition)
                        }
                        currPkg = config?.packageName
                        // only items that carry an asset id take the changed flag
                        if (gdtChange != null && !pack.config?.assetId.isNullOrEmpty())
                            gdt = gdtChange
                    }
                }
                when {
                    // A package match refreshes just that item, with payload [installed, gdt]. For
                    // a model with package "a" and an item at index 2 with package "a", the call
                    // is notifyItemRangeChanged(2, 1, [installed, null]) when no flag is given.
                    model != null && currPkg == model.packageName -> {
                        adapter.notifyItemRangeChanged(j, 1, listOf(model.installed, gdt))
                    }
                    // Without a package match, a set flag still refreshes the item, with null in
                    // the installed slot.
                    gdt != null -> {
                        adapter.notifyItemRangeChanged(j, 1, listOf(null, gdt))
                    }
                    // Used only when neither a package match nor a flag applies. The refresh runs
                    // from position 0 with no payload.
                    isScrolling == true -> {
                        adapter.notifyItemRangeChanged(0, size - 1)
                    }
                }
            }
        }
    }
}
