/*
 * Shows the user's cloud-space apps in a TV grid and lets them launch or uninstall those apps.
 * initView sets up the binding, loading layout, scroll tracking and a forever install-event
 * observer, and initData then ties LiveData from CloudAppViewModel to the screen: the app list
 * feeds a DataBindingAdapter, whose rows are drawn by bind, and an optional plate view from the
 * slot manager is added as its footer. A menu key press on a row opens a popup whose delete entry
 * leads to the uninstall dialog, and the resulting Uninstall event removes the row in place.
 * dialogPackageName, dialog and popupWindow are shared state between these steps, and onDestroy
 * removes the forever observer.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.adapter.ItemClickListener
import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.adapter.DataBindingAdapter
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.CloudAppManagerBinding
import com.lorvirel.appstore.databinding.RoundTextBinding
import com.lorvirel.appstore.databinding.PackageItemBinding
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.login.isLogin
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.slotcache.SlotManager
import com.lorvirel.appstore.slotcache.requireActivitySlotManager
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.context
import com.lorvirel.appstore.utils.ext.runCloudApp
import com.lorvirel.appstore.utils.install.Installer
import com.lorvirel.appstore.viewmodel.CloudAppViewModel
import com.lorvirel.appstore.widget.CloudManagerPopup
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import com.owen.tvrecyclerview.widget.TvRecyclerView
import androidx.core.view.ViewCompat
import org.json.JSONObject
import tv.huan.cloud.entity.HPackageInfo

/**
 * 云空间应用管理页
 */
