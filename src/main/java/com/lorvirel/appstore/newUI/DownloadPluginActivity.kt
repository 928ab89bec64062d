/*
 * Checks whether the plugin parts named by the intent's partKey are present, downloads them
 * through PluginViewModel when they are not, then opens the plugin at url and closes itself once
 * it starts. initData drives the flow: it checks the extras, picks download or open, and observes
 * statusLiveData for the download result and loadingLiveData for the open result. partKey and url
 * are kept in fields so the retry callback and the saved-instance bundle can reuse them.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.os.Bundle
import app.upgrade.UpgradeManager
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.LayoutDownloadPluginBinding
import com.lorvirel.appstore.viewmodel.PluginViewModel
import com.lorvirel.common.ext.logMessage
import com.lanbefen.appstore.R

class DownloadPluginActivity : BaseActivity<PluginViewModel>() {

    private lateinit var binding: LayoutDownloadPluginBinding

    /**
     * Read from the intent in initData and restored from the saved bundle; if either is null or
     * empty, initData stops at the x001 label.
     */
    private var partKey : String? = null
    private var url : String? = null

    private var tag = DownloadPluginActivity::class.java.simpleName

    override fun getViewModel(): Class<PluginViewModel> = PluginViewModel::class.java

    override fun getLayoutId(): Int = R.layout.layout_download_plugin

    /**
     * Starts the plugin download for the partKey field; both the first attempt and the retry
     * callback from initView go through here.
     */
    override fun getData() {
        super.getData()
        mViewModel.loadPlugin(partKey)
    }

    override fun initData() {
        partKey = this.intent.getStringExtra("partKey")
        url = this.intent.getStringExtra("url")
        logMessage(tag, "检查插件是否存在:>>${partKey}")
        if (partKey.isNullOrEmpty() || url .isNullOrEmpty()){
            binding.label.text = "参数错误:>>x001"
            return
        }
        // download the plugin parts first unless all of them are already present
        if (!UpgradeManager.hasAllParts("plugin-base","plugin-manager",partKey!!)){
            getData()
        }else{
            mStatusLayoutManager?.showLoadingLayout()
            mViewModel.openPlugin(url!!)
        }
        // Only the strings "success" and "failed" are handled; any other state is ignored and
        // leaves the current layout as it is.
        mViewModel.statusLiveData.observe(this){state->
            when(state){
                "success" ->{
                    logMessage("downloadState", "下载成功！！", tagKey = tag)
                    if (url.isNullOrEmpty()){
                        mStatusLayoutManager?.showSuccessLayout()
                        binding.label.text = "参数错误:>>x001"
                    }else{
                        mViewModel.openPlugin(url!!)
                    }
                }
                "failed" ->{
                    mStatusLayoutManager?.showErrorLayout()
                }
            }
        }

        // true means the plugin started, so this screen closes; false shows the content again with
        // the x002 label.
        mViewModel.loadingLiveData.observe(this){started->
            logMessage("startPluginState", "打开成功！！ $started", tagKey = tag)
            if (started){
                finish()
            }else{
                mStatusLayoutManager?.showSuccessLayout()
                binding.label.text = "加载失败:>>x002"
            }
        }
    }

    override fun initView() {
        binding = dataBinding as LayoutDownloadPluginBinding
        binding.setLifecycleOwner(this)
        // The retry callback shows loading and calls getData again, so a failed download is
        // retried with the same partKey.
        mStatusLayoutManager = getStatusLayoutManager(
            binding.layoutContent,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                getData()
            }
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        partKey = savedInstanceState.getString("partKey")
        url = savedInstanceState.getString("url")
        logMessage("onRestoreInstanceState", tagKey = tag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys that onRestoreInstanceState reads back.
        outState.putString("partKey",partKey)
        outState.putString("url",url)
        logMessage("onSaveInstanceState", tagKey = tag)
    }
}
