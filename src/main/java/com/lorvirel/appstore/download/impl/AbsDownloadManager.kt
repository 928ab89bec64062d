/*
 * Keeps a single-slot download scheduler: the class is itself a Vector of DownloadTask objects,
 * while activeTasks holds every known DownloadInfo, waitingQueue holds infos waiting for the slot,
 * and runningTasks holds at most the one task that is downloading. Requests enter through execute,
 * which adds new infos, queues them or starts, resumes, pauses or destroys their task, and reports
 * each change through commitState. Assigning taskListener is the hand-off step: it drops the given
 * task and, when the slot is free, takes the head of waitingQueue and runs it through execute
 * again. commitState forwards each state to the subclass hook on IO and to LiveData observers on
 * the main thread, and the delete helpers clear database rows and files on IO coroutines.
 */
package com.lorvirel.appstore.download.impl

import android.os.Build

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.download.DownloadTask
import com.lorvirel.appstore.download.impl.DownloadTask as DownloadTaskImpl
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_DESTROY
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_ERROR
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_NEW
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_PAUSE
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_PAUSE_USER
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_RESUME
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_START
import com.lorvirel.appstore.download.IDownloadManager.Companion.MODEL_WAIT_DOWN
import com.lorvirel.appstore.download.StorageChecker
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.ActivityTracker
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.huanInstaller
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.utils.install.Installer
import com.lorvirel.common.ext.logInfo
import com.lanbefen.appstore.R

