/*
 * Uploads local files to a file service in 10 MB parts, downloads files through server-resolved
 * links, and sends delete and event-report requests. init must run first, since it sets the
 * lateinit paths and builds the client and iUpload service that every request uses. An upload gets
 * an uploadId for a target directory and file name, slices the file into cache part files, and
 * posts each part as a multipart form with uploadId, zero-based index and part count. Downloads
 * resolve a real link, falling back to a .bak variant, then stream into a side file that is
 * renamed over the target. GlobalScope entry points return at once; syncUpload, checkApkIsUpload
 * and download block.
 */
package tv.huan.cloud.manager

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.huan.cloud.VirtualControl
import tv.huan.cloud.impl.VControlUtils
import tv.huan.cloud.utils.LogUtils
import tv.huan.cloud.utils.PackageUtils
import tv.huan.cloud.utils.StringUtils

/**
 * 虚拟应用端管理类
 */
@SuppressLint("StaticFieldLeak")
object UploadManager {

    /**
     * Prefix joined with an Api path to form each request URL; set only by init, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var HOST_API: String

    /**
     * Set by init and required to be non-empty by checkValidInitParams; no other code here reads
     * it.
     */
    lateinit var CLOUD_PATH: String

    /**
     * Root sent as deviceId for apk storage: upload type 0 appends "/apks", and checkApkIsUpload
     * sends it unchanged.
     */
    lateinit var APK_STORE_PATH: String

    /** 请求接口是否走加密，默认不走 */
    private var encrypt: Boolean? = false

    /** 机顶盒解码 */
    private var dnum: String? = null

    /** 机顶盒WiFi Mac */
    private var wifiMac: String? = null

    /** 机顶盒有线 Mac */
    private var ethMac: String? = null

    /** 机顶盒型号 */
    private var model: String? = null

    /** 渠道号 */
    private var channelCode: String? = null

