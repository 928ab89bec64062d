/*
 * Tracks the app-store install pipeline through one process-wide instance: it runs one APK install
 * at a time and queues any others, and it turns installer callbacks into state changes, database
 * records, reports and events. install() either starts a task by handing it to the installer or
 * parks it in installQueue. Results come back through the installer's progress listener into
 * installCall(), which updates the task's DownloadInfo, clears currentTask and pulls the next
 * queued task. A cached list of installed package names is loaded once in the background and kept
 * in sync by updateInstalledList(), which publishes each change through packageStatus.
 */
package com.lorvirel.appstore.utils.install

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.TaskManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.download.repository.DownloadRepository
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.CreditAppManager
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.TaskOverEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.sendBroadcast
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.install.model.InstallTask
import com.lorvirel.common.ext.printLog
import com.lorvirel.common.glide.diskcache.ApkIconCache
import com.lanbefen.appstore.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallManager {
    companion object {
        /**
         * Built lazily under a lock, so concurrent first calls to getInstance() share one instance
         * and run the init block once.
         */
        private val instanceHolder: Lazy<InstallManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstallManager() }

        fun getInstance(): InstallManager {
            return instanceHolder.value
        }
    }

    /**
     * A non-null value means an install is in flight, which is all isInstalling() checks;
     * installCall() clears it once a final result for this package arrives.
     */
    private var currentTask: InstallTask? = null
    /**
     * Compared by identity with currentTask so that the same task object is retried at most once
     * after a -26 failure.
     */
    private var retriedTask: InstallTask? = null
    private var uninstallQueue: CopyOnWriteArrayList<String>? = null
    private var currentUninstall: String? = null
    /**
     * Stays null until the background load started in init finishes, and updateInstalledList()
     * does nothing while it is null or empty.
     */
    private var installedPackages: ArrayList<String>? = null

    /**
     * FIFO of installs requested while another was running; installNextTask() always takes index
     * 0.
     */
    private val installQueue: CopyOnWriteArrayList<InstallTask> by lazy {
        CopyOnWriteArrayList<InstallTask>()
    }

    private val eventBus: EventBusHolder.Channel<InstallEvent> by lazy {
        EventBusHolder.get().channel(InstallEvent::class.java)
    }
    private var installer: InstallHandler = Installer.instance

    init {
        // Every installer result, for installs and uninstalls alike, is routed into installCall(),
        // so that method is the only place tasks are completed.
        installer.setProgressListener { packageName, status, desc, errorCode ->
            installCall(packageName, status, desc, errorCode)
        }

        getInstallPackageList()
    }

    private val appDatabase = AppWhiteRepository.getInstance()

    private fun getInstallPackageList() {
        try {
            // The package scan runs on the IO dispatcher; callers that read getInstalledPackages()
            // right after construction may still see null.
            CoroutineScope(Dispatchers.IO).launch {
                val list = PackageUtil.getAllAppsLite()
                setInstalledPackages(list)
                printLog(
                    "getInstallPackageList",
                    "本地已安装应用，共${getInstalledPackages()?.size}个"
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            printLog("getInstallPackageList", "获取本地安装列表异常")
        }
    }

    private val intentHolder by lazy { Intent() }

    /**
     * When the queue is empty it signals that the install stage is over; otherwise it calls
     * install() with the head task, which starts directly because installCall() has already
     * cleared currentTask.
     */
    @Synchronized
    private fun installNextTask() {
        if (installQueue.size == 0) {
            TaskManager.getInstance().onTaskOver(TaskOverEvent(43, true))
            return
        }
        val nextTask = installQueue.removeAt(0)
        install(
            nextTask.installApp,
            nextTask.filePath,
            nextTask.installLow
        )
    }

    private fun onInstallChange(event: InstallEvent) {
        // Posted to the main dispatcher because the channel is set with setValue rather than a
        // background post.
        CoroutineScope(Dispatchers.Main).launch {
            eventBus.setValue(event)
        }
    }

    /**
     * Emits a PackageStatusModel each time updateInstalledList() actually adds or removes a name.
     */
    val packageStatus: MutableLiveData<PackageStatusModel> = MutableLiveData()

    /**
     * 批量卸载
     */
    private fun pushUninstall(packageName: String? = null, status: Boolean = false) {
        // Works through uninstallQueue one package at a time: a callback for the package currently
        // being uninstalled removes it from the queue, and then the new head is started. A
        // callback for any other package leaves currentUninstall in place but still starts the
        // head again.
        tryCatch {
            printLog(
                "pushUninstall",
                " 当前卸载：$packageName  批量卸载任务：${currentUninstall}" + " status：$status"
            )
            if (!TextUtils.isEmpty(currentUninstall)) {
                if (packageName == currentUninstall) {
                    uninstallQueue?.remove(packageName)
                    // 重置当前卸载程序
                    currentUninstall = null
                }
            }
            if (uninstallQueue.isNullOrEmpty()) {
                printLog(
                    "pushUninstall",
                    " 批量卸载完成 "
                )
                return@tryCatch
            }
            // The head stays in the queue while it runs; it is removed only when its own callback
            // comes back through installCall() with status 2 or 3.
            currentUninstall = uninstallQueue!![0]
            printLog("pushUninstall", "执行卸载应用 $currentUninstall")
            installer.unInstall(currentUninstall!!, false, false)
        }
    }

    fun refreshUninstallHead(uuidStr: String) {
        // Removes the first waiting install only when its uuidStr matches; tasks deeper in the
        // queue are left alone.
        if (installQueue.size > 0) {
            val installApp = installQueue[0].installApp
            if (installApp.uuidStr == uuidStr) {
                installQueue.removeAt(0)
            }
        }
    }

    fun setInstalledPackages(installedPackages: ArrayList<String>?) {
        this.installedPackages = installedPackages
    }

    fun setInstallTask(installTask: InstallTask?) {
        this.currentTask = installTask
    }


    /**
     * Always passes false as the third installer argument; the result comes back through
     * installCall() with status 2 or 3.
     */
    fun uninstall(packageName: String, isUserConfirm: Boolean = false) {
        installer.unInstall(packageName, isUserConfirm, false)
    }

    fun getInstalledPackages(): ArrayList<String>? {
        return installedPackages
    }

    fun getInstallTask(): InstallTask? {
        return currentTask
    }

    fun install(info: DownloadInfo, filePath: String, installLow: Boolean = false) {
        // While a task is running, a new request is queued rather than started, and its state
        // becomes MODEL_WAIT_INSTALL with an Install event of 4.
        if (isInstalling()) {
            // A second request for the app already being installed is dropped without a queue
            // entry.
            if (info.uuidStr == currentTask!!.installApp.uuidStr) { // 已是当前的安装任务
                return
            }
            val installTask = InstallTask(info, filePath, installLow)
            // Duplicate detection depends on InstallTask equality, so a repeated request for a
            // waiting task is ignored.
            if (installQueue.contains(installTask)) {
                printLog("install", "waitQueue contains ${info.uuidStr}")
                return
            }
            info.state = IDownloadManager.MODEL_WAIT_INSTALL
            installQueue.add(installTask)
            onInstallChange(InstallEvent.Install(info, 4))
            printLog(
                "install",
                "waitQueue add ${info.uuidStr} queueSize:${installQueue.size}"
            )
            return
        }
        // Set before the storage check so that the failure path below can find the task in
        // installCall() and then move on to the next one.
        currentTask = InstallTask(info, filePath, installLow)
        // Passes 2 to the storage check when info.unDecode is set and 1 otherwise.
        val safeStorage = StorageChecker.hasEnoughStorage(info, false, if (info.unDecode) 2 else 1)
        if (!safeStorage) {
            printLog("install", "安装空间不足")
            if (!info.isSilence)
                getString(R.string.insufficient_memory).toast()
            currentTask!!.installApp.tipStatus = 2005
            // Reuses the normal failure callback with status 1, so the task is reported, marked
            // MODEL_INSTALL_ERROR, cleared and followed by the next queued install.
            installCall(info.apkpkgname, 1, errorCode = 2005)
            return
        }

        info.state = IDownloadManager.MODEL_INSTALLING
        onInstallChange(InstallEvent.Install(info, 5))
        // 如果存在更高版本的应用 则先卸载后安装
        if (currentTask!!.installLow) {
            // For example, if version 12 is installed and this APK has version code 10, the
            // installed app is uninstalled before the lower version goes in.
            val versionCode = info.apkvercode.toInt()
            if (PackageUtil.isAppInstalled(
                    applicationContext(), info.apkpkgname
                ) && versionCode < PackageUtil.getVersionCode(applicationContext(), info.apkpkgname)
            ) {
                uninstall(info.apkpkgname)
            }
        }

        TaskManager.getInstance().onTaskOver(TaskOverEvent(43, false))
        if (info.downloadtype == 100 || info.downloadtype == 300) {
            if (PackageUtil.isAppInstalled(applicationContext(), info.apkpkgname)) {
                // For download types 100 and 300, the version already on the device is recorded
                // before it is replaced; a lookup result of -1 is stored as null.
                info.sourceVersionCode = PackageUtil.getVersionCode(
                    applicationContext(),
                    info.apkpkgname
                ).takeIf { it != -1 }

                info.sourceVersionName = PackageUtil.getVersionName(
                    applicationContext(),
                    info.apkpkgname
                )
            }
        }

        // Returns before the install finishes; the outcome arrives asynchronously through the
        // listener set in init.
        installer.handleDownloadInstall(info, filePath, info.unDecode)
    }


    @Synchronized
    fun installCall(packageName: String, status: Int, desc: String? = null, errorCode: Int? = null) {
        // @Synchronized only guards launching the coroutine, and the body runs later on the main
        // dispatcher, so callbacks are processed in the order the main thread schedules them.
        CoroutineScope(Dispatchers.Main).launch {

            var installInfo: DownloadInfo? = null
            when (status) {
                0 -> {
                    printLog(
                        "installCall",
                        "当前安装任务：${currentTask}  安装回调：${packageName} $status",
                        className = InstallManager::class.java.simpleName
                    )

                    // A result that arrives with no active task is ignored, and nothing is
                    // reported.
                    if (currentTask == null) {
                        return@launch
                    }
                    val info = currentTask!!.installApp
                    val isInstallToFreeGame = info.userVirtualInstall == 1
                    installInfo = info
                    // A result for another package ends the stage but returns without clearing
                    // currentTask, so the real task is still waiting for its own callback.
                    if (packageName != info.apkpkgname) {
                        TaskManager.getInstance().onTaskOver(TaskOverEvent(43, true))
                        printLog(
                            "installCall",
                            "第三方应用的回调，跳过 $packageName ${info.apkpkgname}"
                        )
                        return@launch
                    }
                    // Installs with userVirtualInstall == 1 are not added to the local installed
                    // list.
                    if (!isInstallToFreeGame) {
                        updateInstalledList(packageName)
                    }
                    info.state = IDownloadManager.MODEL_INSTALL_SUCCESS
                    ApkIconCache.saveBannerIcon(info.banner, info.apkpkgname, info.apkvercode)
                    if (info.pointType == 42) {
                        applicationContext().sendBroadcast(
                            info.apkpkgname,
                            200
                        )
                    }
                    // The app record is inserted or updated on IO, keyed by package name.
                    withContext(Dispatchers.IO) {
                        if (appDatabase.getApp(packageName) == null) {
                            appDatabase.insertApp(info)
                        } else {
                            appDatabase.updateApp(info)
                        }

                        // Virtual installs stop here after syncing, skipping the upgrade handling
                        // and credit update.
                        if (isInstallToFreeGame) {
                            DownloadRepository.getInstance().syncVirtualInstall()
                            return@withContext
                        }

                        if (info.isUpgrade) {
                            appDatabase.handleUpgrade(info.apkpkgname)
                        }
                        val credit = CreditAppManager.getInstance().getCreditApp(packageName)
                        if (credit != null && credit.hasCredit) {
                            CreditAppManager.getInstance().updateCreditApp(
                                packageName,
                                info.apkvername,
                                info.apkvercode.toInt(),
                                IDownloadManager.MODEL_INSTALL_SUCCESS
                            )
                        }
                    }
                }

                2 -> {
                    // Status 2 removes the package from the cached list, reports it with 100,
                    // deletes its database row, emits an Uninstall event and advances the batch
                    // uninstall queue.
                    updateInstalledList(packageName, false)
                    withContext(Dispatchers.IO) {
                        val info = appDatabase.getApp(packageName)
                        if (info != null) {
                            ReportManager.getInstance().report(
                                DownloadInfo(info),
                                2,
                                100
                            )
                            appDatabase.deleteApp(packageName)
                        }
                    }
                    onInstallChange(InstallEvent.Uninstall(packageName, 2))
                    pushUninstall(packageName)
                }
                3 -> {
                    // Status 3 only reports with 200 and keeps the database row, then advances the
                    // batch queue and passes desc on in the event.
                    withContext(Dispatchers.IO) {
                        val info = appDatabase.getApp(packageName)
                        if (info != null)
                            ReportManager.getInstance().report(
                                DownloadInfo(info),
                                2,
                                200
                            )
                    }
                    pushUninstall(packageName)
                    onInstallChange(InstallEvent.Uninstall(packageName, 3, desc))
                }
                1, 6 -> {
                    printLog(
                        "installCall",
                        "当前安装任务：${currentTask}  安装回调：${packageName} $status",
                        className = InstallManager::class.java.simpleName
                    )

                    if (currentTask == null) {
                        return@launch
                    }
                    val info = currentTask!!.installApp
                    val isInstallToFreeGame = info.userVirtualInstall == 1
                    installInfo = info
                    if (packageName != info.apkpkgname) {
                        TaskManager.getInstance().onTaskOver(TaskOverEvent(43, true))
                        printLog(
                            "installCall",
                            "第三方应用的回调，跳过 $packageName ${info.apkpkgname}"
                        )
                        return@launch
                    }

                    // The retry applies only to status 1 for non-virtual installs whose desc is
                    // non-empty.
                    if (status != 6 && !isInstallToFreeGame && desc != null && !TextUtils.isEmpty(desc)) {
                        if (desc.contains("-26") && retriedTask !== currentTask) { // PackageManager.INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE
                            retriedTask = currentTask
                            printLog(
                                "installCall",
                                "INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE 重新尝试安装"
                            )
                            // 先卸载，等待后重新安装
                            withContext(Dispatchers.IO) {
                                uninstall(info.apkpkgname, false)
                                delay(5000)
                                installer.handleDownloadInstall(info, currentTask!!.filePath, info.unDecode)
                            }
                            return@launch
                        }
                    }
                    if (info.pointType == 42) {
                        applicationContext().sendBroadcast(
                            info.apkpkgname,
                            402
                        )
                    }
                    // Status 6 marks the task MODEL_DESTROY and resets the virtual-install flag;
                    // status 1 marks it MODEL_INSTALL_ERROR.
                    if (status == 6) {
                        if (isInstallToFreeGame) {
                            info.userVirtualInstall = 0
                        }
                        info.state = IDownloadManager.MODEL_DESTROY
                    } else {
                        info.state = IDownloadManager.MODEL_INSTALL_ERROR
                    }
                }
            }

            // 上报安装
            if (installInfo != null) {
                // installInfo is set only by the status 0, 1 and 6 paths for the matching package,
                // so uninstall results never reach here. currentTask is cleared before
                // installNextTask() so that the next task starts instead of being queued again,
                // and the final Install event is sent after that.
                installInfo.errorCode = errorCode
                ReportManager.getInstance().report(installInfo, errCode = errorCode, isInstall = true)

                // 重置安装任务
                currentTask = null
                installNextTask()
                eventBus.setValue(InstallEvent.Install(installInfo, status, desc))
            }
        }
    }

    fun isInstalling(): Boolean {
        printLog("isInstalling", "installTask ${currentTask?.installApp}")
        return currentTask != null
    }

    /**
     * For example, adding "a.b" to ["x"] gives ["x", "a.b"] and one event; adding it again changes
     * nothing and sends no event.
     */
    @Synchronized
    fun updateInstalledList(packageName: String, add: Boolean = true) {
        tryCatch {
            // An empty or not-yet-loaded list is never changed, so installs and uninstalls before
            // the initial load completes are not recorded.
            if (!installedPackages.isNullOrEmpty()) {
                val indexOf = installedPackages!!.indexOf(packageName)
                val isChange = if (add) {
                    // ArrayList.add returns true, so a newly added name counts as a change.
                    if (indexOf == -1) installedPackages!!.add(packageName) else false
                } else {
                    if (indexOf != -1) {
                        installedPackages!!.removeAt(indexOf)
                        true
                    } else {
                        false
                    }
                }
                if (isChange) {
                    // 标识本地安装列表有了新变化
                    PackageUtil.setInstalledListChanged(true)
                    packageStatus.setValue(PackageStatusModel(packageName, add))
                }
            }
        }
    }

}
