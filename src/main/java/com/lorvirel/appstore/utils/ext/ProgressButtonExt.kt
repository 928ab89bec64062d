/*
 * Maps a download task's state onto a ProgressButton and turns button clicks into download-manager
 * commands. notify reads DownloadInfo.state and sets the button's downProgress, status and label.
 * down checks the network, virtual-install eligibility and storage before creating a task, or
 * restarts, pauses or resumes an existing one according to its state. Both checkAppPaid overloads
 * put a new download behind a PaidAppDialog confirmation when the paid-app flags are set;
 * otherwise they run the callback at once. When the dialog is shown, its confirm action runs that
 * same callback.
 */
package com.lorvirel.appstore.utils.ext

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.hasEnoughStorage
import com.lorvirel.appstore.download.isVirtualInstallable
import com.lorvirel.appstore.newUI.RecommendUninstallActivity
import com.lorvirel.appstore.newUI.RecommendVirtualActivity
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment
import com.lorvirel.appstore.widget.dialog.PaidAppDialog
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.widget.ProgressButton
import com.lanbefen.appstore.R

/**
 * Name: ProgressButtonExt
 */

/**
 * 根据下载类型、进度状态更新按钮UI
 * @param downloadInfo 下载信息
 * @param resName 安装成功后按钮显示的文字，为空时显示“运行”
 */
fun ProgressButton.notify(downloadInfo: DownloadInfo,
                          isRefreshProgress : Boolean = false,
                          resName : String? = null,
                          iniCall: (()->Unit)? = null,
                          down: (()->Unit)? = null,
                          pause: (()->Unit)? =null) {
    val state = downloadInfo.state
    val progress = downloadInfo.progress
    val appType = downloadInfo.appType
    if (appType != 1) {
        downloadInfo.appType
    }
    // The label is chosen once here and reused by every idle state: new, error, install error and
    // destroy.
    val status : String = if (downloadInfo.isUpgrade) {
        getString(R.string.upgrade)
    } else {
        getString(R.string.install)
    }

    // 如果是升级且不激活的模式，则展示“升级”单独处理
    if (downloadInfo.isUpgrade && !downloadInfo.active && downloadInfo.relationType == 111) {
        this.text = status
        return
    }

    // A state not matched below, such as MODEL_RESUME, leaves the button unchanged.
    if (state == IDownloadManager.MODEL_NEW) {
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
        this.text = status
    } else if (state == IDownloadManager.MODEL_START) {
        // The label is only written when it is non-empty, so an already empty label is not set
        // again.
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        this.setStatus(ProgressButton.Status.connect)
    } else if (state == IDownloadManager.MODEL_ERROR) {
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
        this.text = status
    } else if (state == IDownloadManager.MODEL_WAIT_DOWN) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            // The wait label only replaces existing text; if the label was already empty, it stays
            // empty while the status resets to init.
            this.text = getString(R.string.wait_down)
        }
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
    } else if (state == IDownloadManager.MODEL_PAUSE) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        // Paused states keep the task's real progress (40 stays 40). A system pause uses the wait
        // status and a user pause uses the pause status.
        this.downProgress = progress
        this.setStatus(ProgressButton.Status.wait)
    } else if (state == IDownloadManager.MODEL_PAUSE_USER) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        this.downProgress = progress
        this.setStatus(ProgressButton.Status.pause)
    } else if (state == IDownloadManager.MODEL_DOWNLOADING) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        this.downProgress = progress
        this.setStatus(ProgressButton.Status.download)
    } else if (state == IDownloadManager.MODEL_SUCCESS) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        // Success pins the bar at 100 with the download status, whatever downloadInfo.progress
        // holds.
        this.downProgress = 100
        this.setStatus(ProgressButton.Status.download)
    } else if (state == IDownloadManager.MODEL_WAIT_INSTALL) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        // Waiting to install shows a fixed 75 under the download status, ignoring
        // downloadInfo.progress.
        this.downProgress = 75
        this.setStatus(ProgressButton.Status.download)
    } else if (state == IDownloadManager.MODEL_INSTALLING) {
        val text = this.text
        if (!text.isNullOrEmpty()) {
            this.text = ""
        }
        this.downProgress = 100
        this.setStatus(ProgressButton.Status.install)
    } else if (state == IDownloadManager.MODEL_INSTALL_SUCCESS) {
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
        // Only a null resName falls back to the run string; an empty resName is shown as empty
        // text.
        this.text = resName ?: getString(R.string.run)
    } else if (state == IDownloadManager.MODEL_INSTALL_ERROR) {
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
        this.text = status
    } else if (state == IDownloadManager.MODEL_DESTROY) {
        this.downProgress = 0
        this.setStatus(ProgressButton.Status.init)
        this.text = status
    }
}

fun ProgressButton.changeBg() {
}

