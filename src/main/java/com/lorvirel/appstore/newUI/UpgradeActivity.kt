/*
 * Shows the apps that have an upgrade, binds each row to the download manager's live state, and
 * starts single or bulk upgrades. The shared list in UpgradeListViewModel is copied into this
 * activity's view model list. observeData watches that list to set the count text, switch between
 * the empty and success layouts, and pick the first selected row. Download-manager callbacks and
 * uninstall events both go through onDownloadStateChanged, which removes rows and refreshes the
 * count. Tapping a row opens an AppInfoDialog, whose update action runs downRelation. observeData
 * uses mBinding and mStatusLayoutManager, so it relies on initView having set them first.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.AppItemBinding4
import com.lorvirel.appstore.databinding.UpgradeItemBindingBase
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.deepCopy
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel
import com.lorvirel.appstore.utils.upgrade.UpgradeManager2
import com.lorvirel.appstore.viewmodel.UpgradeViewModel
import com.lorvirel.appstore.widget.dialog.AppInfoDialog
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.utils.SpUtils
import com.lorvirel.widget.GenericMotionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Acts as the click listener for the layout binding and as the BindableItem that fills each
 * AppItemBinding4 row from a DownloadInfo.
 */
class UpgradeActivity : BaseActivity<UpgradeViewModel>(), View.OnClickListener, BindableItem<DownloadInfo> {

    private lateinit var mBinding: UpgradeItemBindingBase
    private var pkgName: String? = null

    /**
     * Index found by indexOf for the package named in the intent; it stays null until a non-empty
     * list arrives with that extra present.
     */
    private var selectedPosition: Int? = null
    private var selectedInfo:DownloadInfo? = null

    /**
     * Defaults to "0" and is reset the same way in initView, so the later non-null assertion on it
     * holds.
     */
    private var verCode: String? = "0"
    private var database:AppWhiteRepository? = null
    /**
     * The list observer fires on every emission, so this flag keeps the InstallEvent observer from
     * being added more than once.
     */
    private var installListenerRegistered = false

    override fun bind(dataBinding: ViewDataBinding, data: DownloadInfo, position: Int) {
        val itemBinding = (dataBinding as AppItemBinding4)
        // The row shows the manager's current view of the item; without a manager it falls back to
        // the raw list element.
        val downloadInfo = mViewModel.downloadManager?.refreshDownloadInfo(data) ?: data
        itemBinding.progressTextView.updateStatus(downloadInfo)
        itemBinding.progressTextView.bindDownManager(mViewModel.downloadManager)
        itemBinding.root.setOnClickListener {
            // The original element is passed on, and showUpgradeDialog refreshes it again so the
            // dialog reflects the state at tap time.
            showUpgradeDialog(data,position,it)
        }
    }

    private fun showUpgradeDialog(data: DownloadInfo, position: Int, view: View) {
        // With no manager, the list element itself is marked MODEL_NEW, so downRelation takes its
        // new-install path.
        val downloadInfo = mViewModel.downloadManager?.refreshDownloadInfo(data) ?: data.also { it.state = IDownloadManager.MODEL_NEW }
        val dialogTag = AppInfoDialog::class.java.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(dialogTag)
        val dialog: AppInfoDialog
        // An attached dialog is removed in the same transaction and shown again, so only one
        // instance is on screen.
        if (fragment != null && fragment.isAdded) {
            dialog = fragment as AppInfoDialog
            transaction.remove(fragment)
        } else {
            // Reflection with isAccessible lets a constructor without public access be used.
            val constructor = AppInfoDialog::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            dialog = constructor.newInstance()
        }
        transaction.addToBackStack(null)
        dialog.setTip(downloadInfo.title)
        dialog.setDownloadManager(mViewModel.downloadManager)
        dialog.setDownloadInfo(downloadInfo)
        // Progress shows only past the new, destroyed and installing states. For example, a
        // MODEL_DOWNLOADING task shows it, but MODEL_NEW hides it.
        dialog.setDownVisible(
            !(downloadInfo.state == IDownloadManager.MODEL_NEW
                    || downloadInfo.state == IDownloadManager.MODEL_DESTROY
                    || downloadInfo.state == IDownloadManager.MODEL_INSTALLING)
        )
        dialog.setDownload("更新") {
            downRelation(downloadInfo, it, position)
        }
        dialog.setRunClick("查看详情") {
            router("APPDETAIL?apkpkgname=${downloadInfo.apkpkgname}", 15)
        }
        dialog.setNegativeClick("取消更新") {
            val manager = mViewModel.downloadManager
            // Cancelling only destroys a task in the task list; otherwise the button does nothing.
            if (manager != null && manager.isInTaskList(downloadInfo)) {
                mViewModel.downloadManager?.execute(
                    IDownloadManager.MODEL_DESTROY,
                    downloadInfo,
                    true
                )
            }
        }
        compatShowDialog(false) {
            dialog.show(transaction, dialogTag)
        }
    }

    override fun initData() {
       observeData()
    }

