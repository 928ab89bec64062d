/*
 * Downloads one file into filePath using one or more coroutines on the IO dispatcher, each writing
 * its own byte range into the same file through a RandomAccessFile channel, and reports Connected,
 * Progress, Success, Cancel and Failure events through one callback. start() seeds progress from
 * the bytes already on disk, restores saved per-range records when there are any, and otherwise
 * probes the URL to learn the total size. connectMultiThreads then splits that size into ranges
 * and launches one coroutine per range. All ranges update the shared fields progressSize,
 * finishCount, error and isCanceled, and the last range to finish calls downloadComplete, which
 * checks the MD5 and sends the final event. A 403 refreshes the URL and retries, other IO errors
 * restart the whole job, and both paths draw on the same retryCount.
 */
package com.lorvirel.appstore.download.file

import android.os.Build
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.architecture.db.entity.MultiDownModel
import com.lorvirel.appstore.repository.ApkUrlRepository
import com.lorvirel.appstore.download.DownloadException
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.FileDownloadEvent
import com.lorvirel.appstore.download.request.DownloadRequestService
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.FileUtils2
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.common.ext.logD
import com.lorvirel.common.ext.logE
import com.lanbefen.appstore.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.ConnectException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLProtocolException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 多任务下载
 */
class DownloadJobImpl(private var httpUrl: String,
                      private val filePath: String,
                      private var downloadInfo: DownloadInfo?) : CoroutineScope, DownloadJob {

    /**
     * Shared by URL-refresh retries and whole-job restarts and only ever incremented, so one
     * instance gets at most MAX_COUNT (5) retries in total.
     */
    private var retryCount: Int = 0
    /**
     * Set by setCallback. Events come from IO coroutines, except Failure sent by catchException,
     * which is posted on Main.
     */
    private var downCallBack: ((FileDownloadEvent) -> Unit)? = null
    /**
     * Total expected bytes, set in start(). It is the divisor for progress percentages and the
     * value split into ranges.
     */
    private var downloadSize: Int = 0

    /**
     * Bytes present across all ranges. It is seeded from the file length or from the sum of saved
     * range offsets, and then incremented under the instance lock as data arrives.
     */
    @Volatile
    private var progressSize: Long = 0

    /**
     * Set by cancel() or by any failing range. Every read loop checks it, so one failure stops all
     * ranges.
     */
    @Volatile
    private var isCanceled = false
    /**
     * Holds the failure recorded by a range; downloadComplete reads it and clears it.
     */
    private var error: Throwable? = null

    /**
     * Counts finished range coroutines for the current attempt. catchException resets it to 0
     * before a restart.
     */
    @Volatile
    private var finishCount = 0
    private val MAX_COUNT: Int = 5
    /**
     * Number of ranges. It stays 1 unless syncMultiTaskCache finds a saved count above 1.
     */
    private var maxJob: Int = 1
    /**
     * Sentinel meaning that no terminal status has been chosen yet.
     */
    private val DEFAULT_STATUS: Int = -100
    private var downloadStatus = DEFAULT_STATUS

    /**
     * Last percentage sent, so Progress fires only when the integer percent changes.
     */
    @Volatile
    private var lastProgress = -1
    /**
     * With a SupervisorJob a failing child does not cancel its siblings. cancel() cancels this
     * job, and that stops every coroutine launched on this scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Creates the parent directory and falls back to downloadInfo.fileurl when no URL is given. If
     * the URL is still empty and no cache is restored, start() fails with FileNotFoundException.
     */
    init {
        checkFileDirs(File(filePath))
        if (httpUrl.isEmpty()) {
            httpUrl = downloadInfo?.fileurl ?: ""
        }

    }


    /**
     * Launches one range. reuse is true only in multi-range mode: the record is inserted first,
     * then saved back by downloadTask. prevResponse is non-null only for a single range.
     */
    private fun downloadByLaunch(task: MultiDownModel, threadId: Int, reuse: Boolean, prevResponse: Response<ResponseBody>?) {
        launch {
            task.url = httpUrl
            if (reuse) {
                AppWhiteRepository.getInstance().insertMultiDown(task)
            }
            // reuse is passed as updateSize. downloadTask's own reuse flag keeps its default of
            // true, so it sends a Range request unless prevResponse is given.
            downloadTask(task, filePath, threadId, updateSize = reuse, prevResponse = prevResponse)

            // The increment runs under the lock, so exactly one coroutine sees the full count.
            // With 3 ranges the counts are 1, 2 and 3, and only the third calls downloadComplete.
            val finished = synchronized(this@DownloadJobImpl) { ++finishCount }
            if (finished != getThreadCount()) return@launch
            //检查完成并生成任务文件MD5
            logD(this, "downloadByLaunch", "协程完成个数 $finishCount", tag = DownloadJobImpl::class.java.simpleName)
            downloadComplete()
        }
    }


    /**
     * Runs once per attempt, after every range has returned, or directly from start() on a 416. It
     * turns the shared state into a single final event.
     */
    private suspend fun downloadComplete() {
        // A recorded error outranks any status. It is cleared so that a restart triggered by
        // catchException starts clean.
        if (error != null) {
            catchException(error!!)
            error = null
            return
        }

        val profUrl = downloadInfo?.profUrl
        logD(this, "downloadByLaunch", "profUrl  $profUrl")
        //处理prof文件，仅限tcl渠道
        if (!profUrl.isNullOrEmpty() && "lanbefen" == "tcl" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            logD(this, "downloadByLaunch", "检测到prof文件，尝试下载")
            downloadProf(profUrl)
        }

        // cancel() sets its state before the ranges stop, so pause and destroy states survive here
        // and only an untouched sentinel becomes success.
        if (downloadStatus == DEFAULT_STATUS) downloadStatus = IDownloadManager.MODEL_SUCCESS


        when (downloadStatus) {
            IDownloadManager.MODEL_SUCCESS -> {
                //下载文件成功
                logD(this, "stream", "文件下载完成")
                val fileMd5 = FileUtils2.getFileMd5(File(filePath))
                val md5 = expectedMd5()

                // A cancel that arrives after the last range ended still produces Cancel instead
                // of Success, even though the MD5 was already computed.
                if (isCanceled) {
                    logD(this, "FileDownloadEvent", "取消下载 $downloadStatus 跳过安装")
                    downCallBack?.invoke(FileDownloadEvent.Cancel(downloadStatus))
                    return
                }

                logD(this, "FileDownloadEvent", downloadInfo?.apkpkgname + " success appMd5:" + md5 + " fileMd5:" + fileMd5)
                //验证md5
                if (!(md5.isNullOrEmpty() || md5 == "null") && !fileMd5.isNullOrEmpty()) {
                    if (fileMd5 != md5) {
                        "文件校验失败，请联系客服或稍后重新尝试下载".toast()
                        downloadStatus = IDownloadManager.MODEL_ERROR
                        downCallBack?.invoke(FileDownloadEvent.Failure(R.string.invalid_md5, 1005))
                    } else {
                        downCallBack?.invoke(FileDownloadEvent.Success(filePath, progressSize.toLong()))
                    }
                } else {
                    downCallBack?.invoke(FileDownloadEvent.Success(filePath, progressSize.toLong()))
                }
            }

            // States stored by cancel() are reported back unchanged in the Cancel event.
            IDownloadManager.MODEL_PAUSE, IDownloadManager.MODEL_DESTROY,IDownloadManager.MODEL_PAUSE_USER -> {
                logD(this, "stream", "取消下载 $downloadStatus")
                downCallBack?.invoke(FileDownloadEvent.Cancel(downloadStatus))
            }

            else -> {
                // Any other status, such as MODEL_ERROR, sends no event here and returns to the
                // sentinel for the next attempt.
                downloadStatus = DEFAULT_STATUS
            }
        }
    }

    /**
     * Fetches the companion file into AppDownloadHelper's path as one full request. The file is
     * deleted when its MD5 differs from profMd5, which includes a null profMd5 against a non-null
     * digest. Every error is swallowed, so the main result is unaffected.
     */
    private suspend fun downloadProf(profUrl: String) {
        try {
            val task = MultiDownModel().apply {
                startLocation = 0
                endLocation = 0
                threadId = 0
                url = profUrl
            }
            val dmFilePath = AppDownloadHelper.getInstance().getDmFilePath(downloadInfo!!)
            // Passing reuse=false requests the whole file, and updateProgress=false leaves shared
            // progress, error and isCanceled alone and skips the length check.
            downloadTask(task, dmFilePath, 0, false, false, false, null)
            logD(this, "downloadProf", "prof文件下载完成 $dmFilePath")
            //校验prof文件
            val fileMd5 = FileUtils2.getFileMd5(File(dmFilePath))
            val profMd5 = downloadInfo?.profMd5
            logD(this, "downloadProf", "down ${downloadInfo?.apkpkgname}.prof success profMd5:$profMd5 profFileMd5:$fileMd5")
            if (fileMd5 != profMd5) {
                //prof文件校验不通过删除
                File(dmFilePath).apply {
                    if (exists()) delete()
                }
            }
        } catch (it: Throwable) {
            it.printStackTrace()
        }
    }

    /**
     * Streams one range into downloadPath, starting at startLocation + current. reuse selects a
     * Range request and the already-done check. updateProgress enables byte counting, the length
     * check and routing failures into shared state. updateSize saves the record in finally and
     * applies the inclusive-length rule. Failures are recorded rather than thrown.
     */
    private suspend fun downloadTask(task: MultiDownModel,
                                     downloadPath: String,
                                     threadId: Int,
                                     reuse: Boolean = true,
                                     updateProgress: Boolean = true,
                                     updateSize: Boolean = true,
                                     prevResponse: Response<ResponseBody>? = null) {
        var inputStream: InputStream? = null
        var localRandomAccessFile: RandomAccessFile? = null
        var randomAccessFileChannel: FileChannel? = null
        try {
            // Absolute file offset to resume from. For example, start 1001 with current 200 gives
            // 1201.
            val cursor = task.startLocation + task.current
            if (reuse) {
                logD(this, "downloadTask", "rwCursor:$cursor ${task.startLocation}  current:${task.current}")
                // The early return still runs finally, so the record is saved again.
                if (cursor == task.endLocation) {
                    logD(this, "downloadTask", "${task.packageName}:协程id=${task.threadId} 已完成，跳过")
                    return
                }
                logD(this, "downloadTask", "${task.packageName}:协程id=$threadId [${task.startLocation}_${task.endLocation}]开始下载")
            } else {
                logD(this, "downloadTask", "${task.packageName}:协程id=$threadId 开始下载")
            }
            // A response from start() is reused to avoid a second request. Otherwise the Range
            // header bytes=cursor-end is sent, where HTTP treats the end as inclusive.
            val response = prevResponse ?: if (reuse) {
                DownloadRequestService.instance.downloadRange("bytes=$cursor-${task.endLocation}", task.url)
            } else {
                DownloadRequestService.instance.downloadFull(task.url)
            }
            val code = response.code()
            val success = code == 200 || code == 206
            logD(this, "downloadTask", "${task.packageName}_$threadId code:$code")

            // A 403 with info present counts as an expired URL. It is thrown to the catch below,
            // which refreshes the URL.
            if (code == 403 && downloadInfo != null) {
                throw DownloadException()
            }
            // Any other non-2xx code writes nothing. With updateProgress on, the length check
            // below then fails with FileNotFoundException.
            if (success) {
                localRandomAccessFile = RandomAccessFile(downloadPath, "rw")

                randomAccessFileChannel = localRandomAccessFile.channel
                // Writing at an explicit position lets several ranges share one file through
                // separate handles.
                randomAccessFileChannel.position(cursor)
                // A 24 KiB staging buffer; the API level picks heap or direct allocation.
                val buffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ByteBuffer.allocate(24 * 1024)
                else ByteBuffer.allocateDirect(24 * 1024)
                // Each read copies up to 4096 bytes into the buffer. The buffer is flushed to the
                // channel when the next chunk would not fit (for example, 22000 buffered plus 4096
                // exceeds 24576) and once more at end of stream.
                val byteArray = ByteArray(4096)
                inputStream = response.body()!!.byteStream()

                logD(this, "downloadTask", "${task.packageName}:协程id=${task.threadId} 开始写入文件 start:$cursor  end:${task.endLocation} ")

                while (true) {
                    // Checked before each read, so cancel() or another range's failure stops this
                    // loop within one read.
                    if (isCanceled) break
                    val readBytes = inputStream.read(byteArray)
                    if (readBytes == -1) {
                        //读取完毕，将buffer中剩余数据写入channel
                        buffer.flip()

                        while (buffer.hasRemaining()) {
                            randomAccessFileChannel.write(buffer)
                        }
                        buffer.clear()
                        break
                    }
                    if (buffer.position() + readBytes > buffer.capacity()) {
                        buffer.flip()
                        //如果buffer剩余空间不足以容纳data，将buffer中的position到limit之间的数据写入channel，并清空buffer
                        while (buffer.hasRemaining()) {
                            randomAccessFileChannel.write(buffer)
                        }
                        buffer.clear()
                    }
                    buffer.put(byteArray, 0, readBytes)
                    // Percent is progressSize / downloadSize × 100. For example, 5,000,000 of
                    // 20,000,000 gives 25.
                    if (updateProgress) {
                        task.current = task.current + readBytes
                        // Several range coroutines add here concurrently.
                        synchronized(this@DownloadJobImpl) { progressSize += readBytes.toLong() }
                        downloadInfo?.let {
                            val progress = (progressSize.toFloat() / downloadSize.toFloat() * 100f).toInt()

                            if (lastProgress != progress) {
                                downCallBack?.invoke(FileDownloadEvent.Progress(progress, progressSize))
                            }

                            lastProgress = progress
                        }
                    }
                }
            }

            // Non-last ranges in multi-range mode include both ends, so they expect one more byte.
            // With 3000 bytes and step 1000, the ranges [0,1000], [1001,2000] and [2001,3000]
            // expect 1001, 1000 and 999 bytes, which sum to 3000. A single range expects
            // downloadSize bytes, counted from 0.
            if (!isCanceled && updateProgress) {
                val length = task.endLocation - task.startLocation
                val verifyLength = if (updateSize && threadId != getThreadCount() - 1) length + 1 else length
                val right = task.current == verifyLength
                logD(this, "downloadByLaunch", "${task.packageName}:协程id=$threadId 下载大小:$verifyLength 任务大小:${task.current} multi:$updateSize")
                if (!right) {
                    // Marks tipStatus 1008. catchException treats FileNotFoundException as
                    // non-retryable.
                    downloadInfo?.tipStatus = 1008
                    throw FileNotFoundException()
                }
            }
        } catch (it: Throwable) {
            // Only progress-tracked downloads touch shared state; the companion-file download
            // swallows its errors here.
            if (updateProgress) {
                // On an expired URL a new one is fetched and the same range is retried
                // recursively. The retry sends a fresh request because no prior response is
                // passed, resumes from the updated current, and uses up shared retryCount.
                if (it is DownloadException) {
                    val packageName = downloadInfo!!.apkpkgname
                    //下载地址过期，获取最新地址
                    val validityApkUrl = getValidityApkUrl(packageName)
                    if (validityApkUrl && retryCount < MAX_COUNT) {
                        retryCount += 1
                        //获取成功重新下载
                        task.url = httpUrl
                        downloadTask(task, downloadPath, threadId, reuse, updateProgress, updateSize)
                        return
                    }
                }
                // Cancellation is not recorded as an error, so downloadComplete sees no error and
                // reports by status.
                if (it !is CancellationException) {
                    error = it
                }
                // One failing range stops all the others at their next read.
                isCanceled = true
            }
        } finally {
            // The record is saved even after a failure, so current persists for a resume through
            // syncMultiTaskCache. A throw from any close skips the save.
            try {
                randomAccessFileChannel?.close()
                inputStream?.close()
                localRandomAccessFile?.close()
                if (updateSize) {
                    AppWhiteRepository.getInstance().saveMultiDown(task)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

    }


    /**
     * Never 0, so range splitting and the completion count always have at least one range.
     */
    fun getThreadCount(): Int {
        return maxJob.coerceAtLeast(1)
    }

    /**
     * 获取已经下载文件的大小
     */
    private fun getFileSize(): Long {
        // Bytes already on disk, used as the resume offset for single-range downloads. The result
        // is 0 when the path is missing or is a directory.
        val file = File(filePath)

        return if (!file.exists() || file.isDirectory) 0
        else {
            file.length()
        }
    }


    /**
     * 获取最新下载地址
     */
    private suspend fun getValidityApkUrl(packageName: String): Boolean {
        // Asks ApkUrlRepository for a fresh URL based on the current one. Non-null data replaces
        // httpUrl and returns true; null data or any exception returns false and leaves httpUrl
        // unchanged.
        try {
            val response = ApkUrlRepository().fetchApkUrl(httpUrl)
            val url = response.data ?: return false
            httpUrl = url
            return true
        } catch (it: Throwable) {
            it.printStackTrace()
        }
        logD(this, "getValidityApkUrl", "$packageName 有效地址获取成功 $httpUrl")
        return false
    }

    private fun connectMultiThreads(threadCount: Int, prevResponse: Response<ResponseBody>?) {
        // Connected carries the total size before any range starts.
        downCallBack?.invoke(FileDownloadEvent.Connected(downloadSize))
        downloadInfo?.multiThreadCount = threadCount

        // The last range ends at downloadSize, so the integer-division remainder goes to it.
        val step = downloadSize / threadCount
        for (threadId in 0 until threadCount) {
            // True only with several ranges. It turns on saving records and the inclusive-length
            // rule in downloadTask.
            val updateSize = threadCount != 1

            val startLocation = if (threadId == 0) threadId * step
            else {
                threadId * step + 1
            }
            val endLocation = if (threadId == threadCount - 1) downloadSize else (threadId + 1) * step
            // Saved records are taken by index, so a restored list needs at least threadCount
            // entries.
            val threadTask = downloadInfo?.multiTaskList.let {
                when {
                    it.isNullOrEmpty() -> {
                        MultiDownModel().apply {
                            this.startLocation = startLocation.toLong()    //开始位置
                            this.endLocation = endLocation.toLong()   //结束位置
                            this.threadId = threadId
                            this.packageName = downloadInfo?.apkpkgname
                                    ?: File(filePath).name
                            this.versionCode = downloadInfo?.apkvercode?.toInt()
                                    ?: -1
                            this.url = httpUrl
                            // A single range counts the bytes already on disk, so its cursor
                            // equals the offset that start() already requested.
                            if (threadCount == 1) {
                                current = progressSize
                            }
                        }
                    }
                    else -> {
                        it[threadId]
                    }
                }
            }
            downloadByLaunch(threadTask, threadId, updateSize, prevResponse)
        }
    }


    /**
     * 同步多任务缓存数据
     */
    private suspend fun syncMultiTaskCache(): Boolean {
        //检测是否以多线程下载，并获取对应的线程数
        val multiThreadCount = when {
            // Silent downloads and a missing info never restore ranges. The method returns true
            // only when the saved count is above 1 and the repository holds records for this
            // package and version.
            downloadInfo == null || downloadInfo!!.isSilence -> {
                return false
            }
            else -> {
                downloadInfo!!.multiThreadCount ?: 1
            }
        }

        if (multiThreadCount <= 1) {
            downloadInfo?.multiThreadTask = false
            return false
        } else {
            this.maxJob = multiThreadCount
        }

        downloadInfo?.apply {
            this.multiTaskList = AppWhiteRepository.getInstance().findMultiDown(this.apkpkgname, this.apkvercode.toInt())
        }

        if (downloadInfo?.multiTaskList.isNullOrEmpty()) {
            downloadInfo?.apply {
                this.multiThreadCount = null
                this.multiThreadTask = false
            }

            return false
        }

        // Replaces the file-length seed with the sum of saved offsets. For example, currents 400,
        // 250 and 0 give 650.
        this.progressSize = 0

        downloadInfo!!.multiTaskList!!.forEach {
            this.progressSize += it.current
            logD(this, "syncMultiTaskCache", "multiTask ${it.packageName} cursor:$progressSize  current:${it.current}")
        }
        logD(this, "syncMultiTaskCache", "multiTaskList ${downloadInfo?.multiTaskList?.size}")
        return true
    }

    /**
     * An IOException other than FileNotFoundException restarts the whole job while retryCount < 5.
     * A matching SSL failure first switches to http. Anything else sends Failure on Main: code
     * 1003 for ConnectException, 1006 for other IOExceptions, and 0 otherwise.
     */
    private fun catchException(it: Throwable) {
        if (it !is FileNotFoundException && it is IOException && retryCount < MAX_COUNT) {
            if (it is SSLProtocolException) {
                val message = it.message
                if (message != null && message.contains("Failure in SSL library")) {
                    switchToHttp()
                }
            }
            retryCount += 1
            // Without these resets the completion count would be off and the new ranges would stop
            // at their first read.
            finishCount = 0
            logE(this, "Exception ", " 尝试重连，第$retryCount/$MAX_COUNT 次 $it")
            isCanceled = false
            start()
            return
        }
        launch(Dispatchers.Main) {
            downloadStatus = IDownloadManager.MODEL_ERROR
            var code = 0
            if (it is IOException) {
                code = if (it is ConnectException) 1003 else 1006
            }
            downCallBack?.invoke(FileDownloadEvent.Failure(R.string.bad_download_url_provided, code))
            it.printStackTrace()
        }
    }

    /**
     * 获取用于校验下载文件的md5
     */
    private fun expectedMd5(): String? = downloadInfo?.let {
        if (it.unDecode && "lanbefen" == "tcl") {
            it.encryptMd5
        } else {
            // When a diff URL is kept, the downloaded file is the diff, so diffMd5 is the expected
            // digest.
            if (it.diffUrl.isNullOrEmpty()) it.md5 else it.diffMd5
        }
    }

    /**
     * 切换http（仅在下载完成后可通过md5校验文件时）
     */
    private fun switchToHttp() {
        // Downgrades to http only when an expected MD5 exists, so the file can still be verified
        // after download.
        val md5 = expectedMd5()
        if (md5.isNullOrEmpty() || md5 == "null") return
        if (URL(httpUrl).protocol == "https") {
            httpUrl = httpUrl.replace("https", "http")
        }
    }


    /**
     * 校验diff地址，如果无效置空
     */
    private fun checkDiffUrl(info: DownloadInfo?) {

        // The diff URL is kept only when the target version is not diffErrorVerCode and the
        // installed APK's digest equals sourceMd5; httpUrl then points at it. Otherwise diffUrl is
        // cleared, which also makes expectedMd5 use md5.
        info ?: return
        info.diffUrl.let {
            if (it.isNullOrEmpty()) return
        }

        //1、当前版本==diff_error_ver_code
        //2、本地版本==服务端原始版本
        val sourceMd5 = info.sourceMd5
        val packageName = info.apkpkgname
        val currentMd5 = PackageUtil.getApkFileDigest(packageName)
        val diffErrorVerCode = info.diffErrorVerCode
        logD(this, "downFile", "${packageName} local:$currentMd5  online:$sourceMd5  diffErrorVerCode:$diffErrorVerCode ")
        val versionCode = info.apkvercode.toInt()
        when {
            //如果diff_error_ver_code（diff失效版本）等于当前版本，这个砍掉
            diffErrorVerCode != null && diffErrorVerCode == versionCode -> info.diffUrl = null
            //如果本地版本 == diff原始版本，使用diff下载
            currentMd5 == sourceMd5 -> httpUrl = info.diffUrl!!
            else -> info.diffUrl = null
        }
    }

    /**
     * 检测文件的父级目录
     */
    private fun checkFileDirs(f: File) {
        // Returns early when the parent exists and creates the directories otherwise.
        val parent = File(f.parent).let { if (it.exists()) return else it }
        logD(this, "checkFileDirs", "父级目录不存在，创建目录 ${parent.mkdirs()}")

        // Calls DataBaseHelper.getInstance() when the database file under the app data directory
        // is absent.
        val dbPath = applicationContext().filesDir.parent + "/databases/appinfo.db"
        if (!File(dbPath).exists()) {
            DataBaseHelper.getInstance()
        }
    }


    override fun setCallback(call: (FileDownloadEvent) -> Unit) {
        this.downCallBack = call
    }

    /**
     * The state is stored before the flag so that completion and start's catch report it.
     * Cancelling the SupervisorJob means later launch calls on this scope start already cancelled.
     */
    override fun cancel(state: Int) {
        downloadStatus = state
        isCanceled = true
        logD(this, "stream", "${downloadInfo?.apkpkgname} 下载中断")
        job.cancel()
    }


    /**
     * Also called again by catchException and by the 403 retry, so each call rereads the file size
     * and the cache.
     */
    override fun start() {
        if (filePath.isBlank()) {
            downCallBack?.invoke(FileDownloadEvent.Failure(R.string.bad_download_path, 1006))
            return
        }

        launch {
            try {
                progressSize = getFileSize()
                checkDiffUrl(downloadInfo)
                val hasCache = syncMultiTaskCache()
                if (hasCache) {
                    downloadSize = downloadInfo!!.downloadsize.toInt()
                    val multiThreadCount = downloadInfo!!.multiThreadCount ?: 1
                    connectMultiThreads(multiThreadCount, null)
                    return@launch
                }

                if (httpUrl.isEmpty()) throw FileNotFoundException("downloadUrl is null")
                // A single range resumes when bytes exist. For example, 1200 bytes on disk sends
                // bytes=1200-.
                val updateSize = getThreadCount() == 1 && progressSize > 0

                logD(this, "start", "reuse:$updateSize  cursor:$progressSize")
                val response = if (updateSize)
                    DownloadRequestService.instance.downloadRange("bytes=$progressSize-", httpUrl)
                else
                    DownloadRequestService.instance.downloadFull(httpUrl)

                val code = response.code()

                logD(this, "start", "responseCode is $code downUrl:$httpUrl", tag = DownloadJobImpl::class.java.simpleName)

                when {
                    code >= 400 -> {
                        if (code == 403 && downloadInfo != null) {
                            throw DownloadException()
                        }
                        // 416 on a resume means there is nothing left to fetch, so it goes
                        // straight to the MD5 check.
                        if (updateSize && code == 416) {
                            downloadStatus = IDownloadManager.MODEL_SUCCESS
                            downloadComplete()
                            return@launch
                        }
                        throw FileNotFoundException(httpUrl)
                    }
                    code == 200 || code == 206 -> {
                        // On a resume the content length is only the remainder. For example, 1200
                        // plus 8800 gives 10000.
                        val totalLength = response.body()!!.contentLength()
                        this@DownloadJobImpl.downloadSize = if (updateSize)
                            (progressSize + totalLength).toInt()
                        else
                            totalLength.toInt()

                        // A single range streams this same body. With several ranges it is closed,
                        // and each range opens its own Range request.
                        val reusedResponse: Response<ResponseBody>? = if (getThreadCount() == 1) response else null
                        if (reusedResponse == null) response.body()?.close()
                        connectMultiThreads(getThreadCount(), reusedResponse)
                    }
                    else -> {
                        throw IOException()
                    }
                }
            } catch (it: CancellationException) {
                // Reports Cancel with whatever status cancel() stored.
                it.printStackTrace()
                downCallBack?.invoke(FileDownloadEvent.Cancel(downloadStatus))
            } catch (it: Throwable) {
                it.printStackTrace()
                // An expired URL at the probe stage refreshes it and reruns start(). When
                // refreshing fails or retries are used up, the exception goes to catchException.
                if (it is DownloadException) {
                    val packageName = downloadInfo!!.apkpkgname
                    //下载地址过期，获取最新地址
                    val validityApkUrl = getValidityApkUrl(packageName)
                    if (validityApkUrl && retryCount < MAX_COUNT) {
                        retryCount += 1
                        start()
                    } else {
                        catchException(it)
                    }
                } else {
                    catchException(it)
                }
            }
        }
    }


}
