/*
 * Drives the home screen: it loads the menu tabs, recommendation lists, the exit recommendation
 * and a top-floor ad, and publishes each through LiveData fields. Menus go through a
 * NetworkBoundResource, which reads the "menu2" cache, calls the remote repository when the cache
 * is stale, stores the raw response and parses it here. Parsing drops plugin menus whose plugin is
 * incomplete and adds search and personal tabs at the front, and onMenuResult forwards the result
 * to menuData and dataState. The response step sets requestMode before onMenuResult reads it, and
 * parsing refills menuIndexes. Other loads use launch and do their blocking work in
 * withContext(Dispatchers.IO).
 */
package com.lorvirel.appstore.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lorvirel.appstore.ad.AdManager
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.architecture.db.entity.ApiCache
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.data.NetworkBoundResource
import com.lorvirel.appstore.data.Resource
import com.lorvirel.appstore.repository.AppRepository
import com.lorvirel.appstore.repository.RecommendRepository
import com.lorvirel.appstore.repository.RemoteHomeRepository
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.DataState
import com.lorvirel.appstore.json.model.HomeMenuModel
import com.lorvirel.appstore.json.model.RecommendModel
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.ext.logDebug
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.upgrade.UpgradeManager
import java.lang.reflect.Type

class HomeViewModel : BaseViewModel() {
    /**
     * Created on first need during parsing, and cleared rather than replaced on later parses.
     */
    private var menuIndexes: HashMap<HomeMenuModel, Int>? = null
    private var isReady: Boolean = false
    private val remoteRepository = RemoteHomeRepository()
    private val localRepository = AppRepository()
    private val recommendRepository = RecommendRepository()
    val menuData = MediatorLiveData<ArrayList<HomeMenuModel>>()
    private val recommendDataLive = MutableLiveData<RecommendModel>()
    val exitRentendData = MutableLiveData<RecommendModel>()
    val appListData = MutableLiveData<List<App>>()
    private val topApp = MutableLiveData<App>()
    /**
     * Starts at -100, so the first loadRecommendData call fetches for any real type.
     */
    private var recommendType = -100
    val menuCodeData = MediatorLiveData<String>()
    private var selectedIndex: Int = -1
    val topFloorAdData = MutableLiveData<AdTaskContentModel>()
    var recommendTitle: String? = "您可能需要这些应用"
    val firstLoadData = MutableLiveData<Boolean>()
    private var requestMode = -1 //菜单加载模式, 取自控制器的 jsViewFlag
    val recommendData: MutableLiveData<RecommendModel> get() = recommendDataLive
    /**
     * The cast throws ClassCastException while this ViewModel is being built if manager 0 is not a
     * DownloadManager.
     */
    private val downloadManager: DownloadManager =
        AppDownloadHelper.getManager(0) as DownloadManager

    val downloadManagerAccessor: DownloadManager
        get() = downloadManager

    /**
     * Fetches only once: a non-null value makes later calls return. A response without data leaves
     * the value null, so the next call tries again.
     */
    fun loadExitRentendData(funcId: Int) {
        if (exitRentendData.value != null) {
            return
        }
        launch {
            val bean = withContext(Dispatchers.IO) {
                recommendRepository.getExitRentend(funcId)
            }
            if (bean.data != null) {
                exitRentendData.value = bean.data
            }
        }
    }

    fun isReady(): Boolean {
        return isReady
    }

