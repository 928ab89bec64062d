/*
 * Binds download and open buttons for topic list rows and keeps each button in step with the
 * download manager. For each row, bindDownButton builds a DownloadInfo from the activity-scoped
 * CategoryModel2. It compares the installed version code with the offered one and with the upgrade
 * list, then either shows the installed state or registers a DownState observer that repaints the
 * button. A click re-reads the info and passes it to handleDownClick, which opens the app or,
 * after checkAppPaid, starts a download. Download observers are bound to the view lifecycle and
 * removed in onDestroyView, and uninstall events from the event bus redraw the matching rows.
 */
package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.base.PagingFragment
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.TopicModel
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.checkAppPaid
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.notify
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.viewmodel.CategoryModel2
import com.lorvirel.widget.ProgressButton
import com.lanbefen.appstore.R
import kotlin.jvm.internal.Ref

abstract class TopicFragment : PagingFragment<TopicModel, CategoryModel2>(),
    BindableItem<TopicModel> {

    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
    }


    /**
     * Runs on each row bind. The position is stored as the button's tag, so a recycled button can
     * ignore updates meant for the row it showed before.
     */
    protected open fun bindDownButton(
        data: TopicModel,
        progressButton: ProgressButton,
        downView: View,
        position: Int
    ) {
        // A shared mutable holder, so the click handler and the observer below both read and
        // update the latest DownloadInfo for this row.
        val downInfo = Ref.ObjectRef<DownloadInfo>()
        downInfo.element = mViewModel.getDownloadInfo(data)
        downInfo.element!!.pointChannel = mViewModel.pointChannel
        downInfo.element!!.pointTitle = mViewModel.pointTitle
        downInfo.element!!.pointType = 1
        downInfo.element!!.special = true


        // A non-null refreshed copy from the manager replaces the locally built one, so state the
        // manager already tracks shows at once.
        mViewModel.downloadManager?.refreshDownloadInfo(downInfo.element!!)?.let {
            downInfo.element = it
        }
        progressButton.tag = position
        downView.setClickWithTrigger {
            // Reads the info again at click time because the state may have changed since bind. If
            // the manager returns null, the current info is kept.
            downInfo.element = mViewModel.downloadManager?.refreshDownloadInfo(downInfo.element!!) ?: downInfo.element
            handleDownClick(downInfo.element!!)

        }
        val vc = PackageUtil.getVersionCode(requireActivity(), downInfo.element!!.apkpkgname)
        val vccode = downInfo.element!!.apkvercode.toInt()
        val isInUpgradeList = UpgradeListViewModel.getInstance().isInUpgradeList(downInfo.element!!)
        // The app counts as installed when its installed code is at least the offered one, or lies
        // between 0 and the offered one with no pending upgrade. For example, installed 5 and
        // offered 7 with no upgrade listed counts as installed. The same with an upgrade listed
        // takes the download branch. A negative vc never matches.
        if ((vc in 0..vccode && !isInUpgradeList) || vc >= vccode) {
            downInfo.element!!.state = IDownloadManager.MODEL_INSTALL_SUCCESS
            progressButton.notify(downInfo.element!!, isRefreshProgress = true)
        } else {
            if (isInUpgradeList) {
                downInfo.element!!.downloadtype = 100
            }
            // Each bind replaces the observer kept on the button, which filters by uuidStr and the
            // row's tag.
            (progressButton.getTag(R.id.downStateObserverKey) as? Observer<DownState>)?.let {
                mViewModel.downloadManager?.removeObserver(it)
            }
            // Ignores states for other apps, and states that arrive after this button was rebound
            // to a different position.
            val observer = Observer<DownState> { state ->
                if (data.uuidStr == state.downApp.uuidStr) {
                    if (progressButton.tag == position) {
                        downInfo.element = state.downApp
                        progressButton.notify(state.downApp, isRefreshProgress = true)
                    }
                }
            }
            progressButton.setTag(R.id.downStateObserverKey, observer)
            mViewModel.downloadManager?.observe(viewLifecycleOwner, observer)
            progressButton.notify(downInfo.element!!, isRefreshProgress = true)
        }
    }

    /**
     * Repeats the version check from bindDownButton, so the click acts on the install state at
     * click time rather than at bind.
     */
    open fun handleDownClick(downInfo: DownloadInfo) {
        val vc = PackageUtil.getVersionCode(requireActivity(), downInfo.apkpkgname)
        val vccode = downInfo.apkvercode.toInt()
        val isInUpgradeList =
            UpgradeListViewModel.getInstance().isInUpgradeList(downInfo)
        if ((vc in 0..vccode && !isInUpgradeList) || vc >= vccode) {
            PackageUtil.runApp(
                requireActivity(),
                downInfo.apkpkgname,
                downInfo.isDefaultApp(),
                downInfo.esAction
            )  //打开应用
        } else {
            requireActivity().checkAppPaid(downInfo) {
                activity?.let {
                    // A row shown as installed at bind can still reach this point if the check
                    // above now says download. Its leftover installed state is reset to MODEL_NEW
                    // before the info goes to down.
                    if (downInfo.state == IDownloadManager.MODEL_INSTALL_SUCCESS) downInfo.state =
                        IDownloadManager.MODEL_NEW
                    it.down(
                        downInfo,
                        mViewModel.downloadManager
                    )//开始下载
                }
            }
        }
    }


    override fun createRowAdapter(): ArrayObjectAdapter = ArrayObjectAdapter()

    override fun getViewModel(): Class<CategoryModel2> = CategoryModel2::class.java
    override fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity shares one CategoryModel2 and
        // its downloadManager.
        mViewModel = ViewModelProvider(requireActivity()).get(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the download observers tied to this view's lifecycle owner when the view is torn
        // down, including the per-row DownState observers.
        mViewModel.downloadManager?.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInstallEvents()
    }

    open fun observeInstallEvents() {
        EventBusHolder.get().channel(InstallEvent::class.java)
            .observe(viewLifecycleOwner, this::onInstallEvent)
    }

    /**
     * Only Uninstall is handled and other events are ignored. Each row whose package matches is
     * redrawn by index, which relies on row i of the adapter showing app i of specialModel's list.
     */
    private fun onInstallEvent(event: InstallEvent) {
        when (event) {
            is InstallEvent.Uninstall -> {
                mViewModel.specialModel.value?.let {
                    it.app?.let {
                        for (i in 0 until it.size) {
                            if (it[i].apkpkgname == event.packageName)
                                recyclerView?.adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
