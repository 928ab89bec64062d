/*
 * Backs a cloud app screen by loading all apps, locally cached apps and a page layout, and
 * publishing them through LiveData. getCloudData runs the three loads in parallel on the IO
 * dispatcher, then posts the local list, app count, app list, layout plates and loadingState on
 * the main thread. updateLocal re-reads only the cached apps. containsLocalPackage answers lookups
 * against whatever localList currently holds.
 */
package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.base.launch
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.json.model.contentPage.PageModel
import com.lorvirel.appstore.json.model.contentPage.Plate
import com.lorvirel.appstore.repository.CloudAppRepository
import com.lorvirel.appstore.utils.virtual.VirtualManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.huan.cloud.entity.HPackageInfo
import tv.huan.cloud.entity.LocalVirtualCache

class CloudAppViewModel : PagingViewModel<HPackageInfo>() {
    private val repository = CloudAppRepository()
    private var loadJob: Job? = null
    private var loading = false
    val loadingState = MutableLiveData<Boolean>()
    val appList = MutableLiveData<List<HPackageInfo>>()
    val localList = MutableLiveData<List<LocalVirtualCache>>()
    val countText = MutableLiveData<String>()

    val plates = MutableLiveData<List<Plate>>()

    /**
     * Scans localList one entry at a time. It returns false when no list has been posted yet or
     * when no packageName matches.
     */
    fun containsLocalPackage(pkgName : String) : Boolean {
        val list = localList.value ?: return false

        if(list.isNotEmpty()) {
            for(app in list) {
                if(app.packageName == pkgName) {
                    return true
                }
            }
        }
        return false
    }

    fun getCloudData() {
        loading = true
        // Cancelling a load that is still running stops it from finishing later and overwriting
        // values from this newer call.
        loadJob?.run {
            if (isActive)
                cancel()
        }

        loadJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // All three loads start at once, so the wait is about as long as the slowest
                    // one. An exception from any of them is rethrown at its await and reaches the
                    // catch below.
                    val appsJob = async { loadAppList() }
                    val localJob = async { loadLocalList() }
                    val layoutJob = async { loadLayout() }

                    val apps = appsJob.await()
                    val localApps = localJob.await()
                    val layout = layoutJob.await()

                    // Null results become empty lists, so observers always receive a non-null
                    // list.
                    val localItems = ArrayList<LocalVirtualCache>()
                    localApps?.let {
                        localItems.addAll(it)
                    }

                    val appItems = ArrayList<HPackageInfo>()
                    apps?.let {
                        appItems.addAll(it)
                    }

                    MainScope().launch {
                        localList.value = localItems

                        // With 5 apps the text becomes "共5项". With 0 apps countText keeps its
                        // previous value.
                        if(appItems.isNotEmpty()) {
                            countText.value = "共${appItems.size}项"
                        }

                        appList.value = appItems
                    }

                    // Plates are published only when the layout type is "CLOUDAPP" and its plates
                    // are non-empty. Otherwise the previous plates stay.
                    layout?.data?.homeArrange?.let {
                        if(it.type == "CLOUDAPP") {
                            if(it.plates.isNullOrEmpty()) {
                            }
                            else {
                                MainScope().launch {
                                    plates.value = it.plates
                                }
                            }
                        }
                    }

                    loading = false

                    MainScope().launch {
                        loadingState.value = false
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()

                MainScope().launch {
                    loadingState.value = true
                }
            }

        }
    }

    fun updateLocal() {
        launch {
            // The cache is read on IO. The block after run works on the returned list back in the
            // launch's own context.
            withContext(Dispatchers.IO) { VirtualManager.getInstance().getCachedApps() }.run {
                if(this.isNullOrEmpty()) {
                }
                else {
                    val cachedApps = ArrayList<LocalVirtualCache>()
                    cachedApps.addAll(this)

                    // Only replace the local list when it is empty or its size changed
                    val oldList = localList.value
                    // For example, an old list of 3 and a new cache of 3 different apps keeps the
                    // old list.
                    if(oldList.isNullOrEmpty() || (oldList.size != cachedApps.size)) {
                        localList.value = cachedApps
                    }
                }
            }
        }
    }

    /**
     * These helpers pass results through unchanged and may return null. getCloudData handles the
     * null case.
     */
    private suspend fun loadLayout(): ApiResponseModel<PageModel>? {
        return repository.getData()
    }

    private suspend fun loadAppList() : List<HPackageInfo>? {
        return VirtualManager.getInstance().getAllApps(true)
    }

    private suspend fun loadLocalList() : List<LocalVirtualCache>? {
        return VirtualManager.getInstance().getCachedApps()
    }

}
