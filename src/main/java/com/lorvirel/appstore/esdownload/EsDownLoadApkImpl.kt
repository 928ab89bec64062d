/*
 * Connects a caller that speaks JSON strings to the app store's download, install and event
 * machinery. Incoming JSON is parsed with Gson into DownloadInfo or DetailModel and handed to the
 * shared DownloadManager, the installer or VirtualManager. Results go back through the supplied
 * callbacks, usually as JSON. Each listener registration stores its observer in a field and first
 * detaches the one stored before, so this object keeps at most one observer of each kind attached.
 * Download-state observers sit on the DownloadManager, while install and virtual-check observers
 * are attached forever to EventBusHolder channels and stay until the matching removal call.
 */
package com.lorvirel.appstore.esdownload

import android.content.Context

import androidx.lifecycle.Observer

import com.jalrevio.runtime.tcl.appstore.IEsDownLoadApk
import com.jalrevio.runtime.tcl.appstore.interfaces.AppLifecycleManager
import com.jalrevio.runtime.tcl.appstore.interfaces.ICloudInstallCallback
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadDataCallback
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadListener
import com.jalrevio.runtime.tcl.appstore.interfaces.IDownloadStartCallback
import com.jalrevio.runtime.tcl.appstore.interfaces.ILoginSuccessListener
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.impl.DownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.download.entity.InstallEvent
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.service.AppDownloadHelper
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.VirtualCheckEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.down
import com.lorvirel.appstore.utils.ext.huanInstaller
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.utils.GsonUtils

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class EsDownLoadApkImpl(mContext: Context) : IEsDownLoadApk {
    private val context = mContext
    private var downStateObserver: Observer<DownState>? = null
    private var virtualCheckObserver: Observer<VirtualCheckEvent>? = null
    private var installEventObserver: Observer<InstallEvent>? = null
    private var downloadList: ArrayList<DownloadInfo>? = null
    /**
     * Read once at construction from AppDownloadHelper slot 0; if it is null, every
     * downloadManager?. call below does nothing.
     */
    private var downloadManager: DownloadManager? = (AppDownloadHelper.getManager(0)) as DownloadManager?

    /**
     * 检查应用是否有升级
     * 耗时任务一定要放在IO线程中执行
     * @param packageName 对应前端的 packageName 包名
     */
    override fun checkUpgrade(packageName: String?):Boolean {
        val appWhiteRepository = AppWhiteRepository.getInstance()
        var  isUpdateApp =  false
        // runBlocking holds the calling thread until the IO lookup ends, so the answer can be
        // returned synchronously; a null or empty package name skips the repository and yields
        // false.
        runBlocking {
            val upgradeApp = withContext(Dispatchers.IO){
                if (packageName.isNullOrEmpty()){
                 null
                }else{
                    appWhiteRepository.getDownloadInfo(packageName)
                }
            }
            // Any record that getDownloadInfo returns counts as an available upgrade.
            isUpdateApp =  upgradeApp!=null
        }
        return isUpdateApp
    }



    /**
     * 下载并安装应用
     * 如果需要同时添加到单机该应用必须带上appType字段，字段值请查看DownloadInfo实体
     */
    override fun downloadApk(
        jsonData: String,
        downloadStartCallback: IDownloadStartCallback
    ) {
        downloadApkWithPriority(jsonData, true, downloadStartCallback)
    }

    /**
     * 添加到下载队列中
     */
    override fun downloadApkWithPriority(
        jsonData: String,
        isPriority: Boolean,
        downloadStartCallback: IDownloadStartCallback
    ) {
        var downloadInfo = GsonUtils.fromJsonType<DownloadInfo>(jsonData, object : TypeToken<DownloadInfo>() {}.type)
        // The manager may hand back its own record for this download. The caller's appType
        // overrides it only when that value is neither 0 nor 1: a caller value of 2 replaces the
        // queued one, while 1 keeps whatever the manager had.
        val queuedInfo = downloadManager?.refreshDownloadInfo(downloadInfo)?.apply {
            // 传入的appType不是0或1时保留传入值
            if (downloadInfo.appType != 1 && downloadInfo.appType != 0) {
                appType = downloadInfo.appType
            }
        }
        // With no manager or no refreshed record, the freshly parsed object is used as is.
        if (queuedInfo != null) {
            downloadInfo = queuedInfo
        }
        // The callback fires before queuing and fires even when no activity is available to start
        // the download.
        downloadStartCallback(GsonUtils.toJson(downloadInfo))
        // down runs with the most recent activity as receiver; if the list is null or empty,
        // nothing is queued.
        applicationContext().activityList?.lastOrNull()?.run {
            down(downloadInfo, downloadManager, isPriority)
        }
    }

    /**
     * 下载回调监听
     */
    override fun downloadApkCallBack(downloadListener: IDownloadListener) {
        // Detaching the previous observer first means only the latest listener receives state
        // changes.
        downStateObserver?.let { downloadManager?.removeObserver(it) }
        downStateObserver = Observer{ downState ->
            val app = downState.downApp
            // The listener gets the state separately plus the whole app record serialized to JSON.
            downloadListener(app.state,GsonUtils.toJson(app))
        }
        downloadManager?.apply {
            addDownStateObserver(downStateObserver!!)
        }
    }

    /**
     * 获取download列表
     */

    override fun getDownloadList(callback:IDownloadDataCallback) {
         downloadManager?.run {
             // If there are no active tasks, the callback is never invoked.
             activeTasks?.run {
                 downloadList= arrayListOf()
                 this.forEach {
                     // Keeps only tasks still marked active and leaves out this app's own package.
                     if (it.active && it.apkpkgname !=this@EsDownLoadApkImpl.applicationContext().packageName){
                         downloadList!!.add(it)
                     }
                 }
                 callback.invoke(GsonUtils.toJson(downloadList!!))
             }
         }
    }

    /**
     * 移除下载回调监听
     */

    override fun uninstallDownloadApkCallBack() {

        // Detaches the observer stored by downloadApkCallBack; the field keeps its value, and the
        // next registration removes it again before replacing it.
        downloadManager?.apply {

            removeObserver(downStateObserver)
        }
    }

    /**
     * 安装应用
     */

    override fun installApp(downloadInfoStr: String) {
        val downloadInfo = GsonUtils.fromJsonType<DownloadInfo>(downloadInfoStr, object :TypeToken<DownloadInfo>(){}.type)
        // The manager derives the APK file path from the record, and the installer receives both.
        val apkPath = downloadManager!!.getApkFileName(downloadInfo)
        huanInstaller().install(downloadInfo,apkPath)
    }
    /**
     *  是否安装，检查逻辑必须在IO线程中执行
     */



    override fun checkCloudIsInstall(packageName: String, callback: ICloudInstallCallback) {
        // Launching on Main lets the callback run on the main thread, while the check itself runs
        // on IO.
        CoroutineScope(Dispatchers.Main).launch {
            val isInstall = withContext(Dispatchers.IO) {
                //限定在IO线程中执行安装检查逻辑
                VirtualManager.getInstance().checkIsInstall(packageName, 3000L)
            }
            //主线程中执行回调
            callback.invoke(isInstall)
        }
    }

    /**
     * 卸载指定包名的apk
     */

    override fun uninstall(packageName: String,isSilent: Boolean) {
        InstallManager.getInstance().uninstall(packageName,isSilent)
    }

    /**
     * Forwards install and uninstall events from the InstallEvent bus channel to the listener,
     * replacing any observer set earlier.
     */
    override fun installApkCallBack(installListener: AppLifecycleManager) {
        installEventObserver?.let { EventBusHolder.get().channel(InstallEvent::class.java).removeObserver(it) }
        installEventObserver = Observer {event ->
            when(event){
                is InstallEvent.Install->{
                    // Events flagged isReceiver are ignored, and so are silent installs, so the
                    // listener hears only the other installs.
                    if (event.isReceiver){
                        return@Observer
                    }
                    if (event.info.isSilence){
                        return@Observer
                    }
                    installListener.installApp(event.info.state,GsonUtils.toJson(event.info))
                }
                is InstallEvent.Uninstall->{
                    if (event.isReceiver){
                        return@Observer
                    }
                    installListener.uninstallApp(event.uninstallCode,event.errorMsg)
                }
            }
        }
        installEventObserver?.let { EventBusHolder.get().channel(InstallEvent::class.java).observeForever(it) }

    }

    /**
     * 登录成功监听
     */

    override fun loginSuccessCallback(listener: ILoginSuccessListener) {
        virtualCheckObserver?.let { EventBusHolder.get().channel(VirtualCheckEvent::class.java).removeObserver(it) }
        // Any VirtualCheckEvent is reported as a login success; the event's contents are not used.
        virtualCheckObserver= Observer{virtualCheckEvent ->
            listener.loginSuccess()
        }
        virtualCheckObserver.run {
            EventBusHolder.get().channel(VirtualCheckEvent::class.java).observeForever(this!!)
        }
    }

    /**
     * Removes the observer that loginSuccessCallback registered; it needs that method to have run
     * first.
     */
    override fun unLoginSuccessListener() {
        EventBusHolder.get().channel(VirtualCheckEvent::class.java).removeObserver(virtualCheckObserver!!)
    }
    /**
     * 添加游戏，根据游戏json对象
     */

    override fun cloudInstall(jsonData: String) {
        val detail = GsonUtils.fromJsonType<DetailModel>(jsonData,object :TypeToken<DetailModel>(){}.type)
        // Builds the download record from the detail model, marks it with userVirtualInstall = 1,
        // then submits it as a new task with the flags false and true.
        val downloadInfo =DownloadInfo(detail)
        downloadManager?.execute(IDownloadManager.MODEL_NEW, downloadInfo.apply {
            userVirtualInstall  = 1
        }, false, true)
    }


    /**
     * Checks against the Context given to the constructor.
     */
    override fun isInstalledApp(packageName: String?): Boolean {
        return PackageUtil.isAppInstalled(context, packageName)
    }


}