    override fun initView() {
        (getDataBinding() as UpgradeItemBindingBase).apply {
            this@UpgradeActivity.mBinding = this
            setClickListener(this@UpgradeActivity)
            // Wraps upgradeList with the empty image and text; the loading layout stays until
            // observeData's first emission.
            mStatusLayoutManager = getStatusLayoutManager(upgradeList, com.lanbefen.appstore.R.drawable.ic_empty_download, "无可更新的应用", null, null, false, false)
            mStatusLayoutManager?.showLoadingLayout()
            setViewModel(this@UpgradeActivity.mViewModel)
            setActivity(this@UpgradeActivity)
        }
        // Stays unfocusable until the delayed post in observeData applies the selection and then
        // makes it focusable.
        mBinding.btnUpdate.isFocusable = false
        pkgName = intent.getStringExtra("apkpkgname")
        verCode = intent.getStringExtra("apkVerCode") ?: "0"
        database = AppWhiteRepository.getInstance()
        // Initial state comes from UpgradeManager2's autoUpgrade(true); user changes are stored
        // separately in onClick.
        mBinding.switchTip.isChecked = UpgradeManager2.instance.autoUpgrade(true)
        mBinding.switchTip.setOnClickListener(this)
        // Scales the switch to 1.2 on focus and back to 1.0 on blur, each over 50 ms.
        mBinding.switchTip.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                ViewCompat.animate(v).scaleX(1.2f).scaleY(1.2f).setDuration(50).start()
            } else {
                ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f).setDuration(50).start()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.lanbefen.appstore.R.id.btn_update_all -> {
                val value = mViewModel.getUpgradeList().value
                value?.let {
                    for (item in it){
                        val internalItem = mViewModel.downloadManager?.refreshDownloadInfo(item) ?: item
                        // Items already downloading, downloaded, installing or waiting to install
                        // are skipped; every other item is queued again as MODEL_NEW.
                        if(internalItem.state in listOf(
                                IDownloadManager.MODEL_DOWNLOADING,IDownloadManager.MODEL_SUCCESS, IDownloadManager.MODEL_INSTALLING,IDownloadManager.MODEL_WAIT_INSTALL)){
                            logInfo("一键更新", "${item.title}不符合执行条件,过滤执行 状态：${item.state}")
                            continue
                        }
                        mViewModel.downloadManager?.execute(IDownloadManager.MODEL_NEW, internalItem, false)
                    }
                }
            }
            com.lanbefen.appstore.R.id.switch_tip -> {
                // The checked state is flipped here, then saved as 1 or 0 under
                // "auto_upgrade_user".
                mBinding.switchTip.isChecked = !mBinding.switchTip.isChecked
                SpUtils.putInt(applicationContext(), "auto_upgrade_user", if(mBinding.switchTip.isChecked) 1 else 0)

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the list and detaches the state listener and view model listener so they stop
        // calling into this destroyed activity.
        mViewModel.getUpgradeList().value = null
        mViewModel.downloadManager?.stateListener = null
        database = null
        mViewModel.resetListener(null)
    }

    fun updateCountText(countInt : Int){
        // Reset to empty before the three spans are committed; for a count of 3, the white prefix,
        // the orange "3" and the white suffix make up the text.
        mBinding.countText.text = ""
       with(mBinding.countText){
           spanedable("共").color(Color.WHITE).commit()
           spanedable(countInt.toString()).color(Color.parseColor("#FF990A")).commit()
           spanedable("个应用可更新").color(Color.WHITE).commit()
        }
    }

    override fun getLayoutId(): Int {
        return  com.lanbefen.appstore.R.layout.activity_upgrade
    }

    override fun getViewModel(): Class<UpgradeViewModel> {
        return UpgradeViewModel::class.java
    }

    /**
     * Runs blocking on the calling thread, with only the relation lookup moved to IO. Related apps
     * are queued first, and only for a MODEL_NEW item that has a type-110 relation and a non-empty
     * related list. In that case the main app is queued after them and the method returns.
     * Otherwise it falls through to the installed-version check.
     */
    private fun downRelation(info: DownloadInfo, view: Button,position: Int){
        runBlocking {
            if (info.state == IDownloadManager.MODEL_NEW) {
                var relationApps: List<DownloadInfo>? = null
                withContext(Dispatchers.IO) {
                    // Related downloads are fetched only when a type-110 relation record exists
                    // for this package.
                    if (database?.getRelationApp(info.apkpkgname, 110) != null) {
                        relationApps = database?.getRelatedDownloads(info.apkpkgname)
                    }
                }
                if (!relationApps.isNullOrEmpty()){
                    for (item in relationApps!!) {
                        //关联应用已经安装
                        if (PackageUtil.isAppInstalled(applicationContext, item.apkpkgname, item.apkvercode.toInt())){
                            logInfo("downRelationApp", "被关联应用已安装，跳过执行 ${item.apkpkgname} ")
                            continue
                        }
                        logInfo("downRelationApp", "执行关联更新 ${item.apkpkgname}  ${item.isUpgrade}")

                        val manager = mViewModel.downloadManager
                        if (manager != null && !manager.isInTaskList(item)) {
                            // resolveInfo may give null, so the related item itself is used
                            // instead, tagged relationType 111 and pointType 15, with no install
                            // tip and not active.
                            val relationInfo = mViewModel.resolveInfo(item) ?: item
                            relationInfo.showInstallTip = false
                            relationInfo.active = false
                            relationInfo.relationType = 111
                            relationInfo.pointType = 15
                            manager.execute(IDownloadManager.MODEL_NEW, relationInfo, true)
                        }
                    }
                    mViewModel.downloadManager?.execute(IDownloadManager.MODEL_NEW, info, false)
                    return@runBlocking
                }
            }

            //全新安装
            if(PackageUtil.isAppInstalled(applicationContext, info.apkpkgname, info.apkvercode.toInt())) {
                "${info.title} 已更新到最新版本".toast()
                // Already at this version: handled as MODEL_INSTALL_SUCCESS with isAdd false,
                // which removes the row and refreshes the count.
                onDownloadStateChanged(
                    IDownloadManager.MODEL_INSTALL_SUCCESS,
                    info,
                    false,
                    true
                )
            } else {
                // Not installed at this version: marked active with pointType 15 and handed to
                // down.
                info.active = true
                info.pointType = 15
                this@UpgradeActivity.down(info, mViewModel.downloadManager, true)
            }
        }
    }