class CloudAppManagerActivity : BasePagingFragment<HPackageInfo, CloudAppViewModel>(),
    BaseOnItemViewClickedListener<Any>,
    ItemClickListener<HPackageInfo>,
    BindableItem<HPackageInfo> {

    private lateinit var binding: CloudAppManagerBinding

    /**
     * Returns the grid that the paging base class drives; binding must already be set in initView
     * before this is called.
     */
    override fun getRecyclerView(): TvRecyclerView {
        return binding.containerList
    }

    /**
     * Any click on a row launches the cloud app by its package and app name, with no check of
     * whether it is installed locally.
     */
    override fun itemClick(holder: DataBindingViewHolder, data: HPackageInfo, position: Int) {
        runCloudApp(data.packageName, data.appName)
    }

    /**
     * Draws one app row: a banner replaces the plain icon when bannerIcon is present, and the
     * badge shows only when containsLocalPackage returns false for the package.
     */
    override fun bind(binding: ViewDataBinding, info: HPackageInfo, position: Int) {
        binding as PackageItemBinding
        if (info.bannerIcon.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.iconImage, info.apkIcon)
            binding.iconImage.visibility = View.VISIBLE
        } else {
            ImageLoader.loadImage(binding.bannerImage, info.bannerIcon)
            binding.iconImage.visibility = View.GONE
        }
        if (mViewModel.containsLocalPackage(info.packageName)) {
            binding.badgeImage.visibility = View.GONE
        } else {
            binding.badgeImage.visibility = View.VISIBLE
        }

        // Listeners are set again on each bind so that the menu handler captures this row's
        // current info and not that of an earlier, recycled item.
        binding.infoLayout.setOnFocusChangeListener { v, hasFocus ->
            onItemFocusChanged(binding, this, v, hasFocus)
        }

        binding.infoLayout.setOnKeyListener { _, keyCode, event ->
            onItemKeyMenu(this, binding, info, keyCode, event)
        }
    }

    /**
     * Package whose uninstall is pending from the dialog; UninstallAction sets it, the Uninstall
     * event observer clears it, and showUninstallDialog uses it to refuse a second dialog for the
     * same package.
     */
    private var dialogPackageName: String? = null
    /**
     * Reuses the adapter already on the grid, or builds one over mViewModel.appList with this
     * activity as both binder and click listener and installs it, so every caller shares a single
     * adapter.
     */
    private fun getOrCreateAdapter(): DataBindingAdapter<HPackageInfo>? {
        var adapter = binding.containerList.adapter
        if (adapter != null) {
            return adapter as DataBindingAdapter<HPackageInfo>?
        } else {
            adapter = DataBindingAdapter(
                mViewModel.appList,
                R.layout.item_cloud_app
            )
                .also {
                    it.setBinder(this)
                    it.setClickListener(this)
                }
        }
        binding.containerList.adapter = adapter
        return adapter
    }

    /**
     * Binding of the plate view placed below the list as the adapter footer; released in
     * onDestroy.
     */
    private var plateBinding: RoundTextBinding? = null

    /**
     * Links the view-model streams to the screen: loading state decides between the plate footer
     * and the "no apps" text, countText drives the count label, and localList refreshes rows whose
     * package is installed.
     */
    override fun initData() {
        // The isLoading value is not read; every emission hides the loading layout and lays out
        // the screen again from the current plates and app list.
        mViewModel.loadingState.observe(
            this, { isLoading ->
                mStatusLayoutManager?.showSuccessLayout()
                if (SlotManager.getInstance().isSlotReady()) {
                    val plates = mViewModel.plates.value
                    if (!plates.isNullOrEmpty()) {
                        if (mViewModel.appList.value.isNullOrEmpty()) {
                            updateEmptyState()
                        }
                        // Only the first plate is used, and each emission inflates a new plate
                        // binding that replaces the previous footer.
                        val plate = plates[0]
                        plateBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(this),
                            R.layout.item_cloudapp_plate_js,
                            binding.containerList,
                            false
                        ) as RoundTextBinding

                        if (plate.plateName.isNullOrEmpty()) {
                            plateBinding?.text?.visibility = View.GONE
                        } else {
                            plateBinding?.text?.visibility = View.VISIBLE
                            plateBinding?.text?.text = plate.plateName
                        }
                        val layoutParams = plateBinding!!.root.layoutParams
                        // The size is set only when the inflated height is 0, so a layout that
                        // gives its own height keeps it; e.g. a 1920 px wide screen with a padding
                        // of 40 gives a width of 1920 - 80 = 1840 px.
                        if (layoutParams.height == 0) {
                            layoutParams.height = ScreenUtils.dpToPx(this, plate.jsViewHeight)
                            layoutParams.width = (ScreenUtils.getScreenWidth(this) - (ImageLoader.getPadding()) * 2).toInt()
                            plateBinding!!.root.layoutParams = layoutParams
                        }
                        plateBinding!!.root.run {
                            if (shimmerView == null) {
                                // The focus view is added in a post so that it is inserted after
                                // the current layout pass, sized to the width and height set
                                // above.
                                post {
                                    val focusView = LayoutInflater.from(this.context)
                                        .inflate(R.layout.layout_focus_view, null)
                                    addView(focusView, layoutParams.width, layoutParams.height)
                                }
                            }
                        }
                        // When the plate names a script view, the slot manager builds it with the
                        // plate serialized to JSON under "data" and it goes in at index 0, behind
                        // the focus view; the root is then made unfocusable.
                        plate.jsParam?.name?.also { jsName ->
                            plateBinding!!.root.run {
                                this@CloudAppManagerActivity.requireActivitySlotManager { slotManager ->
                                    val view = slotManager.obtainView(context, jsName, true, JSONObject().apply {
                                        putOpt("data", GsonUtils.toJson(plate))
                                    })
                                    addView(view, 0)
                                    this.isFocusable = false
                                }
                            }
                        }
                        // Once the footer is set, all rows are rebound, so badges and listeners
                        // match the current data, and focus moves to the grid.
                        getOrCreateAdapter()?.also { adapter ->
                            adapter.setFooterBinding(plateBinding!!)
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                            binding.containerList.requestFocus()
                        }
                    } else {
                        // 如果无插位且云空间应用列表为空，直接显示无应用提示
                        if (mViewModel.appList.value.isNullOrEmpty()) {
                            binding.layoutDesc.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // 如果无插位且云空间应用列表为空，直接显示无应用提示
                    if (mViewModel.appList.value.isNullOrEmpty()) {
                        binding.layoutDesc.visibility = View.VISIBLE
                    }
                }
            }
        )

        mViewModel.countText.observe(
            this, { tips ->
                // 显示应用数
                if (!tips.isNullOrEmpty()) {
                    binding.selectedTv.text = tips
                    binding.layoutActionBtn.visibility = View.VISIBLE
                } else {
                    binding.selectedTv.text = ""
                    binding.layoutActionBtn.visibility = View.GONE
                }
            }
        )

        // Each time the installed-package list changes, every cloud row whose package is now local
        // is rebound so its badge hides, but only while the grid is not scrolling.
        mViewModel.localList.observe(
            this,
            { list ->
                if (!list.isNullOrEmpty()) {
                    val appList = mViewModel.appList.value
                    if (!appList.isNullOrEmpty()) {
                        // 刷新本地已安装应用对应的item
                        for (i in 0 until appList.size) {
                            val info = appList[i]
                            // Checking scrolled == false skips the rebinding during a scroll;
                            // notifications are posted so they run outside the current observer
                            // callback.
                            if (mViewModel.containsLocalPackage(info.packageName) && scrolled == false) {
                                getOrCreateAdapter()?.also { adapter ->
                                    binding.containerList.post { adapter.notifyItemRangeChanged(i, 1) }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Built once and registered with observeForever, so it runs regardless of lifecycle until
     * onDestroy removes it.
     */
    private var installObserver: Observer<InstallEvent>? = null
    private fun registerInstallObserver() {
        if (installObserver == null) {
            installObserver = Observer<InstallEvent> {
                when (it) {
                    is InstallEvent.Install -> {
                    }
                    is InstallEvent.Uninstall -> {
                        try {
                            // Closes the dialog when it belongs to the package that has just been
                            // uninstalled, whatever the result code.
                            if (!dialogPackageName.isNullOrEmpty() &&
                                dialogPackageName == it.packageName
                            ) {
                                dialog?.dismiss()
                                dialog = null
                            }
                            val appList = mViewModel.appList.value
                            if (appList != null) {
                                // The list held by appList is edited in place and no new value is
                                // posted, so the adapter is told of the removal by
                                // notifyItemRemoved.
                                appList as ArrayList<HPackageInfo>
                                for (i in appList.indices) {
                                    if (appList[i].packageName == it.packageName) {
                                        // The row is dropped only when uninstallCode is 2; for
                                        // other codes the dialog state below is still cleared.
                                        if (it.uninstallCode == 2) {
                                            appList.removeAt(i)
                                            if (appList.isNotEmpty()) {
                                                // Picks the row to select after removal: with 5
                                                // items, removing index 4 leaves 4 items, so i
                                                // equals the size and index 3 is selected, while
                                                // removing index 1 keeps selection on index 1.
                                                val position = if (i < appList.size) {
                                                    i
                                                } else if (appList.size > 0) {
                                                    i - 1
                                                } else {
                                                    0
                                                }
                                                // The count label is rebuilt here from the new list
                                                // size instead of waiting for countText.
                                                binding.selectedTv.text = "共${appList.size}项"
                                                binding.layoutActionBtn.visibility = View.VISIBLE
                                                binding.containerList.setSelection(position, true)
                                            }
                                            getOrCreateAdapter()?.also { adapter ->
                                                binding.containerList.post { adapter.notifyItemRemoved(i) }
                                            }
                                            if (appList.isEmpty()) {
                                                binding.selectedTv.text = ""
                                                binding.layoutActionBtn.visibility = View.GONE
                                                updateEmptyState()
                                                // Once the last row is gone, the empty-state header
                                                // is added and the grid scrolls back to the top
                                                // after 50 ms, so the header is on screen.
                                                binding.containerList.postDelayed(
                                                    {
                                                        binding.containerList.scrollToPosition(0)
                                                    },
                                                    50
                                                )
                                            }
                                        }
                                        dialog?.dismiss()
                                        dialog = null
                                        dialogPackageName = null
                                        // Package names are treated as unique, so the loop ends at
                                        // the first match and never reads indices shifted by
                                        // removeAt.
                                        break
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // A call made while already registered passes the same observer instance again.
        EventBusHolder.get().channel(InstallEvent::class.java).observeForever(installObserver!!)
    }

    /**
     * 禁用item动画
     */
    private fun disableItemAnimations() {
        // Zero durations make the adds, changes, removals and moves from the notify calls in this
        // class take effect at once, with no animation.
        binding.containerList.itemAnimator?.addDuration = 0
        binding.containerList.itemAnimator?.changeDuration = 0
        binding.containerList.itemAnimator?.removeDuration = 0
        binding.containerList.itemAnimator?.moveDuration = 0
    }

    override fun initView() {
        // Everything else in the class reads binding, so this assignment must come first.
        binding = dataBinding as CloudAppManagerBinding

        binding.containerList.post {
            disableItemAnimations()
        }

        // Exposes the view model and this activity to the layout's data-binding expressions, and
        // setting lifecycleOwner lets those expressions follow LiveData.
        binding.setCloudAppViewModel(mViewModel)
        binding.setManagerActivity(this)
        binding.setSelectionActivity(this)
        binding.lifecycleOwner = this
        // The loading layout stays up until the first loadingState emission in initData calls
        // showSuccessLayout.
        mStatusLayoutManager = getStatusLayoutManager(binding.containerList)
        mStatusLayoutManager?.showLoadingLayout()

        binding.containerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // scrolled stays true from the first vertical movement until the list comes to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolled = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical motion counts as scrolling, so a purely horizontal scroll does not
                // pause the localList refresh.
                if (dy != 0) {
                    scrolled = true
                }
            }
        })

        registerInstallObserver()
    }

    private var popupWindow: CloudManagerPopup? = null

    private var dialog: UninstallAppDialog? = null

    /**
     * Returns null because the grid is filled by the DataBindingAdapter, not by a leanback row
     * adapter.
     */
    override fun createRowAdapter(): ArrayObjectAdapter? {
        return null
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_app
    }

    override fun getViewModel(): Class<CloudAppViewModel> {
        return CloudAppViewModel::class.java
    }

    /**
     * Passes the payload form of bind to the BindableItem interface's default; the
     * super<BindableItem> qualifier picks that interface among the supertypes.
     */
    override fun bind(binding: ViewDataBinding, info: HPackageInfo, position: Int, payloads: MutableList<Any>) {
        super<BindableItem>.bind(binding, info, position, payloads)
    }

    /**
     * Update empty state.
     */
    fun updateEmptyState() {
        val appList = mViewModel.appList.value
        if (appList.isNullOrEmpty()) {
            binding.layoutDesc.visibility = View.GONE
            val emptyBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                R.layout.layout_cloudapp_empty,
                binding.containerList,
                false
            )
            // Posted so the header is added and announced to the adapter outside the current
            // layout pass or observer callback.
            binding.containerList.post {
                val adapter = getOrCreateAdapter()
                if (adapter != null) {
                    adapter.addHeader(emptyBinding)
                    adapter.notifyItemInserted(0)
                }
            }
        }
    }

    /**
     * Nullable, but the code only ever assigns true or false; true while the grid is moving
     * vertically.
     */
    private var scrolled: Boolean? = false

    companion object {
        /**
         * Scales a focused row up to 115% and back to 100% over 50 ms and switches the name
         * between white and half-transparent white.
         */
        private fun onItemFocusChanged(
            binding: ViewDataBinding,
            activity: CloudAppManagerActivity,
            view: View,
            hasFocus: Boolean
        ) {
            binding as PackageItemBinding

            if (hasFocus) {
                ViewCompat.animate(view).apply {
                    scaleX(1.15f)
                    scaleY(1.15f)
                    setDuration(50).start()
                }
                binding.nameText.setTextColor(activity.resources.getColor(com.lorvirel.widget.R.color.white))
            } else {
                ViewCompat.animate(view).apply {
                    scaleX(1.0f)
                    scaleY(1.0f)
                    setDuration(50).start()
                }
                binding.nameText.setTextColor(activity.resources.getColor(R.color.white_50))
            }
            binding.itemLayout.shimmerView.accessibilityFocus(hasFocus)
        }

        private fun onItemKeyMenu(
            activity: CloudAppManagerActivity,
            binding: ViewDataBinding,
            info: HPackageInfo,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Reacts only to the key-down of MENU and returns true to consume it; every other key
            // or action returns false so normal D-pad handling goes on.
            return if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    // Any earlier popup is closed before the new one is built, so at most one is
                    // open at a time through popupWindow.
                    activity.popupWindow?.dismiss()
                    activity.popupWindow = CloudManagerPopup(
                        activity,
                        object : CloudManagerPopup.CloudMenuListener {
                            override fun onDelete() {
                                activity.showUninstallDialog(info)
                            }
                        }
                    )
                    binding as PackageItemBinding

                    // The popup is shown after 200 ms on the row's view, and its placement uses
                    // the row's size and on-screen position.
                    binding.infoLayout.postDelayed(
                        {
                            showItemPopup(activity, info, binding)
                        },
                        200
                    )
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * 展示item的Popup
         */
        private fun showItemPopup(
            activity: CloudAppManagerActivity,
            data: HPackageInfo,
            currentDataBinding: ViewDataBinding
        ) {
            val dataList = activity.mViewModel.appList.value
            // indexOf compares by equals, so the position found is that of the first equal entry
            // in the current list.
            val index = dataList?.indexOf(data)
            currentDataBinding as PackageItemBinding
            val location = DeviceUtil.getLocationOnScreen(currentDataBinding.infoLayout)
            if (location.isNotEmpty()) {
                val width = currentDataBinding.itemLayout.width
                val height = currentDataBinding.itemLayout.height
                val dp25 = activity.resources.getDimension(com.lorvirel.widget.R.dimen.dp_25).toInt()
                index?.also {
                    // Every fifth item (indices 4, 9, 14, ...) gets the popup to its left, at an x
                    // offset of -(width + dp25 + 8); all others get it to the right, at width +
                    // dp25 + 15, and both are raised by height + 5.
                    if ((it + 1) % 5 == 0) {
                        activity.popupWindow?.showAsDropDown(
                            currentDataBinding.itemLayout,
                            -width - dp25 - 8,
                            -height - 5
                        )
                    } else {
                        activity.popupWindow?.showAsDropDown(
                            currentDataBinding.itemLayout,
                            width + dp25 + 15,
                            -height - 5
                        )
                    }
                }
            }
        }
    }

    /**
     * The login check runs before super.onCreate; a restored instance uses the login flag it
     * saved, not a fresh isLogin check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // 判断是否已登录
            if (!savedInstanceState.getBoolean("ISLOGIN", false)) {
                login()
            }
        } else {
            if (!isLogin(this)) {
                login()
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Closes the screen when the user comes back to it while logged out.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin(this)) {
            finish()
        }
    }

    /**
     * Loads cloud data only when logged in and nothing is loaded yet; a list that is already
     * loaded is kept and only its local install state is refreshed through updateLocal.
     */
    override fun onResume() {
        super.onResume()

        if (isLogin(this)) {
            if (mViewModel.appList.value.isNullOrEmpty()) {
                mViewModel.getCloudData()
            }
        }

        val appList = mViewModel.appList.value
        if (!appList.isNullOrEmpty()) {
            mViewModel.updateLocal()
        }
    }

    /**
     * The install observer is removed here because observeForever does not stop with the lifecycle
     * and would otherwise keep this instance alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        plateBinding = null
        if (installObserver != null) {
            EventBusHolder.get().channel(InstallEvent::class.java)
                .removeObserver(installObserver!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("ISLOGIN", isLogin(this))
        super.onSaveInstanceState(outState)
    }

    /**
     * Starts the uninstall: offline it closes the dialog at once, online it records the package so
     * the Uninstall event observer can close the dialog when the event for that package arrives.
     */
    private class UninstallAction(
        private val dialog: UninstallAppDialog,
        private val activity: CloudAppManagerActivity,
        private val info: HPackageInfo
    ) : () -> Unit {
        override fun invoke() {
            if (!NetworkUtils.isConnected(applicationContext())) {
                dialog.dismiss()
            } else {
                activity.dialogPackageName = info.packageName
            }
            // unInstall is called whether or not the network is connected.
            Installer.instance.unInstall(info.packageName, true, true)
        }
    }

    /**
     * Shows the uninstall dialog for one app, unless a dialog for that same package is already
     * pending.
     */
    private fun showUninstallDialog(info: HPackageInfo) {
        if (dialogPackageName != null && info.packageName == dialogPackageName) {
            return
        }
        dialog?.dismiss()
        dialog = null
        val tag = UninstallAppDialog::class.java.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Reuses a dialog already added under this tag, removing it in the same transaction so
        // show can add it again, or else builds one through its declared no-argument constructor.
        val dialogFragment = if (fragment == null || !fragment.isAdded) {
            UninstallAppDialog::class.java.getDeclaredConstructor().apply {
                isAccessible = true
            }.newInstance() as BaseBindingDialogFragment
        } else {
            val instance = fragment as UninstallAppDialog
            transaction.remove(fragment)
            instance
        }
        // The dialog is put on the back stack, so pressing back pops the transaction and closes
        // it.
        transaction.addToBackStack(null)
        val uninstallDialog = dialogFragment as UninstallAppDialog
        uninstallDialog.setPackageInfo(info)
        uninstallDialog.setOnConfirm(NoOpAction)
        uninstallDialog.setOnCancel(UninstallAction(uninstallDialog, this, info))
        compatShowDialog(false) {
            dialogFragment.show(transaction, tag)
        }
        // Kept so that the Uninstall event observer and the next call here can close it.
        dialog = uninstallDialog
    }

    /**
     * Empty callback given to setOnConfirm, so that choice closes nothing here and starts no
     * uninstall from this class.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no op.
        }
    }
}
