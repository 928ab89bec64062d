/*
 * Implements the IStrategy backup-and-restore contract by forwarding each call to CloudManager.
 * Calls are keyed by the device id read from VirtualControl's holder config at call time.
 * withStoreConfig has to run first, so that UploadManager holds the store host and paths that
 * checkValidInitParams reports on. Every operation rejects null or empty arguments up front. When
 * the config or its deviceId is null, the CloudManager call is skipped and a default result is
 * returned. cleanCache does its file work on an IO thread and returns before that work finishes.
 */
package tv.huan.cloud.strategy

import java.io.File
import tv.huan.cloud.VirtualControl
import tv.huan.cloud.entity.LocalVirtualCache
import tv.huan.cloud.impl.VControlUtils
import tv.huan.cloud.impl.VPathUtils
import tv.huan.cloud.inf.IStrategy
import tv.huan.cloud.manager.CloudManager
import tv.huan.cloud.manager.UploadManager
import tv.huan.cloud.utils.LogUtils
import tv.huan.cloud.utils.ThreadPoolUtils
import tv.huan.plugin.loader.ApkLoader

class HuaweiStrategy : IStrategy {

    /**
     * Returns true once both arguments are non-empty, even when no device id exists and nothing is
     * uploaded. The upload result is never inspected.
     */
    override fun backupApk(packageName: String?, apkPath: String?): Boolean {
        if (packageName.isNullOrEmpty() || apkPath.isNullOrEmpty()) {
            return false
        }
        VirtualControl.getHolder().config?.deviceId?.let {
            CloudManager.uploadApk(apkPath, packageName, it)
        }
        return true
    }

    /**
     * As in backupApk, the outcome of syncUploadUserData (called with its last flag set to true)
     * is discarded, so true only means both arguments were non-empty.
     */
    override fun backupUserData(packageName: String?, dataPath: String?): Boolean {
        if (packageName.isNullOrEmpty() || dataPath.isNullOrEmpty()) {
            return false
        }
        VirtualControl.getHolder().config?.deviceId?.let {
            CloudManager.syncUploadUserData(dataPath, packageName, it, true)
        }
        return true
    }

    override fun checkValidInitParams(): Boolean {
        return UploadManager.checkValidInitParams()
    }

    /**
     * @param preVirtualCaches [LocalVirtualCache] 本地虚拟缓存列表
     */
    override fun cleanCache(preVirtualCaches: List<LocalVirtualCache>?, type: Int) {
        super.cleanCache(preVirtualCaches, type)
        LogUtils.e("HuaweiStrategy -- do cleanCache()")
        // Cleanup is asynchronous: callers get control back before any file is deleted, and
        // onSuccess only logs.
        ThreadPoolUtils.executeByIo(object : ThreadPoolUtils.BaseSimpleBaseTask<Unit>() {
            override fun doInBackground() {
                cleanFiles()
            }

            override fun onSuccess(result: Unit?) {
                LogUtils.e("HuaweiStrategy -- cleanCache success!")
            }

            private fun cleanFiles() {
                // 清理缓存配置目录中的非 json 文件
                File(VControlUtils.VIRTUAL_CACHE_JSON_PATH)
                    .listFiles()?.filter {
                        // For example, x.tmp is deleted and x.json is kept. A missing directory
                        // gives a null listing, and the deletion is skipped.
                        !it.name.endsWith(".json")
                    }?.forEach {
                        it.delete()
                    }
                // Each selected directory is passed by its bare name to ApkLoader.uninstallApp,
                // and the uninstall result is only logged.
                val fileRootDir = VPathUtils.getAppRootDir()
                if (fileRootDir.exists()) {
                    // Each directory is matched by name through LocalVirtualCache.createTemp. For
                    // caches [a type 1, b type 2] and type 1, directories a, b and c uninstall
                    // only a. With a null or empty list, every directory is uninstalled.
                    fileRootDir.listFiles()?.filter { file ->
                        val position =
                            preVirtualCaches?.indexOf(LocalVirtualCache.createTemp(file.name))
                                ?: -1
                        if (file.isDirectory) {// 只处理文件夹
                            if (position != -1) {
                                // 卸载与目标类型相同的应用
                                return@filter preVirtualCaches?.get(position)?.type == type
                            } else {// 缓存列表中没有该应用时，仅在列表为空时卸载
                                return@filter preVirtualCaches == null || preVirtualCaches.isEmpty()
                            }
                        }
                        // Plain files under the root are never uninstalled, whatever the cache
                        // list holds.
                        return@filter false
                    }?.forEach { target ->
                        val uninstallResult = ApkLoader.getInstance().uninstallApp(target.name)
                        LogUtils.e("cleanCache -- that not in virtual local caches app [ file.name = ${target.name} ] ---- uninstall result = $uninstallResult!")
                    }
                }
            }
        })
    }

