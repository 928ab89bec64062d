package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.base.PagingViewModel
import com.lorvirel.appstore.json.model.UninstallAppInfo
import com.lorvirel.appstore.utils.PackageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The uninstall screen's list (installed user apps with a launcher entry) and the apps picked in
 * batch mode.
 */
class BatchUninstallViewModel : PagingViewModel<UninstallAppInfo>() {

    val appList: MutableLiveData<List<UninstallAppInfo>>
        get() = dataLiveData

    /** Apps picked for the batch uninstall. */
    val batchUninstallCache = CopyOnWriteArrayList<UninstallAppInfo>()

    private var batchMode = false

    fun isBatchMode() = batchMode

    fun setBatchMode(batch: Boolean) {
        batchMode = batch
    }

    fun loadData() {
        launch {
            val apps = withContext(Dispatchers.IO) { PackageUtil.getAllApps(true) }
            dataLiveData.value = apps.map { app ->
                UninstallAppInfo().apply {
                    apkpkgname = app.apkpkgname
                    title = app.title ?: app.appName ?: ""
                    icon = app.icon ?: ""
                    batchModel = batchMode
                }
            }
        }
    }
}
