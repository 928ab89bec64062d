package com.lorvirel.appstore.widget.video

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.ad.model.AdTaskContentModel

/**
 * Both lookups suspend and may return null, so callers must handle a missing asset or ad.
 */
interface DataSourceProvider {

    /**
     * 数据源状态监测
     */
    val listDataSource: MutableLiveData<List<AssetModel>>

    /**
     * 请求每页的数据
     * @param page 当前页面
     * @param id  数据的唯一 id
     */
    suspend fun getDataSource(id: String, page: Int = 0): AssetModel?

    /**
     * 获取广告数据源
     * @param position 当前位置
     * @param id  广告数据的唯一 id
     */
    suspend fun getAdSource(position: Int, id: String? = null): AdTaskContentModel?
}
