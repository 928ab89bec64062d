/*
 * Runs as a process-wide singleton that registers broadcast receivers and schedules a delayed
 * self-kill once every tracked task has finished while the app is in the background. Construction
 * registers the receivers on the main thread, reads the cached exit settings, then calls
 * checkAndExit. onTaskOver updates one of four task flags from a TaskOverEvent and checks again.
 * checkAndExit replaces exitJob with a fresh lazy job and starts it. After the delay, that job
 * kills the process only if the server check, the exit flag, all four flags and the background
 * state still allow it.
 */
package com.lorvirel.appstore.download

import android.os.Build
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.receiver.NetworkReceiver
import com.lorvirel.appstore.receiver.HomeReceiver
import com.lorvirel.appstore.receiver.TimeReceiver
import com.lorvirel.appstore.receiver.StartupReceiver
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.eventBus.event.TaskOverEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.install.PackageInstaller
import com.lorvirel.common.ext.log
import com.lorvirel.common.log.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.huan.plugin.loader.ApkLoader
import kotlin.system.exitProcess

/**
 * 任务管理器：用于组织各种任务
 */
class TaskManager {
    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first calls to getInstance build only one
         * TaskManager, so its init registers the receivers once.
         */
        private val instance: Lazy<TaskManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskManager() }
        fun getInstance(): TaskManager {
            return instance.value
        }
    }

    private var networkReceiver: NetworkReceiver? = null
    private var homeReceiver: HomeReceiver? = null
    private var packageInstaller: PackageInstaller? = null
    private var timeReceiver: TimeReceiver? = null
    private var exitJob: Job? = null

    //执行任务结束互斥信号
    private var task40Over = true
    /**
     * Like task40Over above, each flag starts true, so before any TaskOverEvent arrives
     * isAllTasksOver is true and an exit can be scheduled straight away.
     */
    private var task41Over = true
    private var task42Over = true
    private var task43Over = true
    private var exitEnabled: Boolean = true // 是否执行退出逻辑
    /**
     * The default of 300 seconds gives a five-minute wait; initJob also puts back 300 whenever
     * this value is 0.
     */
    private var exitDelaySeconds: Int = 300 // 退出延迟时间（秒）

    init {
        // initJob runs first, so exitJob already holds an unstarted job before the main-thread
        // coroutine reaches checkAndExit.
        initJob()
        CoroutineScope(Dispatchers.Main).launch {
            NetworkReceiver(applicationContext()).also {
                it.register()
                networkReceiver = it
            }
            HomeReceiver(applicationContext()).also {
                it.register()
                homeReceiver = it
            }
            PackageInstaller(applicationContext()).also {
                it.register()
                packageInstaller = it
            }
            TimeReceiver(applicationContext()).also {
                it.register()
                timeReceiver = it
            }

            //指定品牌在安卓11上不接收广播
            if ("storefront" != "partnerbrand" || ("storefront" == "partnerbrand" && Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                StartupReceiver().apply {
                    register()
                }
            }

            val curCachedModel = ControllerManager.getInstance().getCachedModel()
            if (curCachedModel != null) {
                val curShutDownVm = curCachedModel.shutDownVm
                // Exit is enabled only when the cached shutDownVm is exactly 0; null or any other
                // value turns it off.
                this@TaskManager.exitEnabled = curShutDownVm != null && curShutDownVm == 0
                log("init cache", "SERVICE_PROGRESS ${isExitEnabled()}")
                // shutDownTime is stored as given; a 0 here becomes 300 the next time initJob
                // runs.
                exitDelaySeconds = curCachedModel.shutDownTime
            }
            checkAndExit()
        }
    }

    private fun initJob() {
        if (exitDelaySeconds == 0) exitDelaySeconds = 300
        // LAZY start means the countdown does not begin until checkAndExit calls start, and
        // exitDelaySeconds is read only once the body runs.
        exitJob = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
            try {
                log("exitProgress", "start job:$this isActive:$isActive")
                // For example, 300 seconds becomes 300000 ms; the Long literal keeps large second
                // counts from overflowing Int.
                val delayDuration = exitDelaySeconds * 1000L
                delay(delayDuration)
                log("exitProgress", "end job:$this isActive:$isActive")
                if (!isActive) return@launch
                val checkServer = ApkLoader.getInstance().checkBServerEnableExit(applicationContext())
                log("exitProgress", "end ${isExitEnabled()} ${isAllTasksOver()} ${applicationContext().isBackgroundProcess} ${checkServer}")

                // The conditions are tested again after the delay, because tasks may have
                // restarted or the app may have come to the foreground meanwhile.
                if (checkServer && isExitEnabled() && isAllTasksOver() && applicationContext().isBackgroundProcess) {
                    killSelf()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消退出进程
     */
    fun cancelExitJob() {
        // Only an active job is cancelled and cleared; an unstarted or finished job stays in
        // exitJob until initJob overwrites it.
        exitJob?.let { job ->
            if (job.isActive) {
                job.cancel()
                exitJob = null
                log("exitProgress", "cancelJob")
            }
        }
    }

    /**
     * 初始化配置，设置是否执行退出逻辑和延迟时间
     * @param delaySeconds 延迟时间（秒）
     * @param enabled 是否执行退出逻辑
     */
    fun setExitConfig(delaySeconds: Int, enabled: Boolean) {
        this.exitEnabled = enabled
        this.exitDelaySeconds = delaySeconds
    }

    /**
     * 收到任务结束事件处理
     *
     * @param taskEvent 事件
     */
    fun onTaskOver(taskEvent: TaskOverEvent) {
        log("executeKillProcess", "taskEvent $taskEvent")
        // Task types other than 40 to 43 change no flag, but checkAndExit still runs afterwards.
        when (taskEvent.taskType) {
            40 -> task40Over = taskEvent.isOver
            41 -> task41Over = taskEvent.isOver
            42 -> task42Over = taskEvent.isOver
            43 -> task43Over = taskEvent.isOver
        }
        checkAndExit()
    }

    /**
     * 检查并执行退出逻辑
     */
    @Synchronized
    fun checkAndExit(force: Boolean = applicationContext().isBackgroundProcess) {
        log("exitProgress", "$task42Over $task43Over $task41Over $task40Over ${isExitEnabled()} $force")
        // force defaults to the current background state, so a foreground call schedules nothing
        // unless the caller passes true.
        if (isAllTasksOver() && force) {
            //取消执行中的任务
            cancelExitJob()
            // Each qualifying call builds and starts a new job, so the full delay restarts from
            // zero rather than continuing the old countdown.
            initJob()
            exitJob?.start()
        }
    }

    /**
     * 是否允许退出客户端
     */
    fun isExitEnabled() = exitEnabled


    fun isAllTasksOver(): Boolean = task40Over && task41Over && task42Over && task43Over

    fun killSelf() {
        log("exitProgress", "杀掉自身")
        // Receivers are unregistered and the log is flushed before exitProcess, since no code runs
        // after the process exits.
        networkReceiver?.unregister()
        homeReceiver?.unregister()
        packageInstaller?.unregister()
        timeReceiver?.unregister()
        XLog.flush()
        exitProcess(0)
    }


    fun getDownloadedBytesTotal(info: DownloadInfo?): Long {
        val externalManager = AppDownloadHelper.getInstance().getExternalDownloadManager()
        val internalManager = AppDownloadHelper.getInstance().getInternalManager()
        // Adds the byte counts the external and internal managers each report for the same info;
        // both accept a null info per the interface signature.
        return externalManager.getDownloadedBytes(info) + internalManager.getDownloadedBytes(info)
    }

    fun setExitEnabled(exitEnabled: Boolean) {
        this.exitEnabled = exitEnabled
    }
}
