/*
 * Lets another app query, start, pause, resume and stop store downloads by package name through
 * IThirdInstall. App details come from an in-memory cache of DownloadInfo first, otherwise from a
 * blocking, time-limited DetailRepository fetch that carries mProvinceStr; fetched entries are
 * marked third-party and cached. Download control goes to the manager from getNormalDm, which also
 * attaches downObserve so each DownState update reaches innerDownBlock and, for third-party
 * entries, downStatusBlock. setProvince must run before any fetch, or requests go out with a null
 * province.
 */
package com.lorvirel.appstore.third.install

import android.os.Binder
import android.os.Looper
import androidx.lifecycle.Observer
import com.lorvirel.appstore.data.repository.DetailRepository
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.AppInfo
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.PackageInstallHelper
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.getDataBase
import com.lorvirel.appstore.utils.ext.getStringArray
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.NetworkUtils
import com.lorvirel.proxy.IDownloadChangeListener
import com.lorvirel.proxy.IThirdInstall
import com.lanbefen.appstore.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 三方安装内部实现
 */
object ThirdInstallImpl : IThirdInstall {

    /**
     * Province sent with each detail request; stays null until setProvince stores a non-empty
     * value, and once set, later setProvince calls leave it unchanged.
     */
    internal var mProvinceStr: String? = null

    /**
     * 网络数据仓库
     */
    internal val mDetailRepository by lazy {
        DetailRepository()
    }

    /**
     * 三方下载状态变化回调
     */
    var downStatusBlock: ((data: DownloadInfo) -> Unit)? = null

    /**
     * innerDownBlock receives package, state and progress for every download, while
     * downStatusBlock only sees entries flagged isThirdParty, such as those built by
     * getOnlineData.
     */
    private val downObserve = Observer<DownState> {
        //转换app下载状态信息
        val downInfo = it.downApp
        innerDownBlock?.change(downInfo.apkpkgname, downInfo.state, downInfo.progress)
        if (downInfo.isThirdParty == true) {
            downStatusBlock?.invoke(downInfo)
        }
    }

    /**
     * Copy-on-write lets getCache iterate while start adds entries from an IO thread; entries are
     * only added, never removed, so a cached record is reused for the life of the process.
     */
    private val cache = CopyOnWriteArrayList<DownloadInfo>()