    /**
     * Returns the path CloudManager yields, or null when an argument is empty or no device id is
     * configured.
     */
    override fun recoveryApk(packageName: String?, md5: String?): String? {
        if (packageName.isNullOrEmpty() || md5.isNullOrEmpty()) {
            return null
        }
        var apkFilePath: String? = null
        VirtualControl.getHolder().config?.deviceId?.let {
            apkFilePath = CloudManager.recoveryApkFromCloud(it, packageName, md5)
        }
        return apkFilePath
    }

    /**
     * Returns false for an empty path or a missing device id; otherwise it returns the
     * CloudManager result.
     */
    override fun recoveryCacheJson(cacheJsonPath: String?): Boolean {
        if (cacheJsonPath.isNullOrEmpty()) {
            return false
        }
        var isSuccess = false
        VirtualControl.getHolder().config?.deviceId?.let {
            isSuccess = CloudManager.recoveryCacheJson(it, cacheJsonPath)
        }
        return isSuccess
    }

    /**
     * dataPath is only checked for emptiness. The restore itself is keyed by package name alone
     * and passes true as its last argument.
     */
    override fun recoveryUserData(packageName: String?, dataPath: String?): Boolean {
        if (packageName.isNullOrEmpty() || dataPath.isNullOrEmpty()) {
            return false
        }
        var isSuccess = false
        VirtualControl.getHolder().config?.deviceId?.let {
            isSuccess = CloudManager.recoveryUserDataByPkg(it, packageName, true)
        }
        return isSuccess
    }

    /**
     * Returns silently on an empty package name or a missing device id, so callers cannot tell
     * whether a delete was attempted.
     */
    override fun remove(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        VirtualControl.getHolder().config?.deviceId?.let {
            CloudManager.deleteCloudData(it, packageName)
        }
    }

    /**
     * Unlike the other operations, this one uses the deviceId parameter rather than the configured
     * device id. type is logged but not passed on to CloudManager.
     */
    override fun reportAction(
        deviceId: String?,
        type: Int,
        packageName: String?,
        appName: String?,
        appVersion: String?,
        operationType: Int
    ) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        LogUtils.e("reportAction : [ deviceId = $deviceId | type = $type | operationType = $operationType | packageName = $packageName | appName = $appName | appVersion = $appVersion ]")
        CloudManager.reportAction(deviceId, operationType, packageName, appName, appVersion)
    }

    /**
     * Uploads the cache json under the configured device id. It returns false for an empty path or
     * a missing device id; otherwise it returns the upload result.
     */
    override fun saveCacheJson(cacheJsonPath: String?): Boolean {
        if (cacheJsonPath.isNullOrEmpty()) {
            return false
        }
        var isSuccess = false
        VirtualControl.getHolder().config?.deviceId?.let {
            isSuccess = CloudManager.uploadCacheJson(cacheJsonPath, it)
        }
        return isSuccess
    }

    /**
     * Validates the arguments, then hands every store setting to UploadManager.init and returns
     * this strategy for chaining. For example, apkStorePath apks/tv passes, while /apks or apks/
     * throws. A null or empty apiHost, storePath or apkStorePath also throws, before init is
     * reached.
     */
    @Throws(IllegalArgumentException::class)
    fun withStoreConfig(
        apiHost: String?,
        storePath: String?,
        apkStorePath: String?,
        encrypt: Boolean? = false,
        dnum: String? = null,
        wifiMac: String? = null,
        ethMac: String? = null,
        model: String? = null,
        channelCode: String? = null
    ): IStrategy {
        if (apiHost.isNullOrEmpty() || storePath.isNullOrEmpty() || apkStorePath.isNullOrEmpty()) {
            throw IllegalArgumentException("Please check your cloud store config params [apiHost = $apiHost | storePath = $storePath | apkStorePath = $apkStorePath]")
        }
        if (apkStorePath.startsWith("/") || apkStorePath.endsWith("/")) {
            throw IllegalArgumentException("apkStorePath must not startWith or endWith \"/\" is not valid!")
        }
        UploadManager.init(
            apiHost,
            storePath,
            apkStorePath,
            encrypt,
            dnum,
            wifiMac,
            ethMac,
            model,
            channelCode
        )
        return this
    }

    override fun init() {
        super.init()
    }

    override fun isCheckNetwork(): Boolean {
        return super.isCheckNetwork()
    }

    /**
     * This strategy always reports true here.
     */
    override fun isDelBackupApk(): Boolean {
        return true
    }

}
