/*
 * Moves per-app data between the device and cloud storage through UploadManager. It zips an app's
 * data directory and uploads it, uploads an installed APK named by package and MD5 unless the
 * store already has it, and uploads a cache.json file. It also restores each of these into local
 * paths. Local staging files sit under VControlUtils.VIRTUAL_CACHE_JSON_PATH, and most remote keys
 * are built from UploadManager.CLOUD_PATH plus the device id. Except for uploadApk, which launches
 * its own coroutine, each method returns its outcome directly to the caller.
 */
package tv.huan.cloud.manager

import android.content.pm.PackageManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.huan.cloud.impl.VControlUtils
import tv.huan.cloud.impl.VPathUtils
import tv.huan.cloud.utils.LogUtils
import tv.huan.cloud.utils.PackageUtils

object CloudManager {

    /**
     * Wraps UploadManager.download with before and after logs and returns its boolean unchanged;
     * every restore method in this object downloads through it.
     */
    private fun downloadFile(url: String, savePath: String): Boolean {
        LogUtils.e("CloudManager - start download File = url : $url | savePath : $savePath")
        val result = UploadManager.download(url, savePath)
        LogUtils.e("CloudManager - download File [$savePath] result = $result")
        return result
    }

    /**
     * 删除云端用户信息
     */
    fun deleteCloudData(deviceId: String, pkgName: String) {
        LogUtils.e("CloudManager - deleteCloudData = deviceId : $deviceId | pkgName : $pkgName")
        // The key is relative, with the device id passed separately to deleteFile; the callback
        // only logs the outcome, so the caller gets no result.
        val zipPath = "datas/$pkgName.zip"
        UploadManager.deleteFile(zipPath, deviceId) {
            LogUtils.e("CloudManager - deleteCloudData = zipPath : $deviceId/$zipPath.zip | bool : $it")
        }
    }