    /**
     * Linear scan returning the first entry whose apkpkgname equals packageName; any exception is
     * printed and treated as a miss.
     */
    private fun getCache(packageName: String?): DownloadInfo? {
        return kotlin.runCatching {
            if (cache.isEmpty()) return null
            cache.forEach {
                if (it.apkpkgname == packageName) {
                    return it
                }
            }
            return null
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    @Synchronized
    private fun resolveProvince(province: String?) {
        // Null or empty input leaves mProvinceStr as it is.
        if (province.isNullOrEmpty()) {
            return
        }
        kotlin.runCatching {
            // The two arrays are parallel: the position of province in the key array picks the
            // value at the same index, so province matching key 3 stores value 3.
            val keys = getStringArray(R.array.china_mobile_key)
            val values = getStringArray(R.array.china_mobile_value)
            val index = keys.indexOf(province)
            if (index > -1) {
                mProvinceStr = values[index]
                return
            }
        }.getOrElse {
            it.printStackTrace()
        }
        // Reached when the key is not found or the lookup throws (for example a value array
        // shorter than the key array), so the raw province is stored instead.
        mProvinceStr = province
    }

    /**
     * The store's download manager; downObserve is attached on every call.
     */
    private fun getNormalDm(): IDownloadManager {
        // Uses manager index 0 for every operation here, and downObserve is attached to it on each
        // call.
        return AppDownloadHelper.getManager(0).also { it.observeForever(downObserve) }
    }

    /**
     * 从服务器获取数据
     */
    private fun getOnlineData(packageName: String): DownloadInfo? {
        log("getOnlineData", "getData by online")
        val data = runBlocking<App?> {
            kotlin.runCatching {
                var app: App? = null
                // runBlocking stalls the calling thread, so the wait is capped at 3 s on the main
                // thread and 10 s elsewhere; a timeout or failed request yields null.
                val time = if (Looper.getMainLooper() == Looper.myLooper()) {
                    3000L
                } else 10000L
                withTimeout(time) {
                    app = mDetailRepository.fetchDetail(packageName.toString(), province = mProvinceStr).data
                }
                app
            }.getOrElse {
                it.printStackTrace()
                null
            }
        }
        if (data == null) {
            log("getOnlineData", "data is null , return")
            return null
        }
        val downloadInfo = DownloadInfo(data).apply {
            isThirdParty = true
        }
        // The duplicate check relies on DownloadInfo equality rather than comparing package names.
        if (cache.contains(downloadInfo).not()) {
            cache.add(downloadInfo)
        }
        return downloadInfo
    }

    /**
     * 检测应用是否支持
     */
    fun checkOnline(packageName: String?): AppInfo? {
        // A cache hit returns at once without the installed-version check below, so isUpgrade is
        // only computed on the online path.
        log("checkOnline", "package:$packageName ")
        kotlin.runCatching {
            if (packageName.isNullOrEmpty()) {
                return null
            }
            if (NetworkUtils.isNetworkAvailable(applicationContext()).not()) {
                log("checkOnline", "网络异常，请查看网络")
                return null
            }
            //先获取缓存
            val cached=getCache(packageName)
            if(cached!=null){
                return AppInfoRepository.getInstance().toAppInfo(cached,true)
            }
            //获取线上数据
            val onlineData = getOnlineData(packageName)
            if (onlineData != null) {
                //转换一下
                val appInfo = AppInfoRepository.getInstance().toAppInfo(
                    downloadInfo = onlineData,
                    needConfigureStatus = true
                )
                //查询是否安装
                if (PackageInstallHelper.isInstalled(applicationContext(), packageName)) {
                    val localCode = PackageInstallHelper.getVersionCode(applicationContext(), packageName)
                    // A non-numeric apkvercode throws here, is caught below, and the call ends
                    // with the failure log and null.
                    val onlineCode = onlineData.apkvercode.toInt()
                    // Example: online code 120 against installed 110 sets isUpgrade; equal or
                    // older codes leave it as toAppInfo produced it.
                    if (onlineCode > localCode) {
                        appInfo.isUpgrade = true
                    }
                }
                return appInfo
            }
        }.getOrElse {
            it.printStackTrace()
        }
        log("checkOnline", "应用：$packageName 获取失败")
        return null
    }

    /**
     * 获取应用信息
     */
    fun getAppInfo(packageName: String?): AppInfo? {
        if (packageName.isNullOrEmpty()) return null
        // Reads AppInfoRepository only, with no network or cache lookup.
        return AppInfoRepository.getInstance().findAppInfo(packageName)
    }

    override fun getDownloadInfo(packageName: String): DownloadInfo? {
        return getNormalDm().getDownloadInfo(packageName)
    }

    fun notifyInstallSuccess(data: DownloadInfo) {
        log("notifyInstallSuccess", "${data.apkpkgname} install success")
        // Invoked regardless of isThirdParty, unlike the observer path.
        downStatusBlock?.invoke(data)
    }

    var innerDownBlock: IDownloadChangeListener? = null
    /**
     * Holds a single listener; each call replaces the previous one.
     */
    override fun onStatusChange(listener: IDownloadChangeListener) {
        innerDownBlock = listener
    }

    override fun pause(packageName: String?) {
        kotlin.runCatching {
            if (packageName.isNullOrEmpty()) {
                log("pause", "参数错误，请传递应用包名")
                return
            }
            val downloadInfo = getNormalDm().getDownloadInfo(packageName)
            if (downloadInfo == null) {
                log("pause", "应用:$packageName 未下载，跳过")
                return
            }
            // pause and resume run identical steps, handing the stored record and manager to the
            // down extension, so the resulting action is decided there from the record's state.
            applicationContext().down(
                downloadInfo,
                getNormalDm()
            )
        }.getOrElse {
            it.printStackTrace()
        }
    }

    override fun resume(packageName: String?) {
        kotlin.runCatching {
            if (packageName.isNullOrEmpty()) {
                log("resume", "参数错误，请传递应用包名")
                return
            }
            val downloadInfo = getNormalDm().getDownloadInfo(packageName)
            if (downloadInfo == null) {
                log("resume", "应用:$packageName 未下载，跳过")
                return
            }
            applicationContext().down(
                downloadInfo,
                getNormalDm()
            )
        }.getOrElse {
            it.printStackTrace()
        }
    }

    /**
     * @param province 省份
     */
    fun setProvince(province: String?) {
        // Resolution happens only while no province is stored.
        if (mProvinceStr.isNullOrEmpty())
            resolveProvince(province)
        log("setProvince", "mProvinceStr $mProvinceStr")

    }

    /**
     * 启动下载任务
     */
    override fun start(packageName: String?, isThird: Boolean, source: Int, info: String?, modelData: String?) {
        log("start", "packageName:$packageName  is compel:$isThird")
        //网络判断
        if (NetworkUtils.isNetworkAvailable(applicationContext()).not()) {
            log("start", "网络异常，请查看网络")
            return
        }
        if (packageName.isNullOrEmpty()) {
            log("start", "参数错误，请传递应用包名")
            return
        }
        // Read before launching because Binder reports the remote caller only on the thread
        // handling the incoming call; inside the coroutine it would return this process's uid.
        val callingUid = Binder.getCallingUid()
        //优先从缓存中找
        CoroutineScope(Dispatchers.Main).launch {
            kotlin.runCatching {
                val data = withContext(Dispatchers.IO) {
                    // Cache is checked first; getOnlineData blocks, so it runs on the IO
                    // dispatcher rather than Main.
                    getCache(packageName) ?: getOnlineData(packageName)
                }
                if (data == null) {
                    log("start", "获取数据异常")
                    return@launch
                }
                val dm = getNormalDm()
                //获取调用本SDK的包名信息
                val callingPackage = dm.applicationContext().packageManager
                    .getNameForUid(callingUid)
                dm.log("start", "callingPackage = $callingPackage")
                // Falls back to the cached or fetched object when the manager has no record for
                // it.
                val checkData = dm.refreshDownloadInfo(data) ?: data
                // The caller's package name becomes the reporting channel, with launcherChannel
                // used when the uid has no name.
                checkData.pointChannel = callingPackage ?: PointConstants.launcherChannel()
                checkData.pointType = 17
                //暂时处理安装失败状态
                if (checkData.progress == 100 && checkData.state == IDownloadManager.MODEL_INSTALL_ERROR) {
                    checkData.progress = 0
                    withContext(Dispatchers.IO) {
                        val installDao = getDataBase().getAppInstallDao()
                        val appInstall = installDao.findByPackage(packageName)
                        if (appInstall != null) {
                            installDao.deleteByPackage(packageName)
                        }
                    }
                }
                val refreshedInfo = dm.refreshDownloadInfo(data)
                // Submitted as a new task, falling back to data when refreshDownloadInfo returns
                // null; isThird is passed through unchanged.
                dm.execute(
                    IDownloadManager.MODEL_NEW,
                    refreshedInfo ?: data,
                    isThird
                )
            }.getOrElse {
                it.printStackTrace()
            }
        }

    }

    override fun stop(packageName: String?) {
        kotlin.runCatching {
            if (packageName.isNullOrEmpty()) {
                log("stop", "参数错误，请传递应用包名")
                return
            }
            val dm = getNormalDm()
            val data = dm.getDownloadInfo(packageName)
            // A package with no record is silently ignored; otherwise the task is destroyed with
            // the third-party flag always true.
            if (data != null) {
                dm.execute(IDownloadManager.MODEL_DESTROY, data, true)
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }
}
