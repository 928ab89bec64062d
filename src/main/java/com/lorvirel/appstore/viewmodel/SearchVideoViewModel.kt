package com.lorvirel.appstore.viewmodel

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.common.model.HtmlTextModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.SearchHotKeyDataModel
import com.lorvirel.appstore.json.model.SearchKeyModel
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppDetailModel
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel
import com.lorvirel.appstore.json.model.videoapp.ShortVideoAppModel
import com.lorvirel.appstore.repository.RecommendRepository
import com.lorvirel.appstore.repository.SearchRepository
import com.lorvirel.appstore.utils.usage.ListChunksKt.splitIntoChunks
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search screen's state, shared (activity scope) with its result fragments: hot keys,
 * recommendations, suggested keys, and for a keyword the app rows and the short and long videos
 * with their paging state.
 */
open class SearchVideoViewModel : PagingViewModel<Any>() {
    private companion object {
        /** Apps in one row of the recommendations and the app results. */
        const val RESULT_COLUMNS = 5
    }

    private val searchRepository = SearchRepository()
    private val recommendRepository = RecommendRepository()

    private var resultPresenterSelector: PresenterSelector? = null
    private var cardPresenter: PresenterSelector? = null
    private var contentPresenter: Presenter? = null
    private var adPresenter: Presenter? = null
    private var searchKeyPresenter: Presenter? = null
    private var scrolling = false
    private var longVideoPage = 0
    private var longRowPosition = 0
    private var loadedLongVideoCount = 0
    private var longVideoTotal = 0
    private var searchWord: String? = null
    private var keysJob: Job? = null

    var inputKey: String? = null
    var intentKeyword: String? = null
    var keywordId: String? = null
    var searchKey: String? = null
    /** The last searched keyword, reported when the screen pauses. */
    var reportKeyword: String? = null
    var searchJob: Job? = null

    val hotKeyList = MutableLiveData<List<SearchHotKeyDataModel>?>()
    val hotKeyError = MutableLiveData<Boolean>()
    val currentHotKey = MutableLiveData<SearchHotKeyDataModel?>()
    val recommendList = MutableLiveData<List<Any>?>()
    val recommendLoading = MutableLiveData<Boolean>()
    val adData = MutableLiveData<List<AdTaskContentModel>?>()
    /** One page of suggested keys; null clears the list. */
    val searchKeyList = MutableLiveData<List<Any>?>()
    val searchKeyEmpty = MutableLiveData<Boolean>()
    val searchKeyword = MutableLiveData<String?>()
    val firstTabEmpty = MutableLiveData<Boolean?>()
    val secondTabEmpty = MutableLiveData<Boolean?>()
    val secondTabExtraEmpty = MutableLiveData<Boolean?>()
    /** Set once both app and video results of a keyword are in. */
    val resultStateChanged = MutableLiveData<Boolean>()

    /** First page of app rows of the current keyword; null until searched. */
    val appResultData = MutableLiveData<List<Any>?>()
    val contentResultData = MutableLiveData<List<Any>?>()
    val shortVideoList = MutableLiveData<List<ShortVideoAppModel>?>()
    val moreShortVideoList = MutableLiveData<List<ShortVideoAppModel>?>()
    val longVideoList = MutableLiveData<List<LongVideoAppModel>?>()
    val moreLongVideoList = MutableLiveData<List<LongVideoAppModel>?>()
    /** false once a long-video page is ready. */
    val longVideoLoading = MutableLiveData<Boolean>()
    /** false once a short-video page is ready, true when none came. */
    val shortVideoLoading = MutableLiveData<Boolean>()
    val videoDetail = MutableLiveData<LongVideoAppDetailModel?>()

    val pageData get() = dataLiveData
    /** The video rows are the paged data of the video result fragment. */
    val videoRows get() = dataLiveData
    val contentDataList get() = recommendList
    val recommendDataList get() = recommendList
    val appRecommendList get() = recommendList
    val relatedKeyList get() = searchKeyList
    val appResultList get() = appResultData
    val keyAppList get() = appResultData
    val videoResultList get() = contentResultData
    val keyVideoList get() = contentResultData

    fun setResultListener(listener: PresenterSelector?) {
        resultPresenterSelector = listener
    }

    fun setCardPresenter(presenter: PresenterSelector?) {
        cardPresenter = presenter
    }

    fun setContentPresenter(presenter: Presenter?) {
        contentPresenter = presenter
    }

    fun setAdPresenter(presenter: Presenter?) {
        adPresenter = presenter
    }

    fun setSearchKeyPresenter(presenter: Presenter?) {
        searchKeyPresenter = presenter
    }

    fun setScrolling(scrolling: Boolean) {
        this.scrolling = scrolling
    }

    fun getLongVideoPage() = longVideoPage
    fun setLongVideoPage(page: Int) {
        longVideoPage = page
    }

    fun setTabPage(page: Int) = setLongVideoPage(page)

    fun getLongRowPosition() = longRowPosition
    fun setLongRowPosition(position: Int) {
        longRowPosition = position
    }

    fun getLoadedLongVideoCount() = loadedLongVideoCount
    fun setLoadedLongVideoCount(count: Int) {
        loadedLongVideoCount = count
    }

    fun getLongVideoTotal() = longVideoTotal

    fun updateSearchWord(word: String) {
        searchWord = word
    }

    fun currentSearchWord() = searchWord ?: inputKey

    /** Keys are ignored while a keyword's results load. */
    fun isKeyBlocked() = searchJob?.isActive == true

    /** The right key waits for the suggested keys being loaded. */
    fun isRightKeyBlocked() = keysJob?.isActive == true

