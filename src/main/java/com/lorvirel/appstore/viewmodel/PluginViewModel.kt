/*
 * Reaches a credit mall plugin through Router and reports each outcome in its own LiveData.
 * openPlugin starts a plugin page and writes the start or failure to loadingLiveData. loadPlugin
 * maps UpgradeChecker's download result to a status string. loadPluginView gets an
 * ICreditMallProvider for a path, builds the mall view from the caller's tab view, channel name
 * and scroll listener, and posts it to viewLiveData, or posts null on failure.
 */
package com.lorvirel.appstore.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.base.BaseViewModel
import com.lorvirel.appstore.upgrade.UpgradeChecker
import com.lorvirel.common.ext.d
import kotlinx.coroutines.launch
import app.state.DownloadState
import tv.huan.plugin.appstore.creditmall.listener.OnScrollListener
import tv.huan.plugin.appstore.creditmall.model.CreditMallParams
import tv.huan.plugin.appstore.creditmall.service.ICreditMallProvider
import tv.lanbefen.base_lib.irouter.Router
import tv.lanbefen.base_lib.irouter.listener.IProviderCall
import tv.lanbefen.base_lib.irouter.listener.StartCallback

class PluginViewModel : BaseViewModel() {
    /**
     * 加载插件视图出错时，错误信息是否包含“不支持的path”
     */
    var unsupportedPath = false

    /**
     * Receives null when the provider fails to load, so observers must handle a null View.
     */
    val viewLiveData = MutableLiveData<View>()

    /**
     * Holds only "failed" or "success" when set by loadPlugin.
     */
    var statusLiveData = MutableLiveData<String>()
        private set

    /** true once the plugin page opened by openPlugin has started, false when it failed. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** Starts the plugin page at url through the plugin router. */
    fun openPlugin(url: String) {
        Router.startService(url, object : StartCallback() {
            override fun afterStart() {
                // postValue is used because it is safe to call from any thread.
                loadingLiveData.postValue(true)
            }

            override fun onError(e: Exception?) {
                loadingLiveData.postValue(false)
            }
        })
    }

    /**
     * 请求插件升级，并把结果写入statusLiveData
     */
    fun loadPlugin(name: String?) {
        // A state that is neither DownloadState.Failed nor DownloadState.Success leaves statusLiveData unchanged.
        UpgradeChecker.requestUpgrade(name) { _, state ->
            if (state is DownloadState.Failed) {
                // Assigning value requires the main thread, so this callback must arrive on the
                // main thread.
                statusLiveData.value = "failed"
            } else if (state is DownloadState.Success) {
                statusLiveData.value  = "success"
            }
        }
    }

    /**
     * 加载插件 加载视图
     */
    fun loadPluginView(view: View?, path: String, name: String?, listener: OnScrollListener) {
        try {
            Router.getProvider(path, object : IProviderCall<ICreditMallProvider> {
                override fun onEndLoad(iProvider: ICreditMallProvider) {
                    // viewModelScope runs on the main dispatcher and is cancelled when the
                    // ViewModel is cleared, so no view is posted after that.
                    viewModelScope.launch {
                        println("===========afterLoadPlugin11======")
                        val params = CreditMallParams()
                        params.tabView = view
                        params.pointChannel = name
                        params.onScrollListener = listener
                        // The provider builds the view from the tab view, the name passed as
                        // pointChannel, and the scroll listener.
                        val creditMallView = iProvider.getCreditMallView(params)
                        Log.d(
                            "======",
                            "加载成功" + Thread.currentThread().name
                        )
                        viewLiveData.postValue(creditMallView)
                    }
                }

                override fun onError(e: Exception) {
                    d("loadPluginView", e.message + " " + Thread.currentThread().name)
                    // unsupportedPath changes only when the exception has a message. A null message keeps
                    // the earlier value.
                    e.message?.let { unsupportedPath = it.contains("不支持的path") }
                    // Posting null tells observers that loading failed, and unsupportedPath then
                    // shows whether the cause was an unsupported path.
                    viewLiveData.postValue(null)
                }
            })
        } catch (e: Exception) {
            // If Router.getProvider throws directly, neither viewLiveData nor unsupportedPath is updated.
            return
        }
    }
}