/**
 * 触发下载安装的点击事件
 * @param isLocal 暂停、继续时是否沿用isStartNow，否则按立即执行处理
 */
fun Context.down(downloadInfo: DownloadInfo,
                 downloadManager: IDownloadManager? = null,
                 isStartNow : Boolean = false,
                 isLocal: Boolean = false) {
    val state = downloadInfo.state

    // New and destroyed tasks are both treated as fresh downloads and go through all three
    // pre-checks in order.
    if (state == IDownloadManager.MODEL_NEW || state == IDownloadManager.MODEL_DESTROY){
        // 新建任务
        // 检测网路
        if(!NetworkUtils.isNetworkConnected(this.applicationContext())){
            // Without a connection, only a toast is shown and no task is created.
            this.getString(R.string.net_error).toast()
            return
        }
        // 无静默安装且无后台下载权限
        if (!downloadInfo.isUpgrade && !downloadInfo.isSilence && downloadInfo.isThirdParty != true && downloadInfo.isVirtualInstallable()) {
            // A non-upgrade, non-silent app whose isThirdParty is false or null and which
            // isVirtualInstallable is passed to RecommendVirtualActivity as the downTaskInfo
            // extra. No download starts here, and the storage check is skipped.
            Intent(this, RecommendVirtualActivity::class.java).apply {
                putExtra("downTaskInfo", downloadInfo)
            }.run { this@down.startActivity(this) }
            return
        }
        // 非静默，且没有虚空桌面权限
        if (!downloadInfo.hasEnoughStorage()) {
            // When storage is short, the task goes to RecommendUninstallActivity instead of being
            // created.
            Intent(this, RecommendUninstallActivity::class.java).apply {
                putExtra("downTaskInfo", downloadInfo)
            }.run { this@down.startActivity(this) }
            return
        }

        // Only new tasks pass true as the fourth argument. With a null downloadManager, the click
        // does nothing after the checks.
        downloadManager?.execute(IDownloadManager.MODEL_NEW, downloadInfo, isStartNow, true)
    } else {
        // States not listed here, such as success, installing or install success, produce no
        // action.
        when (state) {
            // 任务失败、安装失败、正在等待下载
            IDownloadManager.MODEL_ERROR,
            IDownloadManager.MODEL_INSTALL_ERROR,
            IDownloadManager.MODEL_WAIT_DOWN -> {
                // 重新下载，需要监测网络
                if(!NetworkUtils.isNetworkConnected(this.applicationContext())){
                    this.getString(R.string.net_error).toast()
                    return
                }
                // Failed, install-failed and waiting tasks are restarted with MODEL_START, using
                // isStartNow as given.
                downloadManager?.execute(IDownloadManager.MODEL_START, downloadInfo, isStartNow)
            }
            IDownloadManager.MODEL_RESUME, //下载继续
            IDownloadManager.MODEL_DOWNLOADING -> {
                // 触发暂停，非用户主动触发
                val isAuto = if (isLocal) isStartNow else true
                // When isLocal is false, the flag is always true. When isLocal is true, it copies
                // isStartNow; for example, isLocal=true and isStartNow=false sends false.
                downloadManager?.execute(IDownloadManager.MODEL_PAUSE_USER, downloadInfo, isAuto)
            }
            IDownloadManager.MODEL_PAUSE, IDownloadManager.MODEL_PAUSE_USER -> {
                // 触发继续，需要检查网路
                if(!NetworkUtils.isNetworkConnected(this.applicationContext())){
                    this.getString(R.string.net_error).toast()
                    return
                }
                // 非用户触发继续，是否需要立即下载
                val isAuto = if (isLocal) isStartNow else true
                // Resuming requires a connection, but pausing does not.
                downloadManager?.execute(IDownloadManager.MODEL_RESUME, downloadInfo, isAuto)
            }
        }
    }
}

/**
 * 应用是否为付费应用，针对新建任务(二次确认)
 */