    /**
     * 初始化参数
     * @param apiHost apiHost的前缀
     * @param storePath 文件存储路径
     * @param apkStorePath apk文件存储路径
     * @param encrypt 请求接口是否走加密，默认不走
     */
    @Synchronized
    fun init(
        apiHost: String,
        storePath: String,
        apkStorePath: String,
        encrypt: Boolean? = false,
        dnum: String? = null,
        wifiMac: String? = null,
        ethMac: String? = null,
        model: String? = null,
        channelCode: String? = null,
    ) {
        this.HOST_API = apiHost
        this.CLOUD_PATH = storePath
        this.APK_STORE_PATH = apkStorePath
        this.encrypt = encrypt
        this.dnum = dnum
        this.wifiMac = wifiMac
        this.ethMac = ethMac
        this.model = model
        this.channelCode = channelCode

        // Built after encrypt is assigned because createOkHttpClient reads it to decide on the
        // encryption interceptor; a second init replaces the client, retrofit and iUpload.
        okHttpClient = createOkHttpClient()

        // Retrofit requires a base URL, but every call in this object passes its own full URL
        // argument built from HOST_API.
        retrofit = Retrofit.Builder()
            .baseUrl("http://testapi.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        // Internal so code elsewhere in the module can issue requests through the same configured
        // service.
        iUpload = retrofit.create(ICloudUpload::class.java)
    }

    /**
     * Endpoint paths appended to HOST_API when building request URLs.
     */
    object Api {
        const val API_DELETE_FILE = "/api/file/delete"
        const val API_PART_UPLOAD = "/api/file/upload/part"
        const val API_GET_UPLOAD_ID = "/api/file/upload/id"
        const val API_REAL_URL = "/api/file/presigned/url"
        const val API_CHECK_APK_EXIST = "/api/file/exist"
        const val API_REPORT = "/api/report/sdk/event"

        const val API_MERGE = "/api/file/upload/merge"
    }

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var retrofit: Retrofit
    internal lateinit var iUpload: ICloudUpload

    @OptIn(DelicateCoroutinesApi::class)
    fun test(params: String) {
        val user = User(1, "李四", 20, 1)
        GlobalScope.launch {
            testUpload(user)
        }
    }

    /**
     * Maps uploadType to the directory sent as deviceId: 0 gives "<APK_STORE_PATH>/apks", 1 gives
     * "<deviceId>/datas", anything else gives deviceId itself; for example deviceId "abc" with
     * type 1 yields "abc/datas".
     */
    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun upload(
        filePath: String,
        deviceId: String,
        uploadType: Int,
        fileName: String,
        symbol: String? = null,
        callBack: ((success: Boolean) -> Unit)?
    ) {
        // 0：存放到 apk 目录，1：存放到设备数据目录
        val realUserId = when (uploadType) {
            0 -> {
                "${APK_STORE_PATH}/apks"
            }

            1 -> {
                "${deviceId}/datas"
            }

            else -> {
                deviceId
            }
        }
        // Hands off to the four-argument overload, which requests the uploadId asynchronously and
        // returns immediately.
        upload(realUserId, fileName, filePath, callBack)
    }

    /**
     * Reorders the arguments for the overload that takes filePath first; fileName is only logged
     * here.
     */
    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun uploadWithId(uploadId: String, filePath: String, fileName: String, callBack: ((success: Boolean) -> Unit)? = null) {
        LogUtils.e("start upload - [ filePath = $filePath | fileName = $fileName ]")
        // With three arguments this resolves to the filePath-first overload, because this
        // overload's third parameter is the fileName String.
        uploadWithId(filePath, uploadId, callBack)
    }

    /**
     * Blocking counterpart of upload: same directory mapping, but the uploadId request and every
     * part upload run on the calling thread, so it must not be called where blocking is
     * disallowed.
     */
    @SuppressLint("LongLogTag")
    fun syncUpload(filePath: String, deviceId: String, uploadType: Int, fileName: String, symbol: String? = null): Boolean {
        // 0：存放到 apk 目录，1：存放到设备数据目录
        val realUserId = when (uploadType) {
            0 -> {
                "${APK_STORE_PATH}/apks"
            }

            1 -> {
                "${deviceId}/datas"
            }

            else -> {
                deviceId
            }
        }

        try {
            val url = HOST_API + Api.API_GET_UPLOAD_ID

            val queryMap = hashMapOf<String, Any>()
            queryMap["deviceId"] = realUserId
            queryMap["fileName"] = fileName

            val responseResource = iUpload.getUploadId(
                url,
                queryMap
            ).execute()

            // Proceeds only on HTTP success, a non-null body, code 0 and a non-empty uploadId;
            // every other path falls through to return false.
            if (responseResource.isSuccessful) {
                responseResource.body()?.let { responseUploadId ->
                    if (responseUploadId.code == 0) {
                        val uploadId = responseUploadId.data?.uploadId
                        LogUtils.e("getUploadId ：[ uploadId= $uploadId ]")
                        if (!uploadId.isNullOrEmpty()) {
                            // Returns from syncUpload itself, since let is inline and this return
                            // is non-local.
                            return syncUploadWithId(uploadId, filePath, fileName)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception from the request or the upload ends in false rather than propagating.
            LogUtils.e("syncUpload : IOException - ${exception.localizedMessage}")
        }

        return false
    }

    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun deleteFile(cloudPath: String, deviceId: String, callBack: ((success: Boolean) -> Unit)? = null) {
        // Fire-and-forget: the work runs in deleteFileTask and the outcome goes only to callBack.
        GlobalScope.launch {
            deleteFileTask(cloudPath, callBack, deviceId)
        }
    }

    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun reportAction(
        deviceId: String,
        appPkg: String,
        appName: String,
        appVersion: String?,
        targetAppPkg: String?,
        targetAppName: String?,
        targetAppVersion: String?,
        operationType: Int
    ) {
        // Device details come from init; arguments or init fields left unset put null values into
        // the map.
        val queryMap = hashMapOf<String, Any?>()
        queryMap["userId"] = deviceId
        queryMap["appPkg"] = appPkg
        queryMap["appName"] = appName
        queryMap["appVersion"] = appVersion
        queryMap["targetAppPkg"] = targetAppPkg
        queryMap["targetAppName"] = targetAppName
        queryMap["targetAppVersion"] = targetAppVersion
        queryMap["installType"] = 1 // 默认1
        // installType and installSite are fixed at 1 for every report.
        queryMap["installSite"] = 1 // 默认1
        queryMap["operationType"] = operationType
        queryMap["dnum"] = dnum
        queryMap["model"] = model
        queryMap["wifiMac"] = wifiMac
        queryMap["ethMac"] = ethMac
        queryMap["channelCode"] = channelCode

        GlobalScope.launch {
            // The unchecked cast only changes the static type, so any null values stay in the map
            // sent by sendReportAction.
            @Suppress("UNCHECKED_CAST")
            sendReportAction(queryMap as HashMap<String, Any>)
        }
    }

    /**
     * Posts one part synchronously as a multipart form; partNum carries the total part count and
     * index the zero-based position. Returns null on IOException, otherwise the raw response,
     * which callers check for isSuccessful and body code 0.
     */
    @SuppressLint("LongLogTag")
    internal fun singleUpload(uploadId: String, partNum: String, index: String, fileName: String, file: File): Response<ApiResponse<Unit>>? {
        LogUtils.e("singleUpload uploadId = $uploadId | index = $index | fileName = $fileName")

        // The progress listener ignores its values, so no progress is reported per part.
        val requestBody = FileProgressRequestBody(file, "application/octet-stream") { _, _ ->
            return@FileProgressRequestBody
        }

        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM) // 设置请求体为表单形式
            .addFormDataPart("uploadId", uploadId)
            .addFormDataPart("index", index)
            .addFormDataPart("partNum", partNum)
            .addFormDataPart("file", fileName, requestBody).build() // 添加表单字段

        var result: Response<ApiResponse<Unit>>? = null

        try {
            val url = HOST_API + Api.API_PART_UPLOAD
            result = iUpload.upload(url, multipartBody).execute()
        } catch (exception: IOException) {
            LogUtils.e("singleUpload - $index error : ${exception.localizedMessage}")
        }

        return result
    }

    /**
     * Copies partSize bytes starting at offset into a new part file under VirtualControl's cache
     * path and returns it, or null after logging on any exception.
     */
    @SuppressLint("LongLogTag")
    private fun createFileByOffset(file: File, offset: Long, partSize: Long): File? {
        var raf: RandomAccessFile? = null
        var bos: FileOutputStream? = null

        var pieceFile: File? = null

        try {
            // Part files are named by the current time in milliseconds plus a random UUID, not by
            // index; order comes only from the returned list.
            pieceFile = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH, "${System.currentTimeMillis()}-${UUID.randomUUID()}.part")
            //如果分片文件夹不存在则创建
            if (pieceFile.parentFile != null && !pieceFile.parentFile!!.exists()) {
                pieceFile.parentFile?.mkdirs()
            }

            raf = RandomAccessFile(file, "r")
            bos = FileOutputStream(pieceFile)

            // The whole part is held in memory, so partSize must fit in an Int; the 10 MB chunks
            // used here do.
            val buffer = ByteArray(partSize.toInt())
            raf.seek(offset) // 指针指向分段点
            val readSize = raf.read(buffer)
            // Writes only as many bytes as this single read call returned.
            bos.write(buffer, 0, readSize)
        } catch (exception: java.lang.Exception) {
            LogUtils.e("createFileByOffset -- error : ${exception.localizedMessage}")
            return null
        } finally {
            raf?.close()
            bos?.close()
        }

        return pieceFile
    }



    /**
     * 切割文件列表 每份10mb
     */
    @SuppressLint("LongLogTag")
    internal fun sliceFileIntoTrunkFiles(file: File): List<File>? {
        // Asks PackageUtils.chmodPath to apply mode 600 to the source file before it is read.
        PackageUtils.chmodPath("600", file.absolutePath)

        // 1024 * 1024 * 10 = 10,485,760 bytes per part.
        val chunkSize: Long = (1024 * 1024 * 10).toLong() // 每个部分的大小为10MB

        var start: Long = 0
        val fileLength = file.length()

        val partFiles = mutableListOf<File>()

        // For a 25 MB file the parts start at 0, 10 MB and 20 MB, with sizes 10, 10 and 5 MB; an
        // empty file gives an empty list, which the callers treat like a failure.
        while (start < fileLength) {
            val end = start + chunkSize

            // Only the last part can be shorter than chunkSize.
            val partSize = if (end > fileLength) fileLength - start else chunkSize

            val partFile = createFileByOffset(file, start, partSize)

            if (partFile == null) {
                LogUtils.e("分片失败：partFile == null")
                // One failed part makes the whole slicing return null.
                return null
            }

            partFiles.add(partFile)

            // end may pass fileLength on the last part, which ends the loop.
            start = end
        }

        return partFiles
    }

    /**
     * 切割文件列表 每份10mb
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("LongLogTag")
    private fun sliceFileByMapperBuffer(file: File, chunkSize: Long = 10 * 1024 * 1024) : List<File>? {
        try {
            val channel = FileChannel.open(Paths.get(file.path), StandardOpenOption.READ)

            val partFiles = mutableListOf<File>()

            val fileSize = file.length()

            for (startOffset in 0..fileSize step chunkSize) {
                val endOffset = min(chunkSize, channel.size() - startOffset)
                val mappedByteBuffer: MappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, startOffset, endOffset)

                val partFile = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH, "${startOffset / chunkSize}.part")
                // FileChannel.write() 支持MappedByteBuffer的写入
                val randomAccessFile = RandomAccessFile(partFile, "rw")
                val outChannel = randomAccessFile.channel
                outChannel.write(mappedByteBuffer)
                outChannel.close()
                randomAccessFile.close()

                partFiles.add(partFile)
            }

            channel.close()

            return partFiles
        } catch (exception: java.lang.Exception) {
            LogUtils.e("sliceFileByMapperBuffer - error : ${exception.localizedMessage}")
        }

        return null
    }

    private fun sliceFileIntoByteArrays(file: File, chunkSize: Int = 10 * 1024 * 1024): List<ByteArray> {
        val byteArrays = mutableListOf<ByteArray>()
        val fis = FileInputStream(file)
        val buffer = ByteArray(chunkSize)

        try {
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                byteArrays.add(buffer.sliceArray(0 until bytesRead))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fis.close()
        }

        return byteArrays
    }

    /**
     * Blocking check: asks the server whether "apks/<packageName>-<md5>.apk" exists under
     * APK_STORE_PATH, e.g. "apks/com.a-x1.apk" for package "com.a" and md5 "x1".
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun checkApkIsUpload(packageName: String, md5: String): Boolean {
        try {
            val url = HOST_API + Api.API_CHECK_APK_EXIST

            val queryMap = hashMapOf<String, Any>()
            queryMap["deviceId"] = APK_STORE_PATH
            queryMap["fileName"] = "apks/${packageName}-${md5}.apk"
            val responseResource = iUpload.checkApkExist(
                url,
                queryMap
            ).execute()

            if (responseResource.isSuccessful) {
                LogUtils.e("start check apk [ $packageName-$md5.apk ] is exists [ ${responseResource.body()?.data?.exist} ]")
                responseResource.body()?.data?.let { data ->
                    if (data.exist) {
                        return true
                    }
                }
            }
        } catch (ioException: IOException) {
            LogUtils.e("checkApkIsUpload : error - ${ioException.localizedMessage}")
        }

        return false
    }

    /**
     * 异步下载
     */
    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun asyncDownload(url: String, savePath: String, callback: ((success: Boolean) -> Unit)? = null) {
        // Returns immediately; the download and the callback happen in asyncDownloadTask.
        GlobalScope.launch {
            asyncDownloadTask(url, callback, savePath)
        }
    }

    /**
     * Returns false when any of the three init strings is empty, or when the configured deviceId
     * is null, empty, or rejected by StringUtils.isValidUserId; before init it throws instead,
     * since the fields are lateinit.
     */
    @SuppressLint("LongLogTag")
    fun checkValidInitParams(): Boolean {

        if (HOST_API.isEmpty() || CLOUD_PATH.isEmpty() || APK_STORE_PATH.isEmpty()) {
            return false
        }

        if (VirtualControl.getHolder().config?.deviceId.isNullOrEmpty()) {
            LogUtils.e("config deviceId must not be empty!")
            return false
        }

        if (!StringUtils.isValidUserId(VirtualControl.getHolder().config?.deviceId)) {
            LogUtils.e("[ deviceId = ${VirtualControl.getHolder().config?.deviceId} ] must not contains Special characters!")
            return false
        }

        return true
    }


    /**
     * Retries on connection failure and uses 30 second connect and read timeouts.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder =
            OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

        // Added first, so this interceptor sees each request before EncryptInterceptor handles it;
        // BASIC logs only request and response lines.
        okHttpClientBuilder.addInterceptor(
            HttpLoggingInterceptor().setLevel(
                HttpLoggingInterceptor.Level.BASIC
            )
        )

        // Only true enables encryption; both false and null leave requests unencrypted.
        if (encrypt == true) {
            LogUtils.e("开启接口加密")
            okHttpClientBuilder.addInterceptor(EncryptInterceptor())
        }

        return okHttpClientBuilder.build()
    }

    /**
     * Takes ownership of inputStream and closes it on every path; returns the rename result, or
     * false after an IOException, which also deletes the side file.
     */
    internal fun saveStreamToFile(inputStream: InputStream, path: String): Boolean {
        val targetFile = File(path)

        if (targetFile.parentFile != null && !targetFile.parentFile!!.exists()) {
            targetFile.parentFile?.mkdirs()
        }

        // The stream is written to a side file first; an existing file at the target path is
        // replaced only after the whole stream has been copied.
        val partTemp = File("$path.download")

        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(partTemp)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
            }
            fileOutputStream.close()
            if (targetFile.exists()) {
                targetFile.delete()
            }
            // Deleting first lets the rename succeed where an existing target would block it.
            return partTemp.renameTo(targetFile)
        } catch (ioException: IOException) {
            LogUtils.e("saveStreamToFile - error : ${ioException.localizedMessage}")
            partTemp.delete()
        } finally {
            inputStream.close()
            fileOutputStream?.close()
        }

        return false
    }

    /**
     * Blocking download: resolves the link, fetches it, and saves the body to savePath; up to four
     * requests run, three to resolve and check the link and one to fetch.
     */
    @SuppressLint("LongLogTag")
    @OptIn(DelicateCoroutinesApi::class)
    fun download(url: String, savePath: String): Boolean {
        val realUrl = getTwiceRealLink(url)
        LogUtils.e("download file getTwiceRealLink realUrl = $realUrl")
        if (realUrl.isNullOrEmpty()) {
            LogUtils.e("download file realLink isNullOrEmpty!")
            return false
        }


        try {
            val responseResource = iUpload.download(
                realUrl
            ).execute()

            if (responseResource.isSuccessful) {
                LogUtils.e("download file is exist :: do new download or replace!")
                // Only a successful response reaches saveStreamToFile; any other status returns
                // false.
                return saveStreamToFile(responseResource.body()!!.byteStream(), savePath)
            }
        } catch (e: Exception) {
            LogUtils.e("download - $url error : ${e.localizedMessage}")
        }

        return false
    }

    /**
     * Reports a link as reachable when a GET for it succeeds; any exception counts as not
     * reachable.
     */
    private fun checkCacheJsonFileExists(url: String): Boolean {
        try {
            val result = iUpload.download(
                url
            ).execute()

            if (result.isSuccessful) {
                LogUtils.e("checkFileLinkExists - $url")
                return true
            }
        } catch (e: Exception) {
            LogUtils.e("checkFileLinkExists - $url error : ${e.localizedMessage}")
        }
        return false
    }

    /**
     * Resolves originUrl, and if the result is null, empty or not fetchable, resolves
     * "<originUrl>.bak" instead; e.g. "a/b.json" falls back to "a/b.json.bak", whose result is
     * returned without a fetch check.
     */
    private fun getTwiceRealLink(originUrl: String): String? {
        var realDownloadUrl = getRealDownloadLink(originUrl)
        if (realDownloadUrl.isNullOrEmpty()) {
            realDownloadUrl = getRealDownloadLink("$originUrl.bak")
        } else if (!checkCacheJsonFileExists(realDownloadUrl)) {
            realDownloadUrl = getRealDownloadLink("$originUrl.bak")
        }

        return realDownloadUrl
    }

    /**
     * Asks API_REAL_URL to resolve originUrl and returns the body's data only when code is 0; null
     * on HTTP failure, a missing body, another code or any exception.
     */
    private fun getRealDownloadLink(originUrl: String): String? {
        LogUtils.e("getRealDownloadLink --- once originUrl = $originUrl")
        try {
            val url = HOST_API + Api.API_REAL_URL

            val queryMap = hashMapOf<String, Any>()
            queryMap["url"] = originUrl
            val responseResource = iUpload.getRealDownloadLink(
                url,
                queryMap
            ).execute()

            if (responseResource.isSuccessful) {
                responseResource.body()?.let { responseBody ->
                    if (responseBody.code == 0) {
                        return responseBody.data
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("getRealDownloadLink --- once originUrl error : = ${e.localizedMessage}")
        }

        return null
    }

    /**
     * Slices the file and then blocks in runBlocking until all parts are uploaded; a null or empty
     * slice result gives false.
     */
    @SuppressLint("LongLogTag")
    private fun syncUploadWithId(uploadId: String, filePath: String, fileName: String): Boolean {
        LogUtils.e("start upload - [ filePath = $filePath | fileName = $fileName ]")

        val splitFiles = sliceFileIntoTrunkFiles(File(filePath))
        LogUtils.e("splitFile - [ splitFiles.size = ${splitFiles?.size}]")

        if (splitFiles.isNullOrEmpty()) {
            LogUtils.e("splitFile isNullOrEmpty, return!")
            return false
        }

        return runBlocking {
            // The qualified name calls the package-level function of the same name with the part
            // list, not this member.
            tv.huan.cloud.manager.syncUploadWithId(splitFiles, uploadId)
        }
    }

    /**
     * Sends path as deviceId when requesting an uploadId; the request is enqueued, so this
     * coroutine ends right away and UploadInfoCallback continues with filePath, fileName and
     * callback.
     */
    fun upload(path: String, fileName: String, filePath: String, callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Same path as Api.API_GET_UPLOAD_ID.
                val url = HOST_API + "/api/file/upload/id"
                val param = HashMap<String, Any>()
                // The path argument is sent as deviceId; UploadInfoCallback receives the response
                // along with the file to upload.
                param["deviceId"] = path
                param["fileName"] = fileName
                val call = iUpload.getUploadId(url, param)
                call.enqueue(UploadInfoCallback(callback, filePath, fileName))
            }
        }
    }

    /**
     * 根据uploadId和文件路径，提交分段上传
     */
    fun uploadWithId(filePath: String, uploadId: String, callback: ((Boolean) -> Unit)?) {
        // Runs on GlobalScope's default dispatcher; a null or empty slice result sends false to
        // the callback.
        GlobalScope.launch {
            val file = File(filePath)
            val splitFiles = sliceFileIntoTrunkFiles(file)
            LogUtils.e("splitFile - [ splitFiles.size = ${splitFiles?.size}]")
            // When slicing yields null or no parts, the callback receives false.
            if (!splitFiles.isNullOrEmpty()) {
                //并发上传分段文件内容
                val result = splitFiles.mapIndexed { index, partFile ->
                    LogUtils.e("Part file length ：${partFile.length()}")
                    // Each part gets its own async child, so parts upload concurrently, each
                    // blocking a worker thread in execute(); form names are "temp-<index>".
                    async {
                        singleUpload(
                            uploadId,
                            splitFiles.size.toString(),
                            index.toString(),
                            "temp-${index}",
                            partFile
                        )
                    }
                }.awaitAll()
                // A part counts as successful only with a non-null, successful response whose body
                // code is 0; with 3 parts and 2 successes the callback gets false.
                var successCount = 0
                result.forEachIndexed { index, data ->
                    val success = data != null && data.isSuccessful && data.body()?.code == 0
                    LogUtils.e("Part Task execute result ：index = $index | result = $success")
                    if (success) {
                        successCount += 1
                    }
                }
                // The callback runs on the main thread, and the part files are deleted only after
                // it returns, whatever the result.
                withContext(Dispatchers.Main) {
                    callback?.invoke(successCount == result.size)
                    splitFiles.forEach { it.delete() }
                }
            } else {
                LogUtils.e("splitFile isNullOrEmpty, return!")
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
            }
        }
    }
}
