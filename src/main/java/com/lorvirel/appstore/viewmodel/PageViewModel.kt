/*
 * Turns a menu's page description into the row list a Leanback browse screen shows. loadMenu
 * records the hosting fragment, then gets the page through a cache-backed network resource keyed
 * by the menu code. Each result sets dataState, and a success rebuilds menuData from the plates.
 * Each plate may yield app rows, a card row and a large-card row, and a footer closes the list.
 * Presenters are built lazily per type and cached, so fragment must be set before any row is
 * built.
 */
package com.lorvirel.appstore.viewmodel

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.MetroItem
import androidx.leanback.widget.Presenter
import androidx.lifecycle.MediatorLiveData
import com.google.gson.reflect.TypeToken
import com.lorvirel.appstore.base.model.FooterItem
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.architecture.db.entity.ApiCache
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.data.NetworkBoundResource
import com.lorvirel.appstore.data.Resource
import com.lorvirel.appstore.repository.PageRepository
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.json.model.ExtendListRow
import com.lorvirel.appstore.json.model.contentPage.PageModel
import com.lorvirel.appstore.json.model.contentPage.PlateData
import com.lorvirel.appstore.slotcache.SlotManager
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.widget.presenter.PlateJsPresenter2
import com.lorvirel.appstore.widget.plate.FiveCardPresenter
import com.lorvirel.appstore.widget.plate.FourCardPresenter
import com.lorvirel.appstore.widget.plate.FragmentPresenter
import com.lorvirel.appstore.widget.plate.HomeSevenPresenter
import com.lorvirel.appstore.widget.plate.HomeTwoPresenter
import com.lorvirel.appstore.widget.plate.OneCardPresenter
import com.lorvirel.appstore.widget.plate.RankDataPresenter
import com.lorvirel.appstore.widget.plate.SixCardPresenter
import com.lorvirel.appstore.widget.plate.ThreeCardPresenter
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils

/**
 * App页面模块化界面
 */
class PageViewModel : BaseViewModel() {

    private val repository = PageRepository()

    /**
     * Holds the rows from the last successful load: ListRow or ExtendListRow entries followed by
     * one FooterItem.
     */
    val menuData = MediatorLiveData<List<Any>>()

    /**
     * Card presenters keyed by plate style, created on first use by getPresenter and reused by
     * later loads.
     */
    var cardPresenters: SparseArray<Presenter>? = null

    /**
     * Row presenters keyed by plate type, shared by app rows and large-card rows.
     */
    var rowPresenters: SparseArray<Presenter>? = null

    /**
     * Handed to each presenter when it is created; a cached presenter keeps the fragment it was
     * built with.
     */
    var fragment: Fragment? = null

    /**
     * Returns the cached presenter for the type, or builds and caches one. For cards, type 4 gets
     * the rank presenter and any other type the fragment presenter. For rows, types 4 to 10 each
     * have their own presenter, and any other type, 11 included, gets the seven-item presenter.
     */
    private fun getPresenter(type: Int, isCard: Boolean): Presenter {
        if (isCard) {
            var presenter = cardPresenters?.get(type)
            if (presenter != null) return presenter
            presenter = when (type) {
                4 -> RankDataPresenter(fragment)
                else -> {
                    FragmentPresenter(fragment)
                }
            }
            if (cardPresenters == null) cardPresenters = SparseArray(2)
            cardPresenters!!.put(type, presenter)
            return presenter
        }

        var presenter = rowPresenters?.get(type)
        if (presenter != null) return presenter
        presenter = when (type) {
            4 -> PlateJsPresenter2(fragment)
            5 -> OneCardPresenter(fragment)
            6 -> HomeTwoPresenter(fragment)
            7 -> ThreeCardPresenter(fragment)
            8 -> FourCardPresenter(fragment)
            9 -> FiveCardPresenter(fragment)
            10 -> SixCardPresenter(fragment)
            else -> HomeSevenPresenter(fragment)
        }
        if (rowPresenters == null) rowPresenters = SparseArray(8)
        rowPresenters!!.put(type, presenter)
        return presenter
    }