    /**
     * With isAdd false, the matching row is removed unless the action is MODEL_DESTROY, so a
     * destroyed task keeps its row. When the adapter becomes empty, the empty layout is shown and
     * the button and count are hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun onDownloadStateChanged(action: Int, downloadInfo: DownloadInfo, isAdd: Boolean, isLocalNotify:Boolean) {
        // isAdd true changes no rows; only the count is refreshed.
        if(!isAdd){
            if (action == IDownloadManager.MODEL_DESTROY) return
            val removePosition = mViewModel.removeFromList(downloadInfo,isLocalNotify)
            logInfo("notifyUi","removePosition $removePosition $downloadInfo ")
            // A negative position means nothing was removed, so the count refresh below is skipped
            // too.
            if(removePosition<0) return
            mBinding.upgradeList.adapter?.let{
                it.logInfo("notifyUi","adapter $it")
                it.notifyItemRemoved(removePosition)
                if(it.itemCount == 0) {
                    mStatusLayoutManager?.showEmptyLayout()
                    mBinding.btnUpdate.visibility = View.GONE
                    mBinding.countText.visibility = View.GONE
                }
            }
        }
        updateCountText(mViewModel.getUpgradeList().value?.size ?: 0)
    }

    private fun registerInstallListener() {
        if (installListenerRegistered) return
        installListenerRegistered = true
        EventBusHolder.get().channel(InstallEvent::class.java).observe(this,{ event ->
            when(event){
                is InstallEvent.Uninstall -> {
                    // Only events with isReceiver false and uninstallCode 2 get through. Each one
                    // builds a probe holding just the package name and sends it through the
                    // removal path without local notify.
                    if(event.isReceiver) return@observe
                    if(event.uninstallCode != 2) return@observe
                    val newInfo = DownloadInfo().run {
                        apkpkgname = event.packageName
                        this
                    }
                    onDownloadStateChanged(IDownloadManager.MODEL_NEW,newInfo,false,false)
                }
                else -> {}
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        mViewModel.getUpgradeList().also {
           it.observe(this) {data ->
                if (data.isNullOrEmpty()) {
                    mStatusLayoutManager?.showEmptyLayout()
                } else {
                    registerInstallListener()
                    pkgName?.let { name ->
                        selectedInfo = DownloadInfo().also { downloadInfo ->
                            downloadInfo.apkpkgname = name
                            downloadInfo.apkvercode = verCode!!
                        }

                            // indexOf depends on DownloadInfo equality, and this probe holds only
                            // the package name and version code.
                            selectedPosition = data.indexOf(selectedInfo!!)

                    }
                    updateCountText(data.size)
                    mBinding.countText.visibility = View.VISIBLE
                    mStatusLayoutManager?.showSuccessLayout()
                    GenericMotionUtil.setOnGenericMotionListener(mBinding.btnUpdate)
                    // After 300 ms, selects the intent's row, or row 0 when selectedPosition is
                    // null, then lets the update button take focus.
                    mBinding.upgradeList.postDelayed({
                        mBinding.upgradeList.setSelection(selectedPosition ?: 0)
                        mBinding.btnUpdate.isFocusable = true
                    }, 300)
                }
            }
        }

        // Manager callbacks always pass isLocalNotify true, unlike the uninstall path.
        mViewModel.downloadManager?.stateListener = { action, downloadInfo, isAdd ->
            onDownloadStateChanged(action,downloadInfo,isAdd,true)
        }

        UpgradeListViewModel.getInstance().upgradeListLive.observe(this){
            if(!it.isNullOrEmpty()){
                // The deepCopy result becomes this activity's list; an empty shared list is posted
                // as null, so observeData shows the empty layout.
                mViewModel.getUpgradeList().value = it.deepCopy()
            }else{
                mViewModel.getUpgradeList().value = null
            }
        }
    }
}
