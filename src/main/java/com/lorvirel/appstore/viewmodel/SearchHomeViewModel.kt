/*
 * Backs a leanback search home screen with three independent loads: a recommendation page (an app
 * list fetched alongside two ad tasks), paged keyword or guess searches, and paged guessed-keyword
 * lists. Each load runs as a coroutine whose Job is kept so that a new call can cancel the
 * previous one, and each load clears its own in-progress flag when it ends. Results are grouped by
 * splitIntoChunks into leanback ListRows, and a FooterItem is added where a list ends. They reach
 * the UI through LiveData written on the main thread via MainScope launches. The rows are built
 * with whatever presenter holds at that moment, so it should be set before any load starts.
 */
package com.lorvirel.appstore.viewmodel

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.model.AdTaskModel
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.repository.RecommendRepository
import com.lorvirel.appstore.repository.SearchRepository
import com.lorvirel.appstore.base.model.FooterItem
import com.lorvirel.appstore.common.model.HtmlTextModel
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.RecommendModel
import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel
import com.lorvirel.appstore.utils.usage.ListChunksKt.splitIntoChunks
import com.lorvirel.appstore.widget.search.SearchHomeAppPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHomeViewModel : BaseViewModel() {
    private val searchRepository = SearchRepository()
    private val recommendRepository = RecommendRepository()

    /**
     * These handles let each load cancel its predecessor, and let the finally blocks check whether
     * their own coroutine is still the current one.
     */
    private var recommendJob: Job? = null
    private var guessKeyJob: Job? = null
    private var searchJob: Job? = null

    var presenter: SearchHomeAppPresenter? = null
    /**
     * Set to the first entry of the empty-text ad task once that task returns content.
     */
    var selectedAd: AdTaskContentModel? = null
    
    // ==================== 数据字段 ====================
    /**
     * 猜词关键字
     */
    var guessKeys = arrayListOf<SearchHomeGuessKeyModel>()
    var selectedGuessKey: SearchHomeGuessKeyModel? = null
    
    // 搜索相关状态
    var searchOffset = 0
    /**
     * Taken from the server's totalCount and compared with searchOffset to decide when the footer
     * row ends the results.
     */
    var searchTotal = 0
    /**
     * Set at the start of searchAppByGuess and cleared in its finally block. loadGuessHotKeys also
     * clears it when it starts.
     */
    var searchInProgress = false
    
    // 猜词相关状态
    var guessTotalCount = 0
    /**
     * Running total of labels received. Together with guessTotalCount it stops further guess-key
     * loads once everything has been loaded.
     */
    var guessLoadedCount = 0
    var guessKeyInProgress = false
    
    // 推荐数据
    var recommendInProgress = false

    // ==================== LiveData ====================
    /**
     * Recommend首页
     */
    val recommendItems = MutableLiveData<List<Any>>()
    val recommendLoading = MutableLiveData<Boolean>()

    val homeItems = MutableLiveData<List<Any>>()
    val guessKeyLoading=MutableLiveData<Boolean>()
    
    // 搜索结果数据
    val searchResults = MutableLiveData<List<Any>?>()
    val searchLoading = MutableLiveData<Boolean>()

    /**
     * 获取空文案广告
     */
    private suspend fun fetchEmptyAd(): AdTaskModel? {
        return AdManager.getInstanceLazy().getAdTask(24)?.adTaskModel1
    }

    /**
     * 获取推荐游戏广告
     */
    private suspend fun fetchRecommendAd(): AdTaskModel? {
        return AdManager.getInstanceLazy().getAdTask(19)?.adTaskModel1
    }

    /**
     * 获取推荐游戏列表
     */
    private suspend fun fetchRecommend(): ApiResponseModel<RecommendModel?> {
        return recommendRepository.getRecommend(1)
    }

    /**
     * 加载推荐数据，并发获取推荐列表、推荐广告和空文案广告
     */
    fun loadRecommend() {
        // Cancelling first ensures that only the most recent request can publish recommendItems.
        recommendJob?.cancel()
        recommendInProgress = true
        recommendJob = viewModelScope.launch {
            try {
                // 并发获取recommendInfo、emptyAd、recommendGameAd
                val recommendDeferred = async { fetchRecommend() }
                val recommendAdDeferred = async { fetchRecommendAd() }
                val emptyAdDeferred = async { fetchEmptyAd() }

                // 等待所有并发请求完成
                val recommendResult = recommendDeferred.await()
                val recommendAdResult = recommendAdDeferred.await()
                val emptyAdResult = emptyAdDeferred.await()
                
                // 处理推荐游戏广告
                val allRecommendItems = arrayListOf<Any>()
                val recommendAdList = recommendAdResult?.adTaskContentModelList
                // Every ad entry inherits the task's openMaterielType, but only the first entry is
                // shown, placed ahead of the app rows.
                if (recommendAdResult != null && !recommendAdList.isNullOrEmpty()) {
                    recommendAdList.forEach {
                        it.openMaterielType = recommendAdResult.openMaterielType
                    }
                    allRecommendItems.add(recommendAdList[0])
                }

                // 处理空文案
                val emptyAdList = emptyAdResult?.adTaskContentModelList
                if (emptyAdResult != null && !emptyAdList.isNullOrEmpty()) {
                    emptyAdList.forEach {
                        it.openMaterielType = emptyAdResult.openMaterielType
                    }
                    // MainScope is a separate scope, not viewModelScope, so these main-thread
                    // writes still run after this job is cancelled.
                    MainScope().launch {
                        selectedAd = emptyAdList[0]
                    }
                }
                
                // 处理推荐游戏数据
                if (!recommendResult.data?.app.isNullOrEmpty()) {
                    val apps = recommendResult.data?.app
                    allRecommendItems.add(HtmlTextModel(recommendResult.data?.title))
                    val chunkedList = apps?.let { splitIntoChunks(it, 5) }
                    if (chunkedList != null) {
                        chunkedList.forEach { chunk ->
                            val listRowAdapter = ArrayObjectAdapter(presenter)
                            listRowAdapter.addAll(0, chunk)
                            allRecommendItems.add(ListRow(null, listRowAdapter))
                        }
                        allRecommendItems.add(FooterItem())
                        MainScope().launch {
                            recommendItems.value = allRecommendItems
                        }
                    }
                }
                
                // Loading状态关闭
                MainScope().launch {
                    // True here means there is nothing to show. It becomes true when the app list
                    // is empty or the request failed.
                    recommendLoading.value = recommendResult.data?.app.isNullOrEmpty()
                }

            } catch (e: Throwable) {
                // Cancellation is rethrown so that a superseded job ends quietly instead of
                // raising the empty-state flag.
                if (e is CancellationException) throw e
                e.printStackTrace()
                MainScope().launch {
                    recommendLoading.value = true
                }
            } finally {
                // The flag is cleared only when this coroutine is still recommendJob or no active
                // job remains. A cancelled older run therefore cannot clear the flag set by a
                // newer run that is still loading.
                if (recommendJob === coroutineContext[Job] || recommendJob?.isActive != true) {
                    recommendInProgress = false
                }
            }
        }
    }

    /**
     * 通过关键词进行搜索
     * 
     */
    private suspend fun requestSearchApps(
        keyword: String,
        isHighList: Int,
        offset: Int,
        limit: Int,
        isSearch: Boolean
    ): ApiResponseModel<List<App>?> {
        // isSearch picks a plain keyword search. Otherwise the guess search is used, and that is
        // the only path that receives isHighList.
        return if (isSearch) {
            searchRepository.searchApps(keyword, offset, limit)
        } else {
            searchRepository.searchGuessApps(keyword, isHighList, offset, limit)
        }
    }

    /**
     * 搜索App
     * 
     * limit 加载游戏数量
     */
    fun searchAppByGuess(
        key: String,
        isHighList: Int,
        offset: Int,
        limit: Int?,
        isSearch: Boolean
    ) {
        searchInProgress = true
        searchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        
        // Offset 0 starts a new query, so paging state is reset. Later pages keep the accumulated
        // offset and total.
        if (offset == 0) {
            searchOffset = 0
            searchTotal = 0
        }
        
        searchInProgress = true
        // Removes highlight tags before querying; for example "<h>ab</h>c" becomes "abc".
        val queryKeyword = key.replace("<h>", "").replace("</h>", "")
        searchJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = async {
                        // A null limit throws here, and the exception is handled like any other
                        // request failure in the catch block.
                        requestSearchApps(queryKeyword, isHighList, offset, limit!!, isSearch)
                    }.await()
                    // When totalCount is absent, the total from the previous page is kept.
                    result.totalCount?.let { searchTotal = it }
                    
                    val apps = result.data
                    // An empty page resets the offset and raises the empty flag, but leaves the
                    // previous searchResults unchanged.
                    if (apps.isNullOrEmpty()) {
                        searchOffset = 0
                        MainScope().launch {
                            searchLoading.value = true
                        }
                    } else {
                        val searchItems = arrayListOf<Any>()
                        val chunkedApps = splitIntoChunks(apps, 5)
                        for (row in chunkedApps) {
                            val listRowAdapter = ArrayObjectAdapter(presenter)
                            listRowAdapter.addAll(0, row)
                            searchItems.add(ListRow(null, listRowAdapter))
                        }
                        
                        // 更新偏移量
                        searchOffset = offset + apps.size
                        
                        // 添加Footer
                        if (apps.size < 30 || searchOffset >= searchTotal) {
                            searchItems.add(FooterItem())
                        }
                        
                        MainScope().launch {
                            // The value is replaced by this page's rows only; earlier pages are
                            // not appended here.
                            searchResults.value = searchItems
                        }
                        
                        MainScope().launch {
                            searchLoading.value = false
                        }
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                MainScope().launch {
                    searchLoading.value = true
                }
            } finally {
                // This uses the same ownership check as loadRecommend, so a cancelled older search
                // does not clear the flag for a newer one.
                if (searchJob === coroutineContext[Job] || searchJob?.isActive != true) {
                    searchInProgress = false
                }
            }
        }
    }

    /**
     * 搜猜关键词
     */
    fun loadGuessHotKeys(key: String, start: Int, limit: Int?) {
        
        // The previous job is cancelled even when the guard below returns early.
        guessKeyJob?.cancel()

        // The first call, with guessLoadedCount at 0, always proceeds. Later calls stop once the
        // loaded count reaches the server total.
        if (guessTotalCount <= guessLoadedCount && guessLoadedCount > 0) {
            return 
        }
        
        guessKeyInProgress = true
        searchInProgress = false
        // This uses the unqualified launch rather than viewModelScope.launch, unlike the other
        // loads.
        guessKeyJob = launch {
            try {
                val guessKeyResult = withContext(Dispatchers.IO) {
                    searchRepository.getGuessKeyList(key, start, limit)
                }

                if (guessKeyResult.data != null) {
                    // A non-null data needs totalCount present. Otherwise this throws, and the
                    // catch block sets guessKeyLoading to true.
                    guessTotalCount = guessKeyResult.totalCount!!

                    // 猜词
                    val labels = guessKeyResult.data!!.labels
                    // On the first page (start 0) indexes run 0, 1, 2 and the first label is
                    // preselected. With start 10 they run 11, 12, 13, and nothing is preselected.
                    if (!labels.isNullOrEmpty()) {
                       val searchHomeGuessKeyModels = arrayListOf<SearchHomeGuessKeyModel>()
                        guessLoadedCount += labels.size
                        var i = 0

                        for (label in labels) {
                            val searchHomeGuessKeyModel = SearchHomeGuessKeyModel()
                            searchHomeGuessKeyModel.guessKey = label

                            if (start == 0) {
                                searchHomeGuessKeyModel.index = i
                            } else {
                                searchHomeGuessKeyModel.index = start + i + 1
                            }

                            searchHomeGuessKeyModel.isSelect = false
                            if (start == 0 && i == 0) {
                                searchHomeGuessKeyModel.isSelect = true
                            }

                            searchHomeGuessKeyModels.add(searchHomeGuessKeyModel)
                            i++
                        }

                        // Clearing empties the old list object, which other holders of that
                        // reference also see. guessKeys then holds only the latest page.
                        guessKeys.clear()

                        guessKeys = searchHomeGuessKeyModels

                        MainScope().launch {
                            guessKeyLoading.value = false
                        }
                    }else{
                        MainScope().launch {
                            guessKeyLoading.value = true
                        }
                    }
                }else{
                    MainScope().launch {
                        guessKeyLoading.value = true
                    }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                // Cancellation is printed but does not set the failure flag.
                if (e !is CancellationException) {
                    MainScope().launch {
                        guessKeyLoading.value = true
                    }
                }
            }finally {
                // Cleared unconditionally, so a cancelled older run can reset the flag while a
                // newer guess-key load is still running.
                guessKeyInProgress = false
            }
        }

    }

    /**
     * 取消所有进行中的任务
     */
    fun cancelAllJobs() {
        // Only the references are nulled here. Each cancelled job's finally block then sees a null
        // handle and clears its own in-progress flag.
        guessKeyJob?.cancel()
        guessKeyJob = null
        
        searchJob?.cancel()
        searchJob = null
        
        recommendJob?.cancel()
        recommendJob = null
    }
    
    /**
     * 只取消搜索相关的任务
     */
    fun cancelSearchJobs() {
        // Leaves the recommendation load running.
        guessKeyJob?.cancel()
        guessKeyJob = null
        
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * 重置猜词状态
     */
    fun resetGuessKeys() {
        // Resetting both counts lets the guard in loadGuessHotKeys allow a fresh first page.
        guessTotalCount = 0
        guessLoadedCount = 0
        selectedGuessKey = null
        guessKeys.clear()
    }

    /**
     * 清除搜索结果
     */
    fun clearSearchResults() {
        // This uses the LiveData value setter, so it must be called on the main thread.
        searchResults.value = null
        searchOffset = 0
        searchTotal = 0
    }
}