fun FragmentActivity.checkAppPaid(downloadInfo: DownloadInfo, down: () -> Unit) {
    // The callback runs directly unless all five conditions hold: installPromptEnabled is 1,
    // appClassification is 1, paid is 1, the package is not installed and the state is MODEL_NEW.
    val isInstalled = downloadInfo.installPromptEnabled
    // 远程提醒开关开启，且安装包为付费应用，且未安装，且为新任务则需要弹框
    if (isInstalled != 1 || downloadInfo.appClassification != 1
        || downloadInfo.paid != 1 || PackageUtil.isAppInstalled(pkgName = downloadInfo.apkpkgname)
        || downloadInfo.state != IDownloadManager.MODEL_NEW) {
        down.invoke()
        return
    }

    val tag = "AppPaidDialogFragment"
    val findFragmentByTag = this.supportFragmentManager.findFragmentByTag(tag)
    if (findFragmentByTag != null && findFragmentByTag is PaidAppDialog) {
        // A PaidAppDialog under the "AppPaidDialogFragment" tag is removed in its own committed
        // transaction; the dialog shown below uses the class simple name as its tag.
        this.supportFragmentManager.beginTransaction().remove(findFragmentByTag).commit()
    }
    val targetTag = PaidAppDialog::class.java.simpleName
    this.supportFragmentManager.fragments
    // 实例化当前页面
    val ft = this.supportFragmentManager.beginTransaction()
    var dialog = this.supportFragmentManager.findFragmentByTag(targetTag)

    if (dialog != null && dialog.isAdded) {
        // 如果Fragment当前已经被添加过要移除
        dialog = dialog as PaidAppDialog
        // An already added instance is reused: its removal is queued in ft, and show later adds it
        // back in the same transaction with the new settings.
        ft.remove(dialog)
    } else {
        // 如果该Fragment尚未被添加(可能根本没有创建过)，就使用反射来实例化它
        val clazz = PaidAppDialog::class.java
        val constructor = clazz.getDeclaredConstructor()
        constructor.isAccessible = true
        // The no-argument constructor is made accessible, so a non-public constructor can also be
        // used.
        dialog = constructor.newInstance() as BaseBindingDialogFragment
    }
    ft.setPrimaryNavigationFragment(null)
    (dialog as PaidAppDialog).apply {
        setExtraText(text = downloadInfo.apkpkgname)
        setRecordNumber(downloadInfo.sarftRecordNumber)
        // A null title falls back to appName.
        setTitle(downloadInfo.title ?: downloadInfo.appName)
        // A non-empty banner is preferred over the icon.
        setIconUrl(if (downloadInfo.banner.isNullOrEmpty()) downloadInfo.icon else downloadInfo.banner)
        // With the confirm action set to down, the download starts only after the user confirms.
        setOnConfirm(down)
    }
    compatShowDialog(false) { (dialog as PaidAppDialog).show(ft, targetTag) }
}

/**
 * 应用是否为付费应用，针对新建任务(二次确认)
 */
fun FragmentActivity.checkAppPaid(
        packageName: String,
        iconUrl: String? = null,
        title: String? = null,
        isInstalledProhibition: Int = 0,
        appClassification: Int = 0,
        paid: Int = 0,
        recordNumber: String? = null,
        down: () -> Unit) {

    // 远程提醒开关开启，且安装包为付费应用，且未安装，且无下载任务则需要弹框
    if (appClassification == 1 && isInstalledProhibition == 1 && paid == 1) {
        // An existing download entry for the package counts as a task, so no dialog is shown for
        // it.
        val isExistsKey = AppDownloadHelper.getInstance().downloadManager.getDownloadInfo(packageName) != null
        // This overload checks the same flags from separate parameters, but it tests "no download
        // entry" instead of the MODEL_NEW state.
        if (!PackageUtil.isAppInstalled(pkgName = packageName) && !isExistsKey) {
            val tag = "AppPaidDialogFragment"
            val findFragmentByTag = this.supportFragmentManager.findFragmentByTag(tag)
            if (findFragmentByTag != null && findFragmentByTag is PaidAppDialog) {
                this.supportFragmentManager.beginTransaction().remove(findFragmentByTag).commit()
            }
            val targetTag = PaidAppDialog::class.java.simpleName
            val fragmentMgr: FragmentManager = this.supportFragmentManager
            val list: MutableList<Fragment> = fragmentMgr.fragments
            // 实例化当前页面
            val ft = this.supportFragmentManager.beginTransaction()
            var dialog = this.supportFragmentManager.findFragmentByTag(targetTag)
            if (dialog != null && dialog.isAdded) {
                // 如果Fragment当前已经被添加过要移除
                dialog = dialog as PaidAppDialog
                ft.remove(dialog)
            } else {
                // 如果该Fragment尚未被添加(可能根本没有创建过)，就使用反射来实例化它
                val clazz = PaidAppDialog::class.java
                val constructor = clazz.getDeclaredConstructor()
                constructor.isAccessible = true
                dialog = constructor.newInstance() as BaseBindingDialogFragment
            }
            ft.setPrimaryNavigationFragment(null)
            (dialog as PaidAppDialog).apply {
                // The record number, title and icon URL are passed as given and may be null.
                setRecordNumber(recordNumber)
                setExtraText(packageName)
                setTitle(title)
                setIconUrl(iconUrl)
                setOnConfirm(down)
            }
            compatShowDialog(false) { (dialog as PaidAppDialog).show(ft, targetTag) }
            // Returning here keeps down from running until the dialog is confirmed; every other
            // path reaches the direct call below.
            return
        }
    }
    down.invoke()
}