    /** Recommendations and the recommend ad shown before anything is typed. */
    fun fetchInitialData() {
        recommendLoading.value = true
        viewModelScope.launch {
            adData.value = AdManager.getInstanceLazy().getAdTask(19)?.adTaskModel1?.adTaskContentModelList
            val recommend = recommendRepository.getRecommend(1).data
            recommendList.value = appRows(recommend?.title, recommend?.app.orEmpty())
            recommendLoading.value = false
        }
    }

    fun loadHotKeys() {
        viewModelScope.launch {
            val keys = searchRepository.getHotKeys().data
            hotKeyError.value = keys == null
            if (!keys.isNullOrEmpty()) {
                hotKeyList.value = keys
                if (currentHotKey.value == null) {
                    keys[0].isSelected = true
                    currentHotKey.value = keys[0]
                }
            }
        }
    }

    /** A hot key's recommendations: the apps found by its title, 20 a page. */
    fun loadHotKeyRecommend(id: Int, title: String, page: Int) {
        viewModelScope.launch {
            val apps = searchRepository.searchApps(title, page * 20, 20).data.orEmpty()
            recommendList.value = appRows(title, apps)
        }
    }

    /** Page [page] (from 0) of suggested keys for the typed letters; an empty first page sets searchKeyEmpty. */
    fun loadSearchKeys(key: String, page: Int, size: Int) {
        keysJob?.cancel()
        keysJob = viewModelScope.launch {
            val labels = searchRepository.getGuessKeyList(key, page * size, size).data?.labels.orEmpty()
            val keys = labels.map { label -> SearchKeyModel().apply { this.key = label } }
            if (page == 0) {
                searchKeyEmpty.value = keys.isEmpty()
            }
            searchKeyList.value = keys
        }
    }

    /** Searches apps and videos of [keyword], then tells which result tabs are empty. */
    fun searchContent(keyword: String, searchKey: String, pageIndex: Int, page: Int, pageSize: Int, byId: Boolean) {
        searchJob?.cancel()
        reportKeyword = searchKey
        searchJob = viewModelScope.launch {
            val apps = searchRepository.searchApps(keyword, 0, pageSize).data.orEmpty()
            appResultData.value = appRows(null, apps)
            firstTabEmpty.value = apps.isEmpty()
            loadVideos(keyword)
            secondTabEmpty.value = shortVideoList.value.isNullOrEmpty()
            secondTabExtraEmpty.value = longVideoList.value.isNullOrEmpty()
            resultStateChanged.value = true
        }
    }

    fun resetSearchData() {
        searchJob?.cancel()
        appResultData.value = null
        firstTabEmpty.value = null
        secondTabEmpty.value = null
        secondTabExtraEmpty.value = null
        clearTabData()
    }

    /** Drops the video pages so a new result page starts from the first one. */
    fun clearTabData() {
        longVideoPage = 0
        longRowPosition = 0
        loadedLongVideoCount = 0
        dataLiveData.value = null
    }

    /** Posts the first [pageCount] rows of the held app rows again: the result list's first page. */
    fun refresh(pageCount: Int) {
        dataLiveData.value = appResultData.value?.take(pageCount)
    }

    /**
     * One page of app results: [rows] rows of five apps (as the held first page has them) from row
     * [page] * [rows]. The id search sends the id as the keyword.
     */
    fun search(keyword: String, pageIndex: Int, page: Int, rows: Int, byId: Boolean) {
        viewModelScope.launch {
            val size = RESULT_COLUMNS * rows
            val apps = searchRepository.searchApps(keyword, page * size, size).data.orEmpty()
            val list = appRows(null, apps)
            if (page == 0) {
                appResultData.value = list
            }
            dataLiveData.value = list
        }
    }

    /** First pages of both video kinds; a long-video page holds 6, a short-video page 20. */
    private suspend fun loadVideos(keyword: String) {
        longVideoPage = 0
        loadedLongVideoCount = 0
        shortVideoList.value = searchRepository.searchShortVideos(keyword, 0, 20).data
        val response = searchRepository.searchLongVideos(keyword, 0, 6)
        longVideoTotal = response.totalCount ?: response.data?.size ?: 0
        longVideoList.value = response.data
        longVideoLoading.value = false
    }

    /** Page [page] (from 1) of short videos, for load-more. */
    fun search(keyword: String, loadMode: Int, page: Int, byId: Boolean) {
        viewModelScope.launch {
            val list = searchRepository.searchShortVideos(keyword, page * 20, 20).data
            moreShortVideoList.value = list
            shortVideoLoading.value = list.isNullOrEmpty()
        }
    }

    fun loadMoreLongVideos(keyword: String, page: Int, size: Int, byId: Boolean) {
        viewModelScope.launch {
            moreLongVideoList.value = searchRepository.searchLongVideos(keyword, page * size, size).data
            longVideoLoading.value = false
        }
    }

    fun loadVideoDetail(id: String) {
        viewModelScope.launch {
            videoDetail.value = searchRepository.getLongVideoDetail(id).data
        }
    }

    /** A title row, then the apps five to a row, shown by the content presenter. */
    private fun appRows(title: String?, apps: List<App>): List<Any> {
        val rows = mutableListOf<Any>()
        if (!title.isNullOrEmpty() && apps.isNotEmpty()) {
            rows.add(HtmlTextModel(title))
        }
        splitIntoChunks(apps, RESULT_COLUMNS).forEach { chunk ->
            val adapter = contentPresenter?.let { ArrayObjectAdapter(it) } ?: ArrayObjectAdapter(resultPresenterSelector)
            adapter.addAll(0, chunk)
            rows.add(ListRow(null, adapter))
        }
        return rows
    }
}