    fun loadLocalVirtualAppList() {
        launch {
            try {
                withContext(Dispatchers.IO) {
                    VirtualManager.getInstance().getAllApps(false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call adds one more source to menuData, so results from every earlier call keep flowing
     * through onMenuResult.
     */
    fun loadMenuData() {
        val data = object : NetworkBoundResource<ArrayList<HomeMenuModel>>() {

            override suspend fun createCall(): String {
                return remoteRepository.getMenuList()
            }

            override suspend fun processResponse(response: String?): Resource<ArrayList<HomeMenuModel>> {
                // requestMode is set here, before parsing, because onMenuResult reads it when the
                // Success result arrives.
                val jsViewFlag = ControllerManager.getInstance().cachedModel?.jsViewFlag
                if (jsViewFlag != null) {
                    this@HomeViewModel.requestMode = jsViewFlag
                }
                return parseMenuData(response)
            }

            override fun loadCache(): ApiCache? {
                return AppWhiteRepository.getInstanceLazy().getApiCache("menu2")
            }

            override suspend fun saveCache(data: String?) {
                val repository = AppWhiteRepository.getInstanceLazy()
                val cache = ApiCache()
                cache.apiKey = "menu2"
                cache.value = data
                cache.requestTime = currentTimeMillis()
                repository.saveApiCache(cache)
            }

            override fun shouldFetch(data: ApiCache): Boolean {
                val age = currentTimeMillis() - data.requestTime
                // Fetches only when online and the cache is either older than the controller's
                // cache duration or has a non-positive age, which means the clock went back. With
                // a duration of 3600000 and an age of 4000000 it fetches; with an age of 1000 it
                // uses the cache.
                return NetworkUtils.isNetworkConnected(applicationContext()) && (age <= 0 || age > ControllerManager.getInstance().getCacheDuration())
            }
        }.asLiveData()

        menuData.addSource(data) {
            onMenuResult(it)
        }
    }

    fun getMenuIndexes(): HashMap<HomeMenuModel, Int>? {
        return menuIndexes
    }

    /**
     * Returns the first tab whose code matches. An empty code, no menu or no match gives 1, which
     * after parseMenuData is the personal tab.
     */
    fun indexOfMenuCode(menuCode: String?): Int {
        if (TextUtils.isEmpty(menuCode)) return 1
        val selectItems = menuData.value
        if (!(selectItems.isNullOrEmpty())) {
            for (i in 0 until selectItems.size) {
                if (menuCode == selectItems[i].menuCode) {
                    return i
                }
            }
        }
        return 1
    }

    fun indexOfMenuName(menuName: String?): Int {
        if (TextUtils.isEmpty(menuName)) return 1
        val selectItems = menuData.value
        if (!(selectItems.isNullOrEmpty())) {
            for (i in 0 until selectItems.size) {
                if (menuName == selectItems[i].menuName) {
                    return i
                }
            }
        }
        return 1
    }

    fun loadRecommendData(recommend: Int) {
        // Asking again for the current type sends the held value back out, so observers are told
        // again without a new request.
        if (recommendType == recommend) {
            recommendDataLive.value = recommendDataLive.value
            return
        }
        recommendType = recommend
        launch {
            val bean = withContext(Dispatchers.IO) {
                recommendRepository.getRecommend(recommend)
            }
            // Set before the null check, so the title becomes null when the response has no data.
            recommendTitle = bean.data?.title
            val apps = bean.data?.app
            if (apps == null) {
                // Missing apps still emit a model that carries the requested type, so observers
                // can tell which request came back empty.
                recommendDataLive.value = RecommendModel().apply {
                    type = recommend
                }
            } else {
                if (apps.size > 5) {
                    //只保留前五个
                    val newApps = apps.subList(0, 5)
                    appListData.setValue(newApps)
                } else {
                    appListData.setValue(apps)
                }
                recommendDataLive.value = bean.data
            }
        }
    }


    fun loadTopFloorSource() {
        if (topFloorAdData.value != null) {
            return
        }
        launch {
            val model = withContext(Dispatchers.IO) {
                // The three second wait and the ad lookup both run on the IO dispatcher, so the
                // main thread is not blocked. If the lookup returns no model, the coroutine ends
                // and nothing is published.
                delay(3000);
                val adContent = AdManager.getInstanceLazy().getAdTask(22)
                adContent?.adTaskModel1
            } ?: return@launch
            val adContentModel = model.adTaskContentModelList?.firstOrNull()
            if (adContentModel != null) {
                // Only the first content entry is used, and it takes openMaterielType from its
                // parent task model.
                adContentModel.openMaterielType = model.openMaterielType
                topFloorAdData.value = adContentModel
            }

        }
    }

    fun setReady(isReady: Boolean) {
        this.isReady = isReady
    }

    /**
     * A null resource or any type other than Success or Loading counts as FAILED. The first-load
     * flags are set before menuData so observers of both see them in that order.
     */
    private fun onMenuResult(it: Resource<ArrayList<HomeMenuModel>>?) = when (it) {
        is Resource.Success -> {
            dataState?.value = DataState.SUCCESS
            if (requestMode == 1) {
                firstLoadData.value = true
                AppConfig.setFirstLoad(true)
            }
            menuData.value = it.data
        }
        is Resource.Loading -> {
            dataState?.value = DataState.LOADING
        }
        else -> {
            dataState?.value = DataState.FAILED
        }
    }


    private fun parseMenuData(
        menuJson: String?
    ): Resource<ArrayList<HomeMenuModel>> {
        var menuArray: ArrayList<HomeMenuModel>? = null
        var canUse = false
        if (menuJson != null) {
            // A Gson parse error is not caught here and goes up to the NetworkBoundResource that
            // called this.
            val type: Type = object : TypeToken<ApiResponseModel<List<HomeMenuModel>>>() {}.type
            val menu: ApiResponseModel<List<HomeMenuModel>> =
                GsonUtils.fromJsonType(menuJson, type)
            // Unchecked cast: a value that is null or the wrong list type does not stay hidden
            // past this line or the first list call.
            menuArray = menu.data as ArrayList<HomeMenuModel>?
            if (menu.servertime > 0) {
                Api.setServerTime(menu.servertime)
            }
            canUse = !menuArray.isNullOrEmpty()
            if (canUse) {
                menuArray?.apply {
                    val iterator: MutableIterator<HomeMenuModel> = iterator()
                    // i goes up only for menu types 4 and 5 and comes back down when that item is
                    // removed. For [type 1, type 4 with plugin, type 5 missing its plugin], the
                    // second item moves i to 2, and the third is recorded at 3 and then removed.
                    var i = 1
                    menuIndexes?.clear()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.menuType == 4 || item.menuType == 5) {
                            i++
                            //插件不完整的菜单记录位置后移除
                            val valid = try {
                                // A plugin menu with no pluginCode is removed without being
                                // recorded; one whose check throws is also removed.
                                if (!item.pluginCode.isNullOrEmpty()) {
                                    val hasPlugin = UpgradeManager.hasAllParts(item.pluginCode!!)
                                    if (!hasPlugin) {
                                        if (menuIndexes == null) {
                                            menuIndexes = HashMap()
                                        }
                                        menuIndexes!!.put(item, i);
                                        // postValue can merge quick posts, so observers may see
                                        // only the last incomplete plugin code.
                                        menuCodeData.postValue(item.pluginCode)
                                    }
                                    logDebug(this@HomeViewModel, "getMenuData", "code is ${item.pluginCode} $hasPlugin");
                                    hasPlugin
                                } else {
                                    false
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                false
                            }
                            if (!valid) {
                                iterator.remove();
                                i--;
                            }
                        }
                    }
                }
            }
        }

        // canUse stays true when filtering empties the list, so this branch runs only for a
        // missing or empty response.
        if (!canUse) {
            menuArray = ArrayList()
        }
        selectedIndex = 0
        val search = getString(R.string.search)
        // Search always goes to index 0 and personal to index 1, so the result has at least these
        // two tabs even when the response is missing.
        menuArray?.add(0, HomeMenuModel(menuCode = "SEARCH", menuName = search, menuType = 9))
        val personal = getString(R.string.home_tab_personal)
        menuArray?.add(1, HomeMenuModel(id = -1, menuName = personal, menuType = -1))

        return Resource.Success(menuArray)
    }
}
