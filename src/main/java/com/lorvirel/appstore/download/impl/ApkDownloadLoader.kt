/*
 * Keeps a single shared download manager for APK files that does its own cleanup once a silent
 * install reports back. On creation it registers an observer on the InstallEvent channel from the
 * main dispatcher. For each silent install result that did not come from a receiver, the observer
 * removes the download record and, in most cases, its files as well. installVirtualApk checks, in
 * order, whether the fixed package is already installed or already downloading, then fetches its
 * details and queues a new download. getDir and clearResidualFiles resolve and wipe the external
 * download folder.
 */
package com.lorvirel.appstore.download.impl

import androidx.lifecycle.Observer
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.architecture.db.entity.SilenceCache
import com.lorvirel.appstore.repository.AppRepository
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.utils.CachePathUtils
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.common.ext.logD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ApkDownloadLoader : AbsDownloadManager() {

    private val packageName: String = "tv.huan.cloudapp"
    /**
     * Built lazily, so the observer object only comes into being when init first reads it inside
     * the main-thread coroutine.
     */
    private val installObserver: Observer<InstallEvent> by lazy {
        Observer<InstallEvent> { event ->
            event?.let { e ->
                when (e) {
                    is InstallEvent.Install -> {
                        // Only events that did not come from a receiver and that are flagged
                        // isSilence get past these two checks; every other install event is
                        // dropped.
                        if (e.isReceiver) return@Observer
                        val downloadInfo = e.info
                        if (!downloadInfo.isSilence) {
                            return@Observer
                        }
                        // Codes 4 and 5 remove only the download record and return early, skipping
                        // the file cleanup below. Code 0 first stores a SilenceCache row and then
                        // falls through. Any other code goes straight to the full cleanup.
                        when (e.installCode) {
                            4 -> {
                                deleteDownload(downloadInfo)
                                return@Observer
                            }
                            5 -> {
                                deleteDownload(downloadInfo)
                                return@Observer
                            }
                            0 -> {
                                // The row is saved in a new IO scope that is not awaited, so the
                                // cleanup below can run before the row is written.
                                CoroutineScope(Dispatchers.IO).launch {
                                    database.saveSilenceCache(
                                        SilenceCache().also { cache ->
                                            cache.apkpkgname = downloadInfo.apkpkgname
                                            cache.apkvercode = downloadInfo.apkvercode
                                        }
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                        if (!AppConfig.SerialDown) {
                            taskListener = taskListener
                        }
                        // The record is removed first, then the cached file named after
                        // getApkFileName, the parse file, the downloaded file and the multi-task
                        // entry.
                        deleteDownload(downloadInfo)
                        val fileName = getApkFileName(downloadInfo)
                        deleteCachedFile(fileName)
                        deleteParseFile(downloadInfo)
                        deleteDownloadedFile(downloadInfo)
                        removeMultiTask(downloadInfo)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    init {
        // observeForever is called from the main dispatcher because the subscription has no
        // lifecycle owner and has to be made on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            EventBusHolder.get().channel(InstallEvent::class.java).observeForever(installObserver)
        }
    }

    /**
     * Created on the first call to installVirtualApk and reused after that.
     */
    private var appRepository: AppRepository? = null

    override fun onTaskAdd(info: DownloadInfo) {

    }

    override fun pauseAll() {
    }

    override fun onStateCommitted(info: DownloadInfo) {

    }

    /**
     * Whatever the extra branch does, the method returns the base class result unchanged.
     */
    protected override fun isWaitingQueueEmpty(): Boolean {
        val queueEmpty = super.isWaitingQueueEmpty()
        if (queueEmpty && "lanbefen" == "ch") {
            clearResidualFiles(true)
        }
        return queueEmpty
    }

    /**
     * downloadDir is recomputed only when isLoad is true and the external files path is not null
     * or empty. For a path "/p", it becomes "/p" + download type + separator. Otherwise the
     * previously stored value is returned, which may be null.
     */
    override fun getDir(isLoad: Boolean): String? {
        if (isLoad) {
            val cachePath = DeviceUtil.getExternalFilesPath(applicationContext())
            if (!cachePath.isNullOrEmpty()) {
                downloadDir = cachePath + DeviceUtil.getDownloadType(true) + File.separator
            }
        }
        return downloadDir
    }

    /**
     * Does nothing while any task is running, and returns quietly if getDir() gives null. The
     * empty flag is only written to the log.
     */
    fun clearResidualFiles(empty: Boolean = false) {
        if (hasRunningTask()) {
            return
        }
        logD("clearSpace", "清除残余静默文件 empty：" + empty)
        CachePathUtils.deleteFile(getDir() ?: return, false)
    }

    /**
     * Suspends while it fetches the app details. Any Throwable from the lookup, the fetch or
     * execute is caught and printed, so callers never see a failure. A response with null data
     * queues nothing.
     */
    suspend fun installVirtualApk() {
        if (PackageUtil.isAppInstalled(pkgName = packageName)) {
            logD("installVirtualApk", "check $packageName is installed")
            return
        }
        if (appRepository == null) {
            appRepository = AppRepository()
        }
        try {
            val existing = getDownloadInfo(packageName)
            if(existing != null){
                logD("installVirtualApk", "check $packageName is downloading")
                return
            }
            logD("installVirtualApk", "download $packageName")
            val response = appRepository!!.getAppDetail(packageName)
            response.data?.let { apk ->
                execute(IDownloadManager.MODEL_NEW, DownloadInfo(apk), true)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * The SYNCHRONIZED lazy makes sure that concurrent first accesses create one instance, and
         * so register only one install observer.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApkDownloadLoader()
        }

        val instance: ApkDownloadLoader by instanceLazy

    }
}
