/*
 * Fetches special-topic, category-content and category-menu data from Api.service as suspend calls
 * that return ApiResponseModel. The three explicit methods share one flow: they skip the request
 * when offline, send an action built by Api.buildActionType, then set dataStatus to 0 and pass a
 * positive servertime to Api.setServerTime. When offline or when the request throws, they return
 * an empty ApiResponseModel created by reflection instead of null. getSpecialData sends its
 * request through fetchApi, inherited from BaseEntity2.
 */
package com.lorvirel.appstore.repository

import com.lorvirel.appstore.base.BaseEntity2
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.CategoryMenuModel
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.utils.NetworkUtils

class CategoryRepository : BaseEntity2() {

    /**
     * 专题：标题、类型、背景与应用
     */
    suspend fun getSpecialData(id: String): ApiResponseModel<com.lorvirel.appstore.json.model.SpecialModel> =
        fetchApi { Api.service.getSpecialAsync(id, Api.buildActionType("special")) }

    /**
     * 根据指定条件查询分类下的应用内容
     *
     * @param start  开始位置
     * @param rows  每页条数
     */
    suspend fun getCategoryContentData(id: String, start: Int, rows: Int?): ApiResponseModel<List<CategoryModel>> {
        // Stays null if the device is offline or the service call throws, and a null here selects
        // the empty fallback at the return.
        var response: ApiResponseModel<List<CategoryModel>>? = null
        kotlin.runCatching {
            if (!NetworkUtils.isConnected(this@CategoryRepository.applicationContext())) {
                // Returning from the lambda counts as success, so onFailure does not run and no
                // request is sent.
                return@runCatching
            }

            response = Api.service.getCategoryContentAsync(
                id,
                Api.buildActionType(
                    "appcategorys",
                    Param().apply {
                        // rows is nullable and is copied into Param unchanged, so a null rows
                        // reaches buildActionType as null.
                        this.rows = rows
                        this.start = start
                    }
                )
            )
            response?.apply {
                dataStatus = 0
                // Only a positive servertime is forwarded; for example, servertime = 0 leaves
                // Api.setServerTime uncalled.
                if (servertime > 0) {
                    Api.setServerTime(servertime)
                }
            }
        }.onFailure { it.printStackTrace() }
        // 无网络或请求失败时返回一个空的响应对象
        return response ?: ApiResponseModel::class.java.getDeclaredConstructor().apply {
            // isAccessible allows a non-public no-arg constructor to be used. This runs outside
            // runCatching, so a reflection failure propagates to the caller, and the cast to the
            // generic type is unchecked.
            isAccessible = true
        }.newInstance() as ApiResponseModel<List<CategoryModel>>
    }

    /**
     * 查询分类菜单列表
     */
    suspend fun getCategoryMenuData(categoryCode: String): ApiResponseModel<List<CategoryMenuModel>> {
        var response: ApiResponseModel<List<CategoryMenuModel>>? = null
        kotlin.runCatching {
            if (!NetworkUtils.isConnected(this@CategoryRepository.applicationContext())) {
                return@runCatching
            }

            // Uses the categorys action with no Param, unlike the paged content queries.
            response = Api.service.getCategoryMenuAsync(
                categoryCode,
                Api.buildActionType(
                    "categorys"
                )
            )
            response?.apply {
                dataStatus = 0
                if (servertime > 0) {
                    Api.setServerTime(servertime)
                }
            }
        }.onFailure { it.printStackTrace() }
        // 无网络或请求失败时返回一个空的响应对象
        return response ?: ApiResponseModel::class.java.getDeclaredConstructor().apply {
            isAccessible = true
        }.newInstance() as ApiResponseModel<List<CategoryMenuModel>>
    }

    /**
     * 根据指定条件查询专题分类列表
     *
     * @param start  开始位置
     * @param rows   每页条数
     */
    suspend fun getSpecialCategoryContentData(id: String, start: Int, rows: Int?): ApiResponseModel<List<CategoryModel>> {
        var response: ApiResponseModel<List<CategoryModel>>? = null
        kotlin.runCatching {
            if (!NetworkUtils.isConnected(this@CategoryRepository.applicationContext())) {
                return@runCatching
            }

            // Same appcategorys action and paging Param as getCategoryContentData, but sent
            // through getSpecialCategoryContentAsync.
            response = Api.service.getSpecialCategoryContentAsync(
                id,
                Api.buildActionType(
                    "appcategorys",
                    Param().apply {
                        this.rows = rows
                        this.start = start
                    }
                )
            )
            response?.apply {
                dataStatus = 0
                if (servertime > 0) {
                    Api.setServerTime(servertime)
                }
            }
        }.onFailure { it.printStackTrace() }
        // 无网络或请求失败时返回一个空的响应对象
        return response ?: ApiResponseModel::class.java.getDeclaredConstructor().apply {
            isAccessible = true
        }.newInstance() as ApiResponseModel<List<CategoryModel>>
    }


}