import java.io.File
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class AbsDownloadManager : Vector<DownloadTask>(), IDownloadManager, CoroutineScope {

    /**
     * Called with the info's state and isAdd true or false whenever activeTasks gains or loses an
     * entry that is active or whose relationType is not 111.
     */
    var stateListener: ((state: Int, info: DownloadInfo, isAdd: Boolean) -> Unit)? = null

    val stateLiveData = EventBusHolder.get().channel(DownState::class.java)
    /**
     * Observers registered with observeForever; together with observerOwners it lets commitState
     * skip the LiveData post when nobody listens.
     */
    private val observerList = CopyOnWriteArrayList<Observer<DownState>>()
    /**
     * Lifecycle-bound observers mapped to their owner; keyed by observer, so registering the same
     * observer again with a different owner is ignored.
     */
    private val observerOwners = ConcurrentHashMap<Observer<DownState>, LifecycleOwner>()

    var downloadDir = "/"
    private var apkSuffix = ".apk"
    protected val database = AppWhiteRepository.getInstance()
    /**
     * SupervisorJob means a failing database or callback coroutine does not cancel the other
     * coroutines launched from this scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    // 总任务列表
    val activeTasks = object : ArrayList<DownloadInfo>() {
        // The listener fires only when the element was actually appended and passes the
        // active/relationType filter.
        override fun add(element: DownloadInfo): Boolean {
            return super.add(element).also {
                if (it && (element.active || element.relationType != 111)) {
                    stateListener?.invoke(element.state, element, true)
                }
            }
        }

        override fun remove(element: DownloadInfo): Boolean {
            val index = indexOf(element)
            if (index > -1) {
                // The listener is told before the element is removed, and only when indexOf found
                // it.
                if (element.active || element.relationType != 111) {
                    stateListener?.invoke(element.state, element, false)
                }
                removeAt(index)
            }
            return true
        }
    }

    // 等待队列
    protected val waitingQueue = ArrayList<DownloadInfo>()

    // 执行队列
    private val runningTasks = ArrayList<DownloadTask>()

    override val downloadInfos: List<DownloadInfo>
        get() {
            return activeTasks
        }

    /**
     * Reading gives the head of runningTasks, which is the one task currently downloading, or
     * null.
     */
    override var taskListener: DownloadTask?
        get() {
            return if (hasRunningTask()) runningTasks[0] else null
        }
        set(value) {
            // 删除判断
            value?.run {
                // Drops the finished or paused task from this Vector and frees the running slot if
                // it held it; a null value skips this and only tries to start the next waiting
                // info.
                remove(this)
                if (runningTasks.contains(value)) {
                    runningTasks.clear()
                }
            }
            // 没有排队的任务
            if (isWaitingQueueEmpty()) return
            // 有任务执行
            if (runningTasks.isNotEmpty()) return

            // Waiting infos are turned into a startable state: MODEL_PAUSE becomes MODEL_RESUME
            // and MODEL_WAIT_DOWN becomes MODEL_NEW, then execute runs them without forcing out
            // another task.
            var info = waitingQueue.removeAt(0)
            if (info.state == IDownloadManager.MODEL_PAUSE) {
                info.state = IDownloadManager.MODEL_RESUME
            } else if (info.state == IDownloadManager.MODEL_WAIT_DOWN) {
                info.state = IDownloadManager.MODEL_NEW
            }
            execute(info.state, info, false)
        }

    /**
     * 添加至队尾
     */
    abstract fun onTaskAdd(info: DownloadInfo)

    /**
     * 状态提交时回调
     */
    abstract fun onStateCommitted(info: DownloadInfo)

    /**
     * 获取需要安装的文件地址
     */
    override fun getApkFileName(info: App) =
            AppDownloadHelper.getInstance().getApkFilePath(info)

    /**
     * Open so a subclass can decide what counts as an empty queue, which controls whether the
     * taskListener setter starts another task.
     */
    protected open fun isWaitingQueueEmpty() = waitingQueue.isEmpty()

    /**
     * 获取需要解析的文件地址
     */
    private fun getParsePath(info: App): String {
        // The parse copy sits in a parse folder beside the apk, for example /d/a.apk with appkey k
        // and apkvercode 5 gives /d/parse/k_v5.apk.
        val filePath = getApkFileName(info)
        return File(
            File(filePath).parent, "parse/" +
                    "${info.appkey}_v${info.apkvercode}.apk"
        ).absolutePath
    }

    /**
     * 删除数据库中的下载记录
     */
    fun removeDbDownload(info: DownloadInfo) {
        // Runs on the IO scope so callers never block; any failure is printed and swallowed.
        launch {
            try {
                database.markInstalled(info.apkpkgname, info.apkvercode)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 删除多线程下载记录
     */
    fun removeMultiTask(info: DownloadInfo) {
        launch {
            try {
                // A null thread count counts as one, so the multi-thread record is removed only
                // when multiThreadTask is true and more than one thread was used.
                val threads = info.multiThreadCount?:1
                if (info.multiThreadTask == true && threads > 1)
                    database.removeMultiDown(info.apkpkgname, info.apkvercode)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查找是否存在任务队列中
     */
    private fun findTask(info: DownloadInfo): DownloadTask? {
        // Matches by uuidStr rather than by object identity, so a task is found even when the
        // caller holds a different DownloadInfo instance.
        for (task in this@AbsDownloadManager) {
            if (task.downloadInfo?.uuidStr == info.uuidStr) {
                return task
            }
        }
        return null
    }

    /**
     * 删除所有已下载数据
     */
    private fun removeAllFiles(info: DownloadInfo) {
        deleteCachedFile(getApkFileName(info))
        deleteParseFile(info)
        deleteDownloadedFile(info)
    }

    /**
     * 是否存在本地断点文件
     */
    fun hasResumeFile(appId: String): Boolean {
        // Resume data lives in a file named after the app id with a .mk suffix inside getDir().
        val resumeFile = File(getDir(), "$appId.mk")
        return resumeFile.exists()
    }

    /**
     *  同步队列的info
     */
    override fun refreshDownloadInfo(downloadInfo: DownloadInfo): DownloadInfo? {
        // Returns the instance held in activeTasks that has the same uuidStr, so callers work on
        // the queued object rather than their own copy.
        return activeTasks.firstOrNull { it.uuidStr == downloadInfo.uuidStr }
    }

    /**
     * 获取队列中的info
     */
    override fun getDownloadInfo(packageName: String): DownloadInfo? {
        return activeTasks.firstOrNull { it.apkpkgname == packageName }
    }

    /**
     * 添加至队列
     */
    open fun add(info: DownloadInfo) {
        //去重
        if (activeTasks.contains(info)) {
            return
        }
        activeTasks.add(info)
        // onTaskAdd runs on an IO coroutine, so it can finish after add returns.
        launch {
            onTaskAdd(info)
        }
    }

    /**
     * Get or generate new downloadTask to list
     */
    open fun getOrCreateTask(uid: String): DownloadTask {
        // Scans this Vector by uuidStr; when nothing matches, a fresh task is appended and
        // returned.
        for (index in 0 until size) {
            val task = get(index)
            val info = task.downloadInfo
            if (info?.uuidStr == uid) return task
        }
        return DownloadTaskImpl().also { add(it) }
    }

    /**
     * 从任务列表删除
     */
    open fun removeTaskByUid(uid: String) {
        // The loop stops after the first match, so only one task per uid is removed.
        tryCatch {
            for (task in this@AbsDownloadManager) {
                if (task.downloadInfo?.uuidStr == uid) {
                    remove(task)
                    break
                }
            }
        }
    }

    /**
     * 删除下载记录
     */
    override fun deleteDownload(downloadInfo: DownloadInfo) {
        // Removes the info from every list but only marks the database row, leaving downloaded
        // files on disk; deleteTask also wipes the files.
        activeTasks.remove(downloadInfo)
        waitingQueue.remove(downloadInfo)
        removeTaskByUid(downloadInfo.uuidStr)
        removeDbDownload(downloadInfo)
    }

    /**
     * 删除任务
     */
    open fun deleteTask(info: DownloadInfo) {
        activeTasks.remove(info)
        waitingQueue.remove(info)
        removeTaskByUid(info.uuidStr)
        clearDownloadData(info)
    }
    /**
     * 读取断点记录文件并删除
     */
    fun readResumeOffset(appId: String): Long {
        // The record layout is read in fixed order: six longs and one int are skipped, so the
        // offset is the long starting at byte 52; the file is deleted after one read.
        val resumeFile = File(getDir(), "$appId.mk")
        var offset = 0L
        if (resumeFile.exists()) {
            val raf = RandomAccessFile(resumeFile, "rw")
            raf.use {
                raf.seek(0)
                raf.readLong()
                raf.readLong()
                raf.readLong()
                raf.readLong()
                raf.readLong()
                raf.readLong()
                raf.readInt()
                offset = raf.readLong()
            }
            resumeFile.delete()
        }
        return offset
    }

    /**
     *  获取已下载字节大小
     */
    open fun getPartialSize(info: App): Long {
        // The partial file length is the downloaded size; a missing path or a directory gives 0.
        val filePath = getApkFileName(info)
        val partialFile = File(filePath)
        return if (partialFile.exists() && !partialFile.isDirectory)
            RandomAccessFile(partialFile, "rwd").use { it.length() }
        else 0L
    }

    open fun hasRunningTask() = runningTasks.size > 0

    /**
     * 统计除指定任务外所有任务的大小（字节）
     */
    override fun getDownloadedBytes(info: DownloadInfo?): Long {
        var totalBytes = 0L
        // Iterates a copy so concurrent changes to activeTasks cannot disturb the loop; each other
        // task adds size times 1024, for example sizes 100 and 200 give 307200.
        for (app in ArrayList<DownloadInfo?>(activeTasks)) {
            if (app != null && info != app) {
                totalBytes += (app.size * 1024L)
            }
        }
        return totalBytes
    }

    override fun isInTaskList(info: DownloadInfo): Boolean {
        return activeTasks.contains(info);
    }

    override fun isRunningTask(info: DownloadInfo): Boolean {
        // Compares uuidStr with the task in the running slot only; queued tasks return false.
        taskListener?.run {
            if (this.downloadInfo?.uuidStr == info.uuidStr) return true
        }
        return false
    }

    override fun installDownload(info: DownloadInfo) {
        huanInstaller().install(info, getApkFileName(info))
    }

    /**
     * 设置下载目录
     */
    override fun setDownloadPath(path: String?) {
        // Null or empty paths are ignored and downloadDir keeps its value; otherwise the directory
        // is created when needed and set to mode 755.
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (!file.exists() || file.isFile) {
            file.mkdirs()
        }
        downloadDir = path
        DeviceUtil.chmodPath("755", path, false)
    }

    /**
     * 执行下载任务状态变更
     */
    override fun execute(
        state: Int,
        info: DownloadInfo,
        isPauseRunningTask: Boolean,
        isSilent: Boolean,
        isRetry: Boolean
    ) {
        var currentState = state
        // The do-while(false) block lets every branch leave with break, skipping the later state
        // handling.
        do {
            // Only an info not yet in activeTasks gets the storage check, tip and add; a known
            // info skips straight to task handling.
            if (currentState == MODEL_NEW && !activeTasks.contains(info)) {
                // The storage check is skipped when the isSilent flag is set; on failure the
                // record is never added and tipStatus 1004 is committed and reported.
                if (!isSilent && !StorageChecker.hasEnoughStorage(info)) {
                    logInfo("DownloadManager execute", "下载空间不足")
                    if (!info.isSilence)
                        getString(R.string.insufficient_memory).toast()
                    info.tipStatus = 1004
                    commitState(info)
                    ReportManager.getInstance().reportDownloadState(info, type = 200, state = 1004)
                    break
                }
                // The ready toast shows only for downloadtype 80 or 100 with showInstallTip set,
                // and a credit app is reported once before its flag is cleared.
                if (info.showInstallTip && (info.downloadtype == 80 || info.downloadtype == 100)) {
                    if (info.isCreditApp) {
                        ActivityTracker.getInstance().reportCreditInstall(
                            info.apkpkgname,
                            info.apkvername,
                            info.apkvercode.toInt(), MODEL_NEW,
                            creditCode = info.creditCode, creditScore = info.creditScore
                        )
                        info.isCreditApp = false
                    }

                    if (info.appType == 1 || info.appType == 0) {
                        String.format(getString(R.string.down_ready), info.title
                            ?: info.appName).toast()
                    }
                }
                // tcl 渠道且无安装权限时改用加密地址
                if ("lanbefen" == "tcl" && !Installer.instance.hasInstallPermission()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                        val encryptUrl = info.encryptUrl
                        if (encryptUrl != null) {
                            info.fileurl = encryptUrl
                            info.md5 = info.encryptMd5
                        }
                        logInfo("execute", "No Install Permission Change downUrl")
                    }
                }
                add(info)
            }

            // May be null when no task exists yet for this uuid; the branches below create or
            // replace it where needed.
            var task = findTask(info)
            // 新建/重新启动任务
            if (currentState == MODEL_NEW || currentState == MODEL_START || currentState == MODEL_RESUME) {
                // With a task running: the same uuid is ignored, a non-forced request waits, a
                // forced one waits while an install runs unless AppConfig.downloadWhileInstalling
                // is set, otherwise it replaces the running task.
                if (hasRunningTask()) {
                    val runningTask = taskListener
                    task = runningTask
                    if (runningTask != null) {
                        logInfo(
                            "execute",
                            "有执行的任务  ${runningTask.downloadInfo?.uuidStr}  待执行 ${info.uuidStr}"
                        )
                        // 任务相同，不予执行
                        if (runningTask.downloadInfo?.uuidStr == info.uuidStr) {
                            break
                        }
                        if (!isPauseRunningTask) {
                            // 非强制，则等待
                            logInfo(
                                "execute",
                                "非强制任务，加入等待队列 ${info.uuidStr}"
                            )
                            info.state = MODEL_WAIT_DOWN
                            if (!waitingQueue.contains(info)) {
                                waitingQueue.add(info)
                            }
                            commitState(info)
                            break
                        } else if (!AppConfig.downloadWhileInstalling && InstallManager.getInstance().isInstalling()) {
                            // 安装中，加入等待队列
                            logInfo(
                                "execute",
                                "安装中 非强制任务，加入等待队列 ${info.uuidStr}"
                            )
                            info.state = MODEL_WAIT_DOWN
                            if (!waitingQueue.contains(info)) {
                                waitingQueue.add(info)
                            }
                            commitState(info)
                            break
                        } else {
                            // 替换
                            runningTask.pause(MODEL_PAUSE)
                            runningTasks.remove(runningTask)
                            if (!waitingQueue.contains(runningTask.downloadInfo!!))
                                waitingQueue.add(0, runningTask.downloadInfo!!)
                            task = getOrCreateTask(info.uuidStr)
                            // A new info is promoted to MODEL_START so the block below starts it;
                            // START and RESUME keep their own state.
                            if (currentState == MODEL_NEW) currentState = MODEL_START
                            logInfo(
                                "execute",
                                "强制任务，准备执行 ${info.uuidStr}"
                            )
                        }
                    }
                } else {
                    // Free slot: the task is found or created and a new request is promoted to
                    // MODEL_START before the state is committed.
                    task = getOrCreateTask(info.uuidStr)
                    currentState = if (currentState == MODEL_NEW) MODEL_START else currentState
                    commitState(info)
                }
            }

            if (currentState == MODEL_START) {
                if (task == null) break

                // A second storage check is made with the false flag right before starting; on
                // failure the info is marked MODEL_ERROR and the slot is freed.
                if (!StorageChecker.hasEnoughStorage(info, false)) {
                    if (!info.isSilence) getString(R.string.insufficient_memory).toast()
                    info.tipStatus = 1004
                    info.state = MODEL_ERROR
                    commitState(info)
                    runningTasks.clear()
                    // Assigning null frees the slot and lets the setter start the next waiting
                    // info in place of the one that failed.
                    taskListener = null
                    break
                }

                // Order matters: the info leaves waitingQueue and the task is attached to this
                // manager before it joins runningTasks and starts, and the state is committed
                // last.
                waitingQueue.remove(info)
                task.onProgressChanged(this@AbsDownloadManager, info)
                runningTasks.add(task)
                task.start()
                info.state = currentState
                commitState(info)
            } else if (currentState == MODEL_RESUME) {
                if (task == null) break

                // Resuming commits no state here; the task is told of the change through
                // onStateChanged instead.
                waitingQueue.remove(info)
                runningTasks.add(task)
                task.onStateChanged(this@AbsDownloadManager, info)
            } else if (currentState == MODEL_PAUSE) {
                // The setter runs before the info is queued, so it may start another waiting info
                // first and the paused one is appended behind it.
                if (task != null) {
                    task.pause(MODEL_PAUSE)
                    taskListener = task
                }
                if (!waitingQueue.contains(info)) {
                    waitingQueue.add(info)
                }
            } else if (currentState == MODEL_PAUSE_USER) {
                // A user pause needs an existing task and, unlike MODEL_PAUSE, does not put the
                // info back in waitingQueue.
                if (task == null) break
                task.pause(currentState)
                taskListener = task
            } else if (currentState == MODEL_DESTROY) {
                // Destroying resets userVirtualInstall and relationType, stops the task, frees the
                // slot for the next waiting info, commits MODEL_DESTROY and then removes the info
                // and its files.
                info.userVirtualInstall = 0
                info.relationType = 0
                info.state = MODEL_DESTROY
                huanInstaller().refreshUninstallHead(info.uuidStr)
                task?.destroy()
                taskListener = task
                commitState(info)
                deleteTask(info)
            }
        } while (false)
    }

    /**
     * 提交状态
     */
    override fun commitState(info: DownloadInfo) {
        // LiveData.setValue must run on the main thread, so the post happens in a Main coroutine,
        // while onStateCommitted runs in a child IO coroutine at the same time.
        launch(Dispatchers.Main) {
            launch(Dispatchers.IO) {
                onStateCommitted(info)
            }
            // When no observer of either kind is registered, only the subclass hook receives the
            // state.
            if (observerList.isEmpty() && observerOwners.isEmpty()) return@launch
            stateLiveData.setValue(DownState(info))
        }
    }

    /**
     * 清除断点信息及已下载数据
     */
    override fun clearDownloadData(info: DownloadInfo) {
        // Progress is reset first, then files, the multi-thread record and the database row are
        // cleared, the last two on IO coroutines.
        info.progress = 0
        removeAllFiles(info)
        removeMultiTask(info)
        removeDbDownload(info)
    }

    /**
     * 删除临时缓存文件
     */
    protected open fun deleteCachedFile(filePath: String) =
            AppDownloadHelper.getInstance().deleteFile(filePath)

    /**
     * 删除解析文件
     */
    protected open fun deleteParseFile(info: App) {
        val file = File(getParsePath(info))
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 删除下载文件
     */
    fun deleteDownloadedFile(info: App) {
        val file = File(AppDownloadHelper.getInstance().getDmFilePath(info))
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 添加本地监听
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<DownState>) {
        // The owner map prevents the same observer from being registered twice with LiveData.
        if (!observerOwners.containsKey(observer)) {
            observerOwners[observer] = owner
            stateLiveData.observe(owner, observer)
        }
    }

    /**
     * 添加全局监听
     */
    override fun observeForever(observer: Observer<DownState>?) {
        if (observer == null) return
        // Forever observers are de-duplicated by list membership before registering with LiveData.
        if (!observerList.contains(observer)) {
            observerList.add(observer)
            stateLiveData.observeForever(observer)
        }
    }

    /**
     * 移除全局监听
     */
    override fun removeObserver(observer: Observer<DownState>?) {
        if (observer == null) return
        // An observer added with observe leaves the owner map and LiveData here.
        if (observerOwners.remove(observer) != null) {
            stateLiveData.removeObserver(observer)
        }
        // A forever observer is removed both from the list and from LiveData; for an observer that
        // was never in the list these calls change nothing.
        if (observerList.isNotEmpty()) {
            observerList.remove(observer)
            stateLiveData.removeObserver(observer)
        }
    }

    /**
     * 移除生命周期监听
     */
    override fun removeObservers(owner: LifecycleOwner) {
        // ConcurrentHashMap allows removal during forEach; LiveData.removeObservers(owner) removes
        // every observer bound to that owner, including ones this map does not track.
        observerOwners.forEach { entry ->
            if (entry.value == owner) {
                observerOwners.remove(entry.key)
                stateLiveData.removeObservers(owner)
            }
        }
    }
}
