/*
 * Shows community asset rows that pair a video player list with an app that can be downloaded or
 * launched from the same row. createViewHolder wires focus, row click and the progress button once
 * per holder. bindViewHolder stores the item on the holder and builds a DownloadInfo from it,
 * which is then reconciled with the download manager and the installed package. When a row
 * attaches, its player list joins the PageListPlayDetector and a download-state observer is
 * registered. Detaching or unbinding removes that observer, so progress updates only reach
 * attached rows. The holder carries the item, download info, manager and observer that these
 * callbacks share.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.ListItemBinding
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.video.CommunityAssetModel
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.checkAppPaid
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.ext.notify
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class CommunityAppPresenter : BindingPresenter {
    /**
     * When this is null, onViewAttachedToWindow skips both player targeting and observer
     * registration.
     */
    private var pageListDetector: PageListPlayDetector? = null
    val listener: ItemClickListener?

    constructor(
        @LayoutRes layoutId: Int,
        detector: PageListPlayDetector?,
        listener: ItemClickListener?
    ) : super(layoutId) {
        pageListDetector = detector
        this.listener = listener
    }

    override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder {
        val itemBinding = binding as ListItemBinding
        // The title and count are visible only while the frame has focus.
        itemBinding.layoutFrame.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                itemBinding.textTitle.visibility =
                    View.VISIBLE
                itemBinding.textCount.visibility =
                    View.VISIBLE
            } else {
                itemBinding.textTitle.visibility =
                    View.GONE
                itemBinding.textCount.visibility =
                    View.GONE
            }
        }

        var viewHolder = CommunityAppViewHolder(binding)
        // Each holder keeps the helper's internal manager, so the click, bind and attach paths all
        // use the same instance.
        viewHolder.downloadManager = AppDownloadHelper.getInstance().internalManager
        itemBinding.layoutFrame.setClickWithTrigger {
            // This relies on bindViewHolder having set item before the first click, and the
            // listener receives both the holder and that item.
            listener?.onItemClick(viewHolder, viewHolder.item!!)
        }

        itemBinding.buttonProgress.setClickWithTrigger {
            // A holder whose item is not set yet ignores the click.
            val model = viewHolder.item as CommunityAssetModel? ?: return@setClickWithTrigger
            // Launch the app directly when this version is already installed
            if (PackageUtil.isAppInstalled(pkgName = model.bindAppPkg, verCode = Integer.parseInt(model.versionCode ?: "0"))){
                PackageUtil.runApp(
                    it.context,
                    model.bindAppPkg,
                    model.isDefaultApp,
                    model.esAction
                )
                return@setClickWithTrigger
            }
            // Downloading needs the DownloadInfo built in bindViewHolder. The download starts only
            // inside the callback given to checkAppPaid, and nothing happens when no top activity
            // is found.
            val downInfo = viewHolder.downloadInfo ?: return@setClickWithTrigger
            viewHolder.view.context.getTopActivity()?.checkAppPaid(downInfo) {
                it.context.down(downInfo, viewHolder.downloadManager)
            }
        }

        return viewHolder
    }

    override fun bindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any?>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as CommunityAppViewHolder
        val binding = holder.dataBinding as ListItemBinding
        val assetModel = item as CommunityAssetModel

        // A null or empty appdesc falls back to the short introduction.
        var appdesc =
            if (assetModel.appdesc.isNullOrEmpty()) assetModel.appSimpleIntroduce else assetModel.appdesc
        binding.textDesc.apply {
            maxLines = 3
            setOriginalText(appdesc)
        }
        binding.textTitle.text = assetModel.assetName

        GlideLoader.loadImage(
            assetModel.bgPic,
            binding.imageAvatar,
            R.drawable.bg_community,
            R.drawable.bg_community,
            true
        )
        // assetModel must be non-null here, or the bind throws.
        binding.playerList.bindData(assetModel.assetModel!!)
        // The click handlers and onDownloadStateChanged read this item back later.
        holder.item = item

        // pointTitle copies the app name that buildDownloadInfo set as title. pointType 37 and
        // special are fixed values applied to every download from this presenter.
        val downloadInfo = buildDownloadInfo(assetModel).apply {
            pointTitle = title
            pointType = 37
            special = true
        }

        // If the manager returns a record for this app, that record replaces the fresh one, so
        // download state carries across rebinds. With no manager, or a null result, the fresh info
        // is used.
        val localDownInfo = holder.downloadManager?.refreshDownloadInfo(downloadInfo)?:downloadInfo

        holder.downloadInfo = localDownInfo

        // apkvercode falls back to "0" when versionCode was missing, so such an app is checked
        // against version code 0.
        if (PackageUtil.isAppInstalled(
                binding.root.context, localDownInfo.apkpkgname,
                localDownInfo.apkvercode.toInt()
            )
        ) {
            localDownInfo.state = IDownloadManager.MODEL_INSTALL_SUCCESS
            binding.buttonProgress.notify(localDownInfo, true)
        } else {
            val upgradeViewModel =
                UpgradeListViewModel.getInstance()
            if (upgradeViewModel.isInUpgradeList(localDownInfo)) {
                // downloadtype 100 is set only for apps in the upgrade list, before the button is
                // refreshed.
                localDownInfo.downloadtype = 100
            }
            binding.buttonProgress.notify(localDownInfo, true)
        }
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder?) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder != null && pageListDetector != null) {
            val binding = (viewHolder as CommunityAppViewHolder).dataBinding as ListItemBinding
            pageListDetector?.apply {
                addTarget(binding.playerList)
            }
            // The observer is kept on the holder because removeObserver needs the same instance
            // that was added, and it is rebuilt only after detach or unbind clears it.
            if (viewHolder.observer == null) {
                viewHolder.observer = androidx.lifecycle.Observer {
                    onDownloadStateChanged(viewHolder, it)
                }
            }
            viewHolder.downloadManager?.addDownStateObserver(viewHolder.observer!!)
            // downloadInfo is set in bindViewHolder, so this assumes the row was bound before it
            // attached. The button is refreshed because state changes are not observed while the
            // row is detached.
            binding.buttonProgress.notify(viewHolder.downloadInfo!!, true)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: ViewHolder?) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder == null) {
            return
        }
        val binding = (viewHolder as CommunityAppViewHolder).dataBinding as ListItemBinding
        pageListDetector?.apply {
            removeTarget(binding.playerList)
        }
        // Clearing the field after removal lets the next attach create and register a new
        // observer.
        viewHolder.downloadManager?.removeObserver(viewHolder.observer)
        viewHolder.observer = null

        // Glide rejects loads for a destroyed activity, so clearing is skipped for that context.
        if (!GlideLoader.isActivityDestoryed(binding.root.context)) {
            Glide.with(binding.root.context).clear(binding.playerList)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        val holder = viewHolder as CommunityAppViewHolder
        // The observer is also removed on unbind, so it is cleared even when no detach preceded
        // this call.
        holder.downloadManager?.removeObserver(holder.observer)
        holder.observer = null
    }

    private fun onDownloadStateChanged(holder: ViewHolder, event: DownState) {
        val holder = holder as CommunityAppViewHolder
        val communityModel = holder.item as CommunityAssetModel?
        if (communityModel == null) {
            return
        } else {
            val downInfo = event.downApp
            // Every registered holder receives every download event. Only a holder whose item's
            // uuidStr matches refreshes its button, and it uses the event's info rather than the
            // stored one.
            if (communityModel.uuidStr == downInfo.uuidStr) {
                (holder.dataBinding as ListItemBinding).buttonProgress.notify(
                    event.downApp,
                    true
                )
            }
        }
    }

    /**
     * Copies the asset's app fields into a new DownloadInfo, and bindAppPkg must be non-null. A
     * missing versionCode becomes "0", and a missing versionName, appname or appurl becomes empty.
     */
    fun buildDownloadInfo(data: CommunityAssetModel): DownloadInfo {
        val localDownInfo = DownloadInfo()
        localDownInfo.apkpkgname = data.bindAppPkg!!
        localDownInfo.apkvercode = data.versionCode ?: "0"
        localDownInfo.apkvername = data.versionName ?: ""
        localDownInfo.appName = data.appname ?: ""
        localDownInfo.fileurl = data.appurl ?: ""
        localDownInfo.icon = data.appicon
        localDownInfo.size = data.size
        localDownInfo.md5 = data.appmd5
        localDownInfo.title = data.appname ?: ""
        localDownInfo.unDecode = false
        localDownInfo.virtualPackageName = data.virtualPackageName
        localDownInfo.appType = data.appType
        localDownInfo.esAction = data.esAction
        localDownInfo.appClassification = data.appClassification
        localDownInfo.installPromptEnabled = data.installPromptEnabled
        localDownInfo.paid = data.paid
        localDownInfo.miitRecordNumber = data.miitRecordNumber
        localDownInfo.sarftRecordNumber = data.sarftRecordNumber

        return localDownInfo
    }

    /**
     * Per-row state shared by the click handlers, bind and attach callbacks; it is an inner class,
     * so each holder belongs to this presenter instance.
     */
    inner class CommunityAppViewHolder(binding: ViewDataBinding) : DataBindingViewHolder(binding) {
        var downloadInfo: DownloadInfo? = null
        var downloadManager: IDownloadManager? = null
        var observer: androidx.lifecycle.Observer<DownState>? = null
    }
}