    fun recoveryApkFromCloud(
        deviceId: String,
        pkgName: String,
        md5: String
    ): String? {
        val start = System.currentTimeMillis()
        LogUtils.e("CloudManager recoveryApkFromCloud - start download [$pkgName] apk from cloud")
        // File joins the child onto the cache root, so package "com.a" is staged at
        // <cache>/apks/com.a.apk.
        val apkFilePath = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH, "/apks/$pkgName.apk")
        if (apkFilePath.parentFile?.exists() == false) {
            apkFilePath.parentFile?.mkdirs()
        }
        // Any earlier copy is removed first, so the file at this path only ever comes from this
        // download.
        if (apkFilePath.exists()) {
            apkFilePath.delete()
        }
        // The remote name follows the "$pkgName-$md5.apk" pattern uploadApk uploads, e.g. com.a
        // with md5 abc gives .../apks/com.a-abc.apk; deviceId plays no part in this key.
        val downUrl = UploadManager.CLOUD_PATH + UploadManager.APK_STORE_PATH + "/apks/$pkgName-$md5.apk"
        val result = downloadFile(downUrl, apkFilePath.absolutePath)
        LogUtils.d("time -- CloudManager - 下载apk用时：${System.currentTimeMillis() - start} ms")
        // Null means the download failed; the local path is returned only on success.
        return if (result) apkFilePath.absolutePath else null
    }

    fun recoveryCacheJson(
        deviceId: String,
        cacheJsonPath: String
    ): Boolean {
        // The file object is used only to log whether a local copy exists; the download targets
        // cacheJsonPath either way.
        val cacheFile = File(cacheJsonPath)
        LogUtils.e("CloudManager - recoveryCacheJson cacheFile exist = ${cacheFile.exists()}")
        // Remote key is <CLOUD_PATH><deviceId>/cache.json.
        val cachePath = UploadManager.CLOUD_PATH + deviceId + "/cache.json"
        val jsonResult = downloadFile(cachePath, cacheJsonPath)
        LogUtils.d("CloudManager - recoveryCacheJson cacheJson result = $jsonResult")
        return jsonResult
    }

    /**
     * Returns true only when unzip is requested and succeeds; with unzip false, a successful
     * download still returns false and leaves the zip at <cache>/<pkgName>.zip.
     */
    fun recoveryUserDataByPkg(
        deviceId: String,
        pkgName: String,
        unzip: Boolean
    ): Boolean {
        try {
            val start = System.currentTimeMillis()
            //判断本地目录是否存在缓存
            val dataFile = VPathUtils.getAppDataDir(pkgName)
            // A data directory that already has entries is treated as a local cache, and the
            // restore is skipped; the inner listFiles check repeats this on the actual listing.
            if (!(PackageUtils.isDirectoryEmpty(dataFile.absoluteFile)) && dataFile.exists() && dataFile.listFiles() != null) {
                val vCacheRecordFile = dataFile.listFiles()
                if (!vCacheRecordFile.isNullOrEmpty()) {
                    LogUtils.e("CloudManager recoveryUserData - 本地存在缓存，跳过本次拷贝")
                    return false
                }
            }
            val recoveryFile = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH, "$pkgName.zip")
            if (recoveryFile.exists()) {
                recoveryFile.delete()
            }

            val datasPath = UploadManager.CLOUD_PATH + deviceId + "/datas/$pkgName.zip"
            val dataResult = downloadFile(datasPath, recoveryFile.absolutePath)
            if (dataResult) {
                //清理空间
                PackageUtils.deleteFolder(dataFile)
                var unzipResult = false
                if (unzip) {
                    LogUtils.e("CloudManager recoveryUserData - 云盘用户数据下载完成，开始解压")
                    unzipResult = PackageUtils.unZip4J(recoveryFile.absolutePath, dataFile.absolutePath)
                    LogUtils.e("CloudManager recoveryUserData - 云盘用户数据解压结果 : $unzipResult")
                    // The downloaded zip is deleted only in the unzip branch.
                    recoveryFile.delete()
                }
                LogUtils.d("time -- CloudManager - 恢复用户数据用时：${System.currentTimeMillis() - start} ms")
                return unzipResult
            }
        } catch (e: Exception) {
            // Any exception during restore ends with the false return below.
            LogUtils.e("recoveryUserDataByPkg : error - [${e.localizedMessage}]")
        }
        return false
    }

    fun reportAction(
        deviceId: String,
        action: Int,
        deviceModel: String?,
        firmwareVersion: String?,
        virtualVersion: String?
    ) {
        // Reads the host app's label and versionName from its own PackageManager and forwards them
        // with the caller's device fields to UploadManager.reportAction.
        try {
            var appName = ""
            val packageManager: PackageManager = VControlUtils.sContext.packageManager
            val packageName = VControlUtils.sContext.packageName
            // A missing label leaves appName as "" and the report still goes out; a failing
            // getPackageInfo instead falls to the outer catch and no report is sent.
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                appName = applicationInfo.loadLabel(packageManager).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val appVersion = packageInfo.versionName
            UploadManager.reportAction(
                deviceId,
                packageName,
                appName,
                appVersion,
                deviceModel,
                firmwareVersion,
                virtualVersion,
                action
            )
        } catch (e: Exception) {
            LogUtils.e("reportAction -- error : {${e.localizedMessage}}")
        }
    }

    //上传用户数据
    fun syncUploadUserData(
        filePath: String,//用户数据目录
        pkgName: String? = null,
        deviceId: String,
        delApk: Boolean = false
    ) {
        LogUtils.e("syncUploadUserData -- : filePath = $filePath | pkgName = $pkgName | deviceId = $deviceId | delApk = $delApk")
        try {
            val start = System.currentTimeMillis()
            val appDir = File(filePath)
            val zipCacheFile = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH)
            // With a null pkgName, the template yields "null.zip" as the temp zip name.
            val tempFile = File("${zipCacheFile.absolutePath}/$pkgName.zip")

            // Zip and upload happen only when the directory exists and has entries; otherwise only
            // the optional APK cleanup runs.
            if (!PackageUtils.isDirectoryEmpty(appDir) && appDir.exists() && (appDir.listFiles()?.size ?: 0) > 0) {
                //压缩
                val zipResult = PackageUtils.zip4J(appDir, tempFile.absolutePath)
                LogUtils.d("CloudManager - zipFile result = $zipResult")
                if (zipResult) {
                    //压缩完成，上传云盘
                    LogUtils.d("CloudManager - start upload $pkgName.zip")
                    // The type argument is 1 for data zips here, 0 for APKs in uploadApk and 2 for
                    // cache.json in uploadCacheJson.
                    val uploadResult = UploadManager.syncUpload(
                        tempFile.absolutePath,
                        deviceId,
                        1,
                        tempFile.name,
                        pkgName
                    )
                    LogUtils.d("CloudManager - syncUploadUserData result = $uploadResult :: [ pkgName = $pkgName | filePath = ${tempFile.absolutePath}]")
                    // The source directory is removed only once the upload has succeeded.
                    if (uploadResult) {
                        //清空用户数据目录
                        LogUtils.d("CloudManager - 删除原始用户数据目录 : ${appDir.absolutePath}")
                        PackageUtils.deleteFolder(appDir)
                    }
                }
                //清理临时文件
                LogUtils.d("CloudManager - 删除临时zips目录 : ${tempFile.absolutePath}")
                // The temp zip is removed whether zipping or uploading failed or succeeded.
                tempFile.delete()
                LogUtils.d("time -- CloudManager - 上传用户数据用时：${System.currentTimeMillis() - start} ms")
            }
            //删除本地apk缓存
            if (delApk) {
                // This cleanup runs even when no data was uploaded above.
                val apkFile = File(VControlUtils.VIRTUAL_CACHE_JSON_PATH + "/apks/")
                if (apkFile.exists()) {
                    val list = apkFile.listFiles()
                    if (list != null) {
                        val cacheApks = mutableListOf<File>()
                        list.forEach {
                            // Matching is by substring, so pkgName "com.a" also selects
                            // "com.ab-x.apk"; a null or empty pkgName selects nothing.
                            if (!pkgName.isNullOrEmpty() && it.name.contains(pkgName)) {
                                cacheApks.add(it)
                            }
                        }
                        cacheApks.forEach {
                            it.delete()
                            LogUtils.d("CloudManager - 删除 [$pkgName] 缓存的apk文件  : ${it.absolutePath}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("syncUploadUserData -- error : ${e.localizedMessage}")
        }
    }

    //上传当前安装的apk，按pkgName + md5命名上传
    fun uploadApk(
        filePath: String,
        pkgName: String?,
        deviceId: String
    ) {
        // Nothing is uploaded without a package name, since the remote name is built from it.
        if (pkgName.isNullOrEmpty()) return
        val apkFile = File(filePath)
        if (apkFile.exists()) {
            // Fire-and-forget: the caller returns at once, and both the skip decision and the
            // upload result are only logged.
            GlobalScope.launch {
                // Hashing and the remote existence check both run on the IO dispatcher; the pair
                // carries the hash on for naming.
                val (alreadyUploaded, md5) = withContext(Dispatchers.IO) {
                    val md5 = PackageUtils.getFileMd5(filePath)
                    val result = UploadManager.checkApkIsUpload(pkgName, md5)
                    Pair(result, md5)
                }
                if (alreadyUploaded) {
                    LogUtils.e("uploadApk -- [ $pkgName-$md5.apk ] 存储桶中已经存在相同文件，停止重复上传...")
                } else {
                    // Uploads as "$pkgName-$md5.apk", the name recoveryApkFromCloud later
                    // downloads.
                    UploadManager.upload(
                        filePath,
                        deviceId,
                        0,
                        "$pkgName-$md5.apk",
                        pkgName
                    ) {
                        LogUtils.d("CloudManager - uploadApk result = $it :: [ pkgName = $pkgName | filePath = $filePath ]")
                    }
                }
            }
        }
    }

    //上传cache.json
    fun uploadCacheJson(
        cacheJsonPath: String,
        deviceId: String
    ): Boolean {
        // A missing file returns false without contacting the store; otherwise the result of
        // syncUpload is returned, with type 2 and no package name.
        val cacheJsonFile = File(cacheJsonPath)
        if (cacheJsonFile.exists()) {
            LogUtils.d("CloudManager - start upload cache.json")
            val uploadResult = UploadManager.syncUpload(
                cacheJsonFile.absolutePath,
                deviceId,
                2,
                cacheJsonFile.name,
                null
            )
            LogUtils.d("CloudManager - uploadCacheJson result = $uploadResult :: [ filePath = ${cacheJsonFile.absolutePath} ]")
            return uploadResult
        } else {
            return false
        }
    }
}
