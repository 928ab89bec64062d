package com.lorvirel.appstore.utils.subscribe

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.subscribe.AppCategoryModel
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.request.Param
import com.lorvirel.appstore.repository.callApi
import com.lorvirel.appstore.repository.StoreSubscribeChecker
import com.lorvirel.common.ext.AppContextHolder
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's app subscriptions (WeChat and TV message switches by package), kept in the
 * "SubscribeManager" prefs, and the categories offered for subscribing, read once from the
 * category menus with up to six apps each.
 */
class SubscribeManager private constructor() {
    private val subscribes = LinkedHashMap<String, SubscribeModel>()
    private val categoryList = MutableLiveData<List<AppCategoryModel>>()

    init {
        GsonUtils.parseList(SpUtils.getString(AppContextHolder.get(), KEY, "", FILE), SubscribeModel::class.java)
            ?.forEach { subscribes[it.packageName] = it }
        CoroutineScope(Dispatchers.IO).launch { loadCategories() }
    }

    private suspend fun loadCategories() {
        val menus = callApi { Api.service.getCategoryMenuAsync("", Api.buildActionType("categorys")) }?.data ?: return
        categoryList.postValue(menus.filter { it.code != null }.map { menu ->
            AppCategoryModel().apply {
                name = menu.categoryName
                appList = callApi {
                    Api.service.getCategoryContentAsync(menu.code!!, Api.buildActionType("appcategorys", Param().apply {
                        start = 0
                        rows = 6
                    }))
                }?.data?.map {
                    App().apply { apkpkgname = it.apkpkgname; title = it.appname; icon = it.icon }
                }
            }
        })
    }

    fun getCategoryList(): MutableLiveData<List<AppCategoryModel>> = categoryList

    /** True when the package is stored with the same two switches. */
    @Synchronized
    fun isSubscribed(model: SubscribeModel): Boolean = subscribes[model.packageName]?.let {
        it.wxSubType == model.wxSubType && it.tvSubType == model.tvSubType
    } ?: false

    /** Stores the two switches of the package; with both off the subscription is removed. */
    @Synchronized
    fun subscribe(model: SubscribeModel) {
        if (model.wxSubType == 0 && model.tvSubType == 0) {
            subscribes.remove(model.packageName)
        } else {
            subscribes[model.packageName] = model
        }
        SpUtils.putString(AppContextHolder.get(), KEY, GsonUtils.toJson(subscribes.values.toList()), FILE)
    }

    /** Subscribes the TV messages of every app in the checked categories. */
    fun subscribe() {
        categoryList.value?.filter { it.checked }?.forEach { category ->
            category.appList?.forEach { subscribe(SubscribeModel(it.apkpkgname, it.title, 0, 1, it.icon)) }
        }
    }

    /** The store's own subscription: stored here, or else as the server answers. */
    suspend fun isStoreSubscribed(): Boolean =
        subscribes.containsKey(STORE) || StoreSubscribeChecker().check(STORE)

    companion object {
        private const val FILE = "SubscribeManager"
        private const val KEY = "subscribes"
        private const val STORE = "com.lanbefen.appstore"

        private val sharedInstance by lazy { SubscribeManager() }

        @JvmStatic
        fun getInstance(): SubscribeManager = sharedInstance
    }
}
