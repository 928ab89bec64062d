/*
 * Shows App items as install cards, each following one package's download and install state. Each
 * InstallViewHolder owns an observer registered with the shared download manager, a Handler that
 * steps a simulated install progress, and a click listener. Unbinding removes the observer and the
 * Handler, and binding recreates them if missing. A bind either applies a "name_true" or
 * "name_false" payload or rebuilds a DownloadInfo from the App. Manager events pass through
 * onDownStateChanged, filtered by package, into updateProgressView. Clicks either launch an
 * installed app or advance the download through executeDownloadAction.
 */
package com.lorvirel.appstore.widget.presenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Observer
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AppItemBinding12
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.hasEnoughStorage
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.newUI.RecommendUninstallActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R

/**
 * pointChannel is copied onto every DownloadInfo built during a full bind.
 */
class InstallationPresenter(private val pointChannel: String? = null, private val sourceTag: String? = null) : BindingPresenter(R.layout.item_installation) {

    /**
     * This is set on each onCreateViewHolder and shared by every holder. Until the first holder
     * exists it is null, and every ?. call on it does nothing.
     */
    private var downloadManager: IDownloadManager? = null
    private var installedPackages: java.util.ArrayList<String>? = null

    init {
        // The installed list is read only here, so an app installed after this presenter was
        // created still counts as not installed.
        installedPackages = InstallManager.getInstance().getInstalledPackages()
    }

