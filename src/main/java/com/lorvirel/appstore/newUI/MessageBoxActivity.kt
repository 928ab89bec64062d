/*
 * Shows the user's messages in a leanback grid, fed by the view model's message LiveData, with a
 * status layout covering the loading, empty and retry states. loadPage reads the
 * "message_readable" preference into the view model's readable filter before each load, and the
 * observer in initData switches between the success and empty layouts. Clicking a message builds a
 * PlateDetailConfig from its fields and launches it, either through BridgeAppActivity for plugin
 * direct install or through router. After a one-second delay the message is marked read in memory,
 * in the grid and in MessageDao. "Read all" marks every unread message at once, and a settings
 * result of 1001 clears the grid and reloads it under the new filter.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.lorvirel.appstore.architecture.db.MessageDao
import com.lorvirel.appstore.architecture.db.entity.MessageInfo
import com.lorvirel.appstore.base.BaseListActivity
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.ui.adapter.ListItemAdapter
import com.lorvirel.appstore.databinding.LayoutMessageBoxBinding
import com.lorvirel.appstore.viewmodel.MessageViewModel
import com.lorvirel.appstore.json.model.RouterConfig
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig
import com.lorvirel.appstore.cross.BridgeAppActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.PackageInstallHelper
import com.lorvirel.appstore.utils.ext.injectViewModel
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.upgrade.UpgradeManager
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 消息盒子
 */
