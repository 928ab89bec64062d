/*
 * Shows a view supplied by a plugin inside the home screen's content area. initView fixes the view
 * name for the credit mall, binds the layout, shows a loading state and reads the point channel
 * from HomeActivity. initData then starts loadPlugin and observes the view model. If the required
 * parts are present, the view model loads the view for the route partKey/viewName; otherwise it
 * fetches the plugin first, and a "success" status starts the view load again. Scroll callbacks
 * hide or show the activity's title bar, and backToTop asks the plugin provider to move its
 * content back to the top.
 */
package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import app.upgrade.UpgradeManager
import com.lorvirel.appstore.base.initStatusLayoutManager
import com.lorvirel.appstore.databinding.FragmentPluginBinding
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.viewmodel.PluginViewModel
import com.lorvirel.common.ext.Logger
import com.lorvirel.common.ext.logError
import com.lorvirel.common.ext.logInfo
import com.lanbefen.appstore.R
import tv.huan.plugin.appstore.creditmall.listener.OnScrollListener
import tv.huan.plugin.appstore.creditmall.service.ICreditMallProvider
import tv.lanbefen.base_lib.irouter.Router
import tv.lanbefen.base_lib.irouter.listener.IProviderCall

/**
 * 插件 Fragment
 */
class PluginFragment() : BaseGridFragment<PluginViewModel>(), OnScrollListener {
    /**
     * The values live in the arguments, so a fragment the system re-creates has them again.
     *
     * @param partKey 插件Key
     * @param viewName 插件View
     */
    constructor(partKey: String, viewName: String?) : this() {
        arguments = Bundle().apply {
            putString("partKey", partKey)
            putString("viewName", viewName)
        }
    }

    /**
     * Reading this throws if the fragment was built without a partKey argument, as the no-argument
     * constructor alone leaves it.
     */
    private val partKey: String get() = requireArguments().getString("partKey")!!
    /**
     * The setter writes back into the arguments, so a name changed in initView also survives
     * re-creation.
     */
    private var viewName: String?
        get() = requireArguments().getString("viewName")
        set(value) = requireArguments().putString("viewName", value)

    private var binding: FragmentPluginBinding? = null

    /**
     * This is read from HomeActivity in initView and passed to each plugin view load; it stays
     * null when the host is not a HomeActivity.
     */
    private var pointChannel: String? = null

    override fun initData() {
        // The time logged below is measured from here, so it covers any plugin fetch as well as
        // the view load.
        val createTime = System.currentTimeMillis()
        loadPlugin()
        mViewModel.viewLiveData.observe(viewLifecycleOwner) { view ->
            // 插件View加载结果
            Logger.d(msg = "加载插件耗时：${System.currentTimeMillis() - createTime} ms")
            if (view != null) {
                logInfo("initView", "加载插件控件成功!!")
                mStatusLayoutManager?.showSuccessLayout()
                // Old content is cleared first, so a repeated result (after a retry, for example)
                // replaces the previous view instead of adding a second one.
                binding?.layoutContent?.removeAllViews()
                binding?.layoutContent?.addView(view)
            } else {
                mStatusLayoutManager?.showErrorLayout()
            }
        }

        // This handles the path where the plugin was missing: a failed fetch shows the error
        // layout, and a successful one starts the view load that loadPlugin skipped.
        mViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            // 状态变更
            if (status == "failed") {
                mStatusLayoutManager?.showErrorLayout()
            } else if (status == "success") {
                // 重来一次，再次回调下
                mViewModel.loadPluginView((activity as HomeActivity?)?.getTabLayoutFromBinding(), "${partKey}/${viewName}", pointChannel, this)
            }
        }
    }

    override fun initView() {
        // 积分商城使用固定的插件View
        if (partKey == "credit-mall") {
            // This overrides any name passed in, so for the credit mall the route is always
            // credit-mall/credit_mall_views.
            viewName = "credit_mall_views"
        }
        binding = dataBinding as FragmentPluginBinding
        // Retry repeats the whole loadPlugin decision, so a plugin that is still missing is
        // fetched again.
        initStatusLayoutManager(binding!!.layoutContent, onRetry = {
            // 显示Loading
            mStatusLayoutManager?.showLoadingLayout()
            loadPlugin()
        })

        //显示加载中
        mStatusLayoutManager?.showLoadingLayout()

        // 获取需要的数据
        val activity = (activity as HomeActivity?)
        pointChannel = activity?.pointChannel
    }

    /**
     * 加载插件View
     */
    fun loadPlugin() {
        // With no view name no load is started, and the error layout is shown.
        viewName ?: run {
            mStatusLayoutManager?.showErrorLayout()
            return
        }
        // The view loads only when plugin-base, plugin-manager and this partKey are all present
        // and the view model has not flagged the path as unsupported; for example, partKey
        // credit-mall gives the route credit-mall/credit_mall_views.
        if (UpgradeManager.hasAllParts("plugin-base", "plugin-manager", partKey) && !mViewModel.unsupportedPath) {
            val tabView = (activity as HomeActivity?)?.getTabLayoutFromBinding()
            mViewModel.loadPluginView(tabView, "${partKey}/${viewName}", pointChannel, this)
        } else {
            // 获取插件
            mViewModel.loadPlugin(partKey)
        }
    }

    /**
     * There is no row adapter or grid here; the only content is the plugin view added to
     * layoutContent.
     */
    override fun getRowAdapter(): ArrayObjectAdapter? = null

    override fun getGridView2(): VerticalGridView? = null

    override fun getViewModel() = PluginViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_plugin

    override fun backToTop() {
        // 执行回调
        viewName?.let { Router.getProvider("${partKey}/${it}", ProviderLoadCallback()) }
    }

    /**
     * This receives the provider for the current route and tells it to return its content to the
     * top; a failed lookup is only logged, together with the name of the thread it ran on.
     */
    class ProviderLoadCallback: IProviderCall<ICreditMallProvider> {
        override fun onEndLoad(iProvider: ICreditMallProvider) {
            iProvider.contentTop()
        }

        override fun onError(e: Exception) {
            logError("loadPluginView", e.message + " Thread Name " + Thread.currentThread().name)
        }
    }

    override fun onScrollToUp() {
        (activity as HomeActivity?)?.setTitleBarVisible(false)
    }

    override fun onScrollToDown() {
        (activity as HomeActivity?)?.setTitleBarVisible(true)
    }
}