    /**
     * Makes the base presenter produce InstallViewHolder, which the casts in the other methods
     * depend on.
     */
    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        return InstallViewHolder(dataBinding)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)

        val holder = viewHolder as InstallViewHolder
        // Pending progress ticks are dropped, and the observer is removed so the manager stops
        // calling into a recycled holder. Both fields are then nulled, and the next bind builds
        // them again.
        holder.handler?.removeCallbacksAndMessages(null)
        holder.handler = null
        downloadManager?.removeObserver(holder.observer)
        holder.observer = null
        holder.downloadInfo = null
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent) as InstallViewHolder
        val binding = viewHolder.binding as AppItemBinding12
        downloadManager = AppDownloadHelper.getInstance().internalManager
        // The observer closes over this holder and its binding; addDownStateObserver registers it
        // with the manager.
        viewHolder.observer = Observer { t -> onDownStateChanged(viewHolder, binding, t) }
        downloadManager?.addDownStateObserver(viewHolder.observer!!)

        // The callback returns false, so the Handler's own handleMessage also runs after it.
        viewHolder.handler = Handler { msg -> onProgressMessage(binding, msg) }
        viewHolder.view.setOnClickListener { view -> onItemClick(viewHolder, binding, view) }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: List<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as InstallViewHolder
        val viewBinding = holder.binding as AppItemBinding12
        // After an unbind, the handler and observer are null, so a rebind recreates and
        // re-registers them.
        if (holder.handler == null) {
            holder.handler = Handler { msg -> onProgressMessage(viewBinding, msg) }
        }
        if (holder.observer == null) {
            holder.observer = Observer { t -> onDownStateChanged(holder, viewBinding, t) }
            downloadManager?.addDownStateObserver(holder.observer!!)
        }

        // Only the first payload is read, and it is split on "_", with the second part compared to
        // "true". For example, "pkg_true" fills the bar to 100, shows the action button and stops
        // ticks; "pkg_false" only hides the button.
        if (payloads != null && payloads.isNotEmpty()) {
            val infoSplit = payloads[0].toString().split("_")
            if (infoSplit[1] == "true") {
                viewBinding.progressBar.progress = 100
                viewBinding.actionButton.visibility = View.VISIBLE
                holder.handler?.removeCallbacksAndMessages(null)
            } else {
                viewBinding.actionButton.visibility = View.GONE
            }
        } else {
            val app = item as App
            holder.bindItem(app)
            // A fresh DownloadInfo is built from the App, and the manager's refreshed copy
            // replaces it when one is returned. If refreshDownloadInfo gives null, the fresh one
            // is kept.
            val downInfo = DownloadInfo(app)
            downInfo.pointChannel = pointChannel
            downInfo.pointType = 32
            var info = downInfo
            downloadManager?.let {
                val updatedInfo = it.refreshDownloadInfo(downInfo)
                if (updatedInfo != null) {
                    info = updatedInfo
                }
            }

            holder.downloadInfo = info

            // An installed package shows the action button and skips progress drawing entirely.
            if (installedPackages?.contains(info.apkpkgname) == true) { //已安装
                viewBinding.actionButton.visibility = View.VISIBLE
            } else {
                viewBinding.actionButton.visibility = View.GONE
                updateProgressView(viewBinding, holder.handler, info)
            }
        }
    }

    /**
     * Maps the current state to the next action. New or destroyed tasks start only with network
     * and enough storage; short storage opens RecommendUninstallActivity with the task in
     * "downTaskInfo". Errors retry as new without a storage check. A waiting task is cancelled, a
     * running one is paused by the user, and a paused one restarts when the network is up. Other
     * states, such as installing, do nothing.
     */
    private fun executeDownloadAction(context: Context, downInfo: DownloadInfo, downloadManager: IDownloadManager?, unSilently: Boolean) {
        when (downInfo.state) {
            IDownloadManager.MODEL_NEW, IDownloadManager.MODEL_DESTROY -> {
                if (NetworkUtils.isNetworkAvailable(context.applicationContext())) {
                    if (downInfo.hasEnoughStorage()) {
                        downloadManager?.execute(IDownloadManager.MODEL_NEW, downInfo, unSilently, true)
                    } else {
                        val intent = Intent(context, RecommendUninstallActivity::class.java)
                        intent.putExtra("downTaskInfo", downInfo)
                        context.startActivity(intent)
                    }
                } else {
                    context.getString(R.string.net_error).toast()
                }
            }
            IDownloadManager.MODEL_ERROR, IDownloadManager.MODEL_INSTALL_ERROR -> {
                if (NetworkUtils.isNetworkAvailable(context.applicationContext())) {
                    downloadManager?.execute(IDownloadManager.MODEL_NEW, downInfo, unSilently)
                } else {
                    context.getString(R.string.net_error).toast()
                }
            }
            IDownloadManager.MODEL_WAIT_DOWN -> {
                downloadManager?.execute(IDownloadManager.MODEL_DESTROY, downInfo, true)
            }
            IDownloadManager.MODEL_RESUME, IDownloadManager.MODEL_DOWNLOADING -> {
                downloadManager?.execute(IDownloadManager.MODEL_PAUSE_USER, downInfo, true)
            }
            IDownloadManager.MODEL_PAUSE, IDownloadManager.MODEL_PAUSE_USER -> {
                if (NetworkUtils.isNetworkAvailable(context.applicationContext())) {
                    downloadManager?.execute(IDownloadManager.MODEL_NEW, downInfo, unSilently)
                } else {
                    context.getString(R.string.net_error).toast()
                }
            }
        }
    }

    private fun updateProgressView(viewBinding: AppItemBinding12, handler: Handler?, info: DownloadInfo) {
        val progressBar: ProgressBar = viewBinding.progressBar
        val nameText: TextView = viewBinding.nameText
        // New, destroyed and install-success states hide both the bar and the name text.
        if (info.state == IDownloadManager.MODEL_NEW || info.state == IDownloadManager.MODEL_DESTROY || info.state == IDownloadManager.MODEL_INSTALL_SUCCESS) {
            progressBar.progress = 0
            progressBar.visibility = View.GONE
            nameText.visibility = View.GONE
        } else {
            // The bar is shown before the state switch, so an unlisted state returns with the bar
            // visible and its progress unchanged.
            progressBar.visibility = View.VISIBLE
            when (info.state) {
                IDownloadManager.MODEL_DOWNLOADING -> {
                    nameText.visibility = View.GONE
                    // Download progress is scaled into 0 to 70, leaving 70 to 100 for installing.
                    // For example, a progress of 50 displays as 35.
                    progressBar.progress = (info.progress * 0.7f).toInt()
                }
                IDownloadManager.MODEL_WAIT_DOWN -> {
                    progressBar.progress = 0
                    progressBar.visibility = View.VISIBLE
                    nameText.visibility = View.GONE
                }
                IDownloadManager.MODEL_PAUSE_USER -> {
                    nameText.text = getString(R.string.paused)
                    nameText.setTextColor(Color.WHITE)
                    nameText.visibility = View.VISIBLE
                    progressBar.progress = (info.progress * 0.7f).toInt()
                }
                IDownloadManager.MODEL_WAIT_INSTALL -> progressBar.progress = 70
                IDownloadManager.MODEL_INSTALLING -> {
                    progressBar.progress = 70
                    // Removing first keeps repeated INSTALLING updates from starting parallel tick
                    // chains; one tick follows one second later.
                    handler?.removeMessages(1000)
                    handler?.sendEmptyMessageDelayed(1000, 1000)
                }
                IDownloadManager.MODEL_ERROR -> {
                    progressBar.progress = 0
                    progressBar.visibility = View.GONE
                    nameText.text = getString(R.string.install_error)
                    nameText.setTextColor(Color.RED)
                    nameText.visibility = View.VISIBLE
                    // Errors stop any install ticks so the bar does not keep climbing.
                    handler?.removeCallbacksAndMessages(null)
                }
                IDownloadManager.MODEL_INSTALL_ERROR -> {
                    progressBar.progress = 0
                    progressBar.visibility = View.GONE
                    nameText.text = getString(R.string.install_error)
                    nameText.setTextColor(Color.RED)
                    nameText.visibility = View.VISIBLE
                    handler?.removeCallbacksAndMessages(null)
                }
                else -> return
            }
        }
    }

    /**
     * Every holder's observer sees every state change, so events for other packages are ignored.
     * An unbound holder, whose item is null, returns at once.
     */
    private fun onDownStateChanged(holder: InstallViewHolder, viewBinding: AppItemBinding12, state: DownState) {
        val app = holder.item as App? ?: return

        state.downApp.let { info ->
            if (app.apkpkgname != info.apkpkgname) {
                return
            }

            updateProgressView(viewBinding, holder.handler, info)
        }
    }

    /**
     * Each tick adds 1 and schedules the next while the value is under 99. Starting from 70, that
     * is 29 ticks, about 29 seconds. Only the "_true" payload takes it to 100.
     */
    private fun onProgressMessage(viewBinding: AppItemBinding12, msg: Message): Boolean {
        if (msg.what == 1000) {
            if (viewBinding.progressBar.progress < 99) {
                viewBinding.progressBar.progress++
                msg.target.sendEmptyMessageDelayed(1000, 1000)
            }
        }
        return false
    }

    private fun onItemClick(holder: InstallViewHolder, viewBinding: AppItemBinding12, view: View) {
        // An item that is not bound, with a null item, ignores the click.
        val app = holder.item as App? ?: return

        if (installedPackages?.contains(app.apkpkgname) == true){
            PackageUtil.runApp(view.context, app.apkpkgname)
        } else {
            // holder.downloadInfo may be stale, so the latest info is fetched from the manager
            // before acting. The card is redrawn at once, and later changes arrive through the
            // observer.
            val downloadInfo = holder.downloadInfo ?: return
            view.context?.let {
                var info = downloadInfo
                downloadManager?.let { manager ->
                    val result = manager.refreshDownloadInfo(downloadInfo)
                    if (result != null) {
                        info = result
                    }
                }

                executeDownloadAction(it, info, downloadManager, false)
                updateProgressView(viewBinding, holder.handler, info)
            }
        }
    }

    /**
     * An inner class, so each holder references its presenter. Its three fields are per holder and
     * are nulled on unbind.
     */
    inner class InstallViewHolder(binding: ViewDataBinding) : DataBindingViewHolder(binding) {
        var observer: Observer<DownState>? = null
        var downloadInfo: DownloadInfo? = null
        var handler: Handler? = null
    }
}