class MessageBoxActivity : BaseListActivity<MessageInfo, MessageViewModel>(),
    View.OnClickListener {


    private lateinit var mBinding: LayoutMessageBoxBinding
    private var messageAdapter: ListItemAdapter? = null
    /**
     * A SupervisorJob keeps one failing click coroutine from cancelling the others. The scope runs
     * on Main, and onDestroy cancels it.
     */
    private val messageScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun finish() {
        // Result 1000 is set on every exit, the back key included, so the caller always receives
        // it.
        setResult(1000)
        super.finish()
    }

    override fun initData() {
        super.initData()
        mViewModel.getMessageList().observe(this, {
            // An empty list shows the empty layout; null (a reload starting) leaves the status
            // layout in place. Focus is posted so the grid takes it after the rows are laid out.
            if (!it.isNullOrEmpty()) {
                mStatusLayoutManager?.showSuccessLayout()
                mBinding.verticalGridView.post { mBinding.verticalGridView.requestFocus() }
            } else if (it != null) {
                mStatusLayoutManager?.showEmptyLayout()
            }
        })
    }

    override fun initView() {
        mBinding = dataBinding as LayoutMessageBoxBinding
        mBinding.setClickListener(this)
        mBinding.readAll.setOnClickListener(this)
        mBinding.setting.setOnClickListener(this)
        val view = mBinding.verticalGridView
        // Retry shows the loading layout again and goes back through loadPage, so the readable
        // filter is reapplied on every retry.
        mStatusLayoutManager = getStatusLayoutManager(
            target = view,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadPage()
            }
        )
        // Loading stays visible until the observer receives a non-null list.
        mStatusLayoutManager?.showLoadingLayout()
    }


    override fun initViewModel() {
        mViewModel = injectViewModel("messageViewModel", getViewModel())
    }

    /**
     * 消息的适配器
     */
    override fun createRowAdapter(): ArrayObjectAdapter {
        // The adapter reports item clicks back to this activity through listener, which ends up in
        // onItemClick.
        messageAdapter = ListItemAdapter(
            R.layout.item_message, listener = this
        )
        return ArrayObjectAdapter(  messageAdapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1001) {
            // The old rows were filtered under the previous setting, so the LiveData is nulled and
            // the grid cleared before reloading. The observer ignores null, so the status layout
            // stays as it is until new data arrives.
            dataLiveData.value = null
            getRowAdapter()?.clear()
            loadPage(0, 0)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.read_all -> {
                // Nothing needs marking when the grid has no rows.
                if ((getRowAdapter()?.size() ?: 0) == 0) return
                CoroutineScope(Dispatchers.Main).launch {
                    val data = mViewModel.getMessageList().value!!
                    // Each entity is changed in place before it is written, so the same objects
                    // bound in the grid now read as read. The database writes run off the main
                    // thread.
                    withContext(Dispatchers.IO) {
                        data.forEach {
                            if (it.isReadable == true) {
                                it.isReadable = false
                                MessageDao.instance.updateMessage(it)
                            }
                        }
                    }
                    // When read messages are hidden, every row is now read and would be filtered
                    // out, so the list is emptied.
                    if (mViewModel.isReadableFilter() == true) {
                        dataLiveData.value = null
                        getRowAdapter()?.clear()
                    }
                    // Redraws the former row range so the bound items pick up their new read
                    // state.
                    getAdapter()!!.notifyItemRangeChanged(0, data.size)
                }

            }
            R.id.setting -> {
                startActivityForResult(
                    Intent(this, MessageSettingActivity::class.java),
                    1001
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener stops the adapter from holding a reference to this activity after
        // destruction.
        messageAdapter?.setListener(null)
        messageAdapter = null
        mViewModel.getMessageList().removeObservers(this)
        // Cancelling stops any pending handleMessage coroutine, including one still in its
        // one-second delay, so that message is not marked read.
        messageScope.cancel()
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        if (data is MessageInfo) handleMessage(data)
    }

    /**
     * 在此处多一步判断该页面是否展示已读信息
     */
    override fun loadPage(page: Int, pageSize: Int) {
        // The filter is set before loadMessages so this load already uses the current preference.
        super.loadPage(page, pageSize)
        val hideRead =
            SpUtils.getBoolean(applicationContext, "message_readable", false)
        mViewModel.setReadableFilter(hideRead)
        mViewModel.loadMessages()
    }


    /**
     * 消息处理
     */
    private fun handleMessage(
        data: MessageInfo
    ) {
        messageScope.launch {
            //做pointReport的操作体
            var monitorList = try {
                // If click-monitor parsing fails, monitorReports is left null and the click still
                // proceeds.
                GsonUtils.parseList(data.clickMonitorReports, String::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            val config = PlateDetailConfig().apply {


                packageName = data.packageName
                openType = data.openType
                activity = data.activity
                parameter = data.parameter
                urlscheme = data.urlScheme
                action = data.action
                directInstall = data.directInstall
                lowerVersion = data.minimumVersion
                // A null contentType becomes 0.
                contentType = data.contentType.takeIf {
                    it != null
                } ?: 0
                monitorReports = monitorList
            }


            // -1 stands for "no minimum version". The remote version check below runs only when a
            // real minimum is set.
            val minVersion = config.lowerVersion ?: -1
            // A directInstall value of 2 selects plugin direct install. Any other value takes the
            // normal router path.
            var isUsePluginInstall = config.directInstall == 2//是否是插件化直装
            var hasJumpActivity = false
            val apkPkgName = config.packageName
            if (apkPkgName != null) {
                var isAppInstalled =
                    PackageInstallHelper.isAppInstalled(this@MessageBoxActivity, apkPkgName, minVersion)
                // Example: minVersion 5 with an online apkvercode of "4" gives 4 < 5, so plugin
                // install is dropped. A missing or non-numeric code becomes -1 and also drops it.
                if (minVersion > -1 && isUsePluginInstall) {
                    val onlineApp =
                        withContext(Dispatchers.IO) {
                            UpgradeManager.instance.getOnlineApp(
                                apkPkgName
                            )
                        }
                    val remoteVersionCode = onlineApp?.apkvercode?.toIntOrNull() ?: -1
                    if (remoteVersionCode < minVersion) {
                        isUsePluginInstall = false
                    }
                }
                // Only an app that is not installed and can still be plugin-installed goes through
                // the bridge. An installed app falls through to router.
                if (!isAppInstalled && isUsePluginInstall) {
                    //参数传递
                    hasJumpActivity = true
                    val intent = Intent(
                        this@MessageBoxActivity,
                        BridgeAppActivity::class.java
                    )
                    intent.putExtra("apkpkgname", config.packageName)
                    intent.putExtra("appName", config.appname)
                    val routerConfig =
                        RouterConfig().also {
                            it.setComponentName(config.activity)
                            it.setPackageName(config.packageName)
                            it.setAction(config.action)
                            it.setParameter(config.parameter)
                            it.setDirectInstall(config.directInstall)
                            it.setUrlscheme(config.urlscheme)
                            it.setEsAction(config.esAction)
                            it.setAppType(config.appType)
                            it.setOpenType(config.openType)
                        }

                    intent.putExtra("router", routerConfig)

                    // Falls back to the default channel when this activity has no pointChannel.
                    // The same fallback is used on the router path.
                    val channelId =
                        pointChannel ?: PointConstants.defaultChannel()

                    intent.putPointParam(
                        34, channelId, data.title
                    )

                    intent.setPackage(config.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            // The router path runs whenever the bridge was not started, including when the message
            // has no package name.
            if (!hasJumpActivity) {
                //普通的启动行为
                val channelId =
                    pointChannel ?: PointConstants.defaultChannel()
                router(
                    config, pointType = 34, pointChannel = channelId,
                    pointTitle = data.title
                )
            }
            // The message is marked read only after the launch call, one second later. Cancelling
            // messageScope during that wait skips the update.
            delay(1000)
            data.isReadable = false
            val messages = mViewModel.getMessageList().value
            // indexOf relies on MessageInfo equality. It returns -1 when the list is null or no
            // longer contains the message, and then no row is refreshed.
            val messageIndex = messages?.indexOf(data) ?: -1
            // Example: a message at index 3 gives notifyItemRangeChanged(3, 1), which redraws only
            // that row.
            if (messageIndex >= 0) getAdapter()!!.notifyItemRangeChanged(messageIndex, 1)
            // The database write comes after the grid refresh and runs on IO.
            withContext(Dispatchers.IO) {
                MessageDao.instance.updateMessage(data)
            }

        }
    }



    /**
     * Reads mBinding, so this method must not be called before initView has assigned it.
     */
    override fun getRecyclerView(): VerticalGridView = mBinding.verticalGridView

    override fun getLayoutId(): Int {
        return R.layout.layout_message_box
    }

    override fun getViewModel(): Class<MessageViewModel> = MessageViewModel::class.java

}
