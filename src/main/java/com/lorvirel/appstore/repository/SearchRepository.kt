package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.SearchGuessKeyDataModel
import com.lorvirel.appstore.json.request.Param

/**
 * Search by keyword. offset/start is the index of the first item, limit the page size. Offline or
 * on a failed request the data is null and the code -1.
 */
class SearchRepository : BaseEntity2() {

    private fun page(start: Int, limit: Int?) = Param().apply {
        this.start = start
        this.rows = limit
    }

    suspend fun searchApps(keyword: String, offset: Int, limit: Int): ApiResponseModel<List<App>?> =
        fetchApi { Api.service.searchAppsAsync(keyword, Api.buildActionType("search", page(offset, limit))) }

    /**
     * 按猜词搜索，isHighList 为 1 时只要高亮列表
     */
    suspend fun searchGuessApps(keyword: String, isHighList: Int, offset: Int, limit: Int): ApiResponseModel<List<App>?> =
        fetchApi { Api.service.searchGuessAppsAsync(keyword, isHighList, Api.buildActionType("search", page(offset, limit))) }

    /**
     * 猜词列表
     */
    suspend fun getGuessKeyList(keyword: String, start: Int, limit: Int?): ApiResponseModel<SearchGuessKeyDataModel> =
        fetchApi { Api.service.getGuessKeysAsync(keyword, Api.buildActionType("guesskeys", page(start, limit))) }

    suspend fun getHotKeys() = fetchApi { Api.service.getHotKeysAsync(Api.buildActionType("hotkeys", page(0, null))) }

    suspend fun searchShortVideos(keyword: String, offset: Int, limit: Int) =
        fetchApi { Api.service.searchShortVideosAsync(keyword, Api.buildActionType("search", page(offset, limit))) }

    suspend fun searchLongVideos(keyword: String, offset: Int, limit: Int) =
        fetchApi { Api.service.searchLongVideosAsync(keyword, Api.buildActionType("search", page(offset, limit))) }

    suspend fun getLongVideoDetail(id: String) =
        fetchApi { Api.service.getLongVideoDetailAsync(id, Api.buildActionType("search", page(0, null))) }
}