    /**
     * Appends one plate's rows to rows. Card plates are kept only for types 4 and 5, and row
     * plates only for types 4 to 11; other types add nothing. needMarginTop is true when the
     * plate's showLine is 0.
     */
    private fun addRows(
        data: List<MetroItem>,
        rows: ArrayList<Any>,
        title: String?,
        showTitle: Boolean,
        type: Int,
        needMarginTop: Boolean,
        isCard: Boolean
    ) {
        if (isCard) {
            if (type != 4 && type != 5) return
        } else {
            if (type !in 4..11) return
        }
        val presenter = getPresenter(type, isCard)

        // Row plates whose showLine is not 0 and whose type is not 4 are split into fixed-width
        // rows. Every other plate becomes one row holding all of its items.
        if (!needMarginTop && !isCard && type != 4) {
            // 分栏
            val columns = if (type == 11) 3 else type - 4
            // The column count comes from the type: type 5 gives 1, type 7 gives 3, type 10 gives
            // 6 and type 11 gives 3. With type 7 and seven items, the chunks are 3, 3 and 1.
            val rs = data.chunked(columns)
            // A trailing chunk shorter than the column count is skipped. In the seven-item example
            // this gives two rows of three, and the seventh item is not shown.
            rs.forEachIndexed chunked@{ index, columnItems ->
                if (columnItems.size < columns) return@chunked

                val adapter = ArrayObjectAdapter(presenter)
                adapter.addAll(0, columnItems)
                rows.add(
                    ListRow(
                        // Only the plate's first chunk carries the title, and only when the plate
                        // shows it.
                        if (index > 0 || !showTitle || title.isNullOrEmpty()) {
                            null
                        } else {
                            HeaderItem(title)
                        },
                        adapter
                    )
                )
            }
        } else {
            val adapter = ArrayObjectAdapter(presenter)
            adapter.addAll(0, data)
            // Unlike the chunked path, this path shows a non-empty title even when showTitle is
            // false. Card plates are wrapped in ExtendListRow instead of ListRow.
            val header = if (title.isNullOrEmpty()) null else HeaderItem(title)
            rows.add(if (isCard) ExtendListRow(header, adapter) else ListRow(header, adapter))
        }
    }

    /**
     * Starts loading the page for menuCode and feeds each result into dataState and menuData.
     * Presenters created during this load capture the fragment passed here.
     */
    fun loadMenu(menuCode: String, fragment: Fragment) {
        this.fragment = fragment

        val data = object : NetworkBoundResource<PageModel>() {
            override suspend fun createCall() = repository.fetchPage(menuCode)

            override suspend fun processResponse(response: String?): Resource<PageModel> {
                // An empty body is an error, except for the SEARCH menu. SEARCH gets an empty
                // PageModel instead and still reaches the success branch.
                if (response.isNullOrEmpty() && menuCode != "SEARCH") {
                    return Resource.Error()
                }
                val responseType = object : TypeToken<ApiResponseModel<PageModel>>() {}.type
                val page = if (!response.isNullOrEmpty()) {
                    // Only the wrapper's data field is kept. A null data field becomes a Success
                    // carrying null, which the observer below reports as EMPTY.
                    GsonUtils.fromJsonType<ApiResponseModel<PageModel>>(response, responseType).data
                } else {
                    PageModel()
                }
                return Resource.Success(page)
            }

            // Cache entries are keyed by menu code, so each menu keeps its own stored response.
            override fun loadCache(): ApiCache? = AppWhiteRepository.getInstance().getApiCache(menuCode)

            // Stores the raw response text together with the current time, which shouldFetch later
            // measures the entry's age from.
            override suspend fun saveCache(response: String?) {
                AppWhiteRepository.getInstance().saveApiCache(ApiCache().apply {
                    apiKey = menuCode
                    value = response
                    requestTime = currentTimeMillis()
                })
            }

            // Refresh only when online and the cached page is out of the allowed age
            override fun shouldFetch(data: ApiCache): Boolean {
                // A non-positive interval also forces a fetch. Example: with a duration of 300000
                // and an entry saved 400000 earlier, the age exceeds the limit, so the page is
                // fetched again if online. Offline, this returns false whatever the age.
                val interval = currentTimeMillis() - data.requestTime
                return NetworkUtils.isNetworkConnected(applicationContext()) &&
                        (interval <= 0L || interval > ControllerManager.getInstance().getCacheDuration())
            }
        }.asLiveData()

        // Every emission updates dataState, but only Success rebuilds the rows and replaces
        // menuData as a whole.
        menuData.addSource(data) { result ->
            when (result) {
                is Resource.Loading -> dataState?.value = DataState.LOADING

                is Resource.Error -> dataState?.value = DataState.FAILED

                is Resource.Success -> {
                    val page = result.data
                    // SEARCH proceeds even with a null page, which produces a list holding only
                    // the footer.
                    if (page != null || menuCode == "SEARCH") {
                        dataState?.value = DataState.SUCCESS

                        // 加载列表
                        val rows = ArrayList<Any>()
                        page?.homeArrange?.plates?.forEach { plate ->
                            val apps = plate.plateDetails
                            val jsGames = plate.data
                            val jsConfig = plate.jsConfigs
                            if (!apps.isNullOrEmpty()) {
                                // App items become row plates typed by fixedPlateType. A showLine
                                // of 0 sends them down the single-row path.
                                addRows(apps, rows, plate.plateName, plate.showPlateName == 1, plate.fixedPlateType, plate.showLine == 0, false)
                            }
                            if (!jsGames.isNullOrEmpty()) {
                                // A "more" entry is appended only when the plate has at least four
                                // games and the plate's own fields allow it: for style 4, a spType
                                // or either category; for style 5, a rankid.
                                if (jsGames.size >= 4) {
                                    @Suppress("UNCHECKED_CAST")
                                    val cardRows = jsGames as ArrayList<PlateData>
                                    val hasMore = when (plate.style) {
                                        4 -> !plate.spType.isNullOrEmpty() || !plate.category2.isNullOrEmpty() || !plate.category1.isNullOrEmpty()
                                        5 -> !plate.rankid.isNullOrEmpty()
                                        else -> false
                                    }
                                    if (hasMore) {
                                        val more = PlateData().apply {
                                            isMore = true
                                            spType = plate.spType
                                            spName = plate.spName
                                            rankid = plate.rankid
                                            category1 = plate.category1
                                            category2 = plate.category2
                                        }
                                        cardRows.add(more)
                                    }
                                }
                                // Game items become card plates typed by style; addRows drops any
                                // style other than 4 or 5.
                                addRows(jsGames, rows, plate.plateName, plate.showPlateName == 1, plate.style, plate.showLine == 0, true)
                            }
                            // 加载大卡片
                            if (!jsConfig.isNullOrEmpty()) {
                                // Large-card rows are added only when the slot manager reports
                                // ready; otherwise the plate's jsConfigs add nothing.
                                if (SlotManager.getInstance().isSlotReady()) {
                                    // The whole plate is the only item of this row and is drawn by
                                    // the row presenter for plate.type.
                                    val cardPresenter = getPresenter(plate.type, false)
                                    val cardData = ArrayObjectAdapter(cardPresenter)
                                    cardData.add(0, plate)
                                    rows.add(
                                        ListRow(
                                            if (plate.plateName.isNullOrEmpty()) null
                                            else HeaderItem(plate.plateName), cardData
                                        )
                                    )
                                }
                            }
                        }
                        // 尾巴
                        rows.add(
                            FooterItem()
                        )
                        // The footer is always the last element when the rows are published.
                        menuData.value = rows
                    } else {
                        dataState?.value = DataState.EMPTY
                    }
                }
            }
        }
    }

}
