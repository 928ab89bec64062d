/*
 * Bridges IEsAppStore calls from a JS runtime into slot launches, event-bus messages, activity
 * starts and route intents for the store app. Slot show and dismiss calls go to SlotManager or to
 * an EventBusHolder channel keyed by the slot name. Jump methods build an Intent and hand it to
 * startActivitySafely. openRemoteApp builds a CLOUDRUN route string that routeAction splits into
 * an intent action and data URI. getCloudAppList answers from the JsSlotCache copy first, then
 * rebuilds the list on an IO coroutine and writes it back to that cache.
 */
package com.lorvirel.appstore.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jalrevio.runtime.tcl.appstore.IEsAppStore
import com.jalrevio.runtime.tcl.appstore.interfaces.IEsDataResultListener
import com.lorvirel.appstore.cross.BridgeActivity
import com.lorvirel.appstore.esdownload.JsSlotCache
import com.lorvirel.appstore.repository.CloudRepository
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.newUI.CleanActivity
import com.lorvirel.appstore.newUI.CloudAppManagerActivity
import com.lorvirel.appstore.newUI.DeviceInfoActivity
import com.lorvirel.appstore.newUI.DownloadActivity
import com.lorvirel.appstore.newUI.ReportQuestionsActivity
import com.lorvirel.appstore.newUI.SettingActivity
import com.lorvirel.appstore.newUI.StoreUpgradeActivity
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.slotcache.SlotManager
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.startActivityCompat
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.virtual.VirtualManager
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.NetworkUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.huan.cloud.entity.HPackageInfo
import tv.huan.cloud.entity.LocalVirtualCache

class EsAppStoreImplHelper(private var context: Context) : IEsAppStore {

    private val dataHelper = CloudRepository()

    /**
     * Log tag for the cloud-app messages in this class; routeAction logs under its own "router"
     * tag.
     */
    private val tag = "yunsdk"

    override fun showJsViewWithActivity(
        name: String,
        fullscreen: Boolean,
        params: JSONObject?
    ) {
        SlotManager.getInstance().launchSlot(
            name,
            fullscreen,
            params
        )
    }

    override fun dismissJsViewWithActivity(name: String) {
        // Posts "finish" on the channel named after the slot, while the fragment variant posts
        // "dismiss" on the same kind of channel, so the listener tells the two cases apart by the
        // payload.
        EventBusHolder.get().channel(name).postValue("finish")
    }

    override fun showJsViewWithFragment(
        name: String,
        fullscreen: Boolean,
        fragmentJson: JSONObject?
    ) {
        SlotManager.getInstance().showSlotDialog(name, fullscreen, fragmentJson)
    }

    override fun dismissJsViewWithFragment(name: String) {
        EventBusHolder.get().channel(name)
            .postValue("dismiss")
    }

    override fun openRemoteStartApp(map: Bundle) {

    }

    /**
     * 立即启动
     */
    private fun launchCloudRun(apkpkgname: String?, appName: String? = null, router: String? = null) {
        try {
            val cloudrun = StringBuilder()
            // Builds a route such as CLOUDRUN?apkpkgname=com.x&appName=Foo; appName is added only
            // when non-empty, while router is added whenever it is non-null, even if empty.
            cloudrun.append("CLOUDRUN?apkpkgname=${apkpkgname}")
            if (appName != null && appName.isNotEmpty()) {
                cloudrun.append("&appName=${appName}")
            }
            if (router != null) {
                cloudrun.append("&router=${router}")
            }
            routeAction(cloudrun.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun startActivitySafely(context: Context, intent: Intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; every
        // caller here passes this.context, so the check matches the context that actually starts
        // the intent.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        this.context.startActivity(intent)
    }


    override fun jumpRemotePush() {
        startActivitySafely(context, Intent(context, BridgeActivity::class.java))
    }

    override fun jumpDownloadManager() {
        startActivitySafely(context, Intent(context, DownloadActivity::class.java))
    }

    override fun jumpCleanPage() {
        startActivitySafely(context, Intent(context, CleanActivity::class.java))
    }

    override fun jumpUpgrade() {
        startActivitySafely(context, Intent(context, StoreUpgradeActivity::class.java))
    }

    override fun jumpDeviceInfo() {
        startActivitySafely(context, Intent(context, DeviceInfoActivity::class.java))
    }

    override fun jumpReportQuestions() {
        startActivitySafely(context, Intent(context, ReportQuestionsActivity::class.java))
    }

    override fun jumpSetting() {
        startActivitySafely(context, Intent(context, SettingActivity::class.java))
    }

    override fun jumpUsb() {
        val udiskIntent = Intent()
        udiskIntent.action = Intent.ACTION_VIEW
        udiskIntent.data =
            Uri.parse("esapp://action/start?es_pkg=es.com.usbinstall.tv&from=cmd&splash=-1")
        udiskIntent.setPackage(applicationContext().packageName)
        startActivitySafely(context, udiskIntent)
    }

    override fun jumpConcerning() {
        // With no connection the page is not opened; a net_error toast is shown instead.
        if (!NetworkUtils.isNetworkConnected(applicationContext())) {
            getString(R.string.net_error).toast()
            return
        }
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("channel", "com.lanbefen.appstore")
        intent.putExtra(
            "url",
            GlobalConfig.CONCERNING_URL + "&userAgreementFlag=" + AppConfig.getUserAgreementFlag()
        )
        startActivitySafely(context, intent)
    }

    override fun jumpAllRemoteApp() {
        startActivitySafely(context, Intent(context, CloudAppManagerActivity::class.java))
    }

    /**
     * 在云空间上打开远程应用
     */
    override fun openRemoteApp(packageName: String?, appName: String?) {
        // A null or empty package name or app name stops here with a toast before anything is
        // launched.
        if (packageName == null || packageName.isEmpty() || appName == null || appName.isEmpty()) {
            "包名或应用名不能为空".toast()
            return
        }
        // If getActivityList returns null or empty, the call only logs and returns, so no launch
        // happens.
        val activities = applicationContext().getActivityList()
        if (activities == null || activities.isEmpty()) {
            log(tag = tag, message = "未找到Activity视图，不能弹出DialogFragment")
            return
        }

        try {
            launchCloudRun(packageName, appName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从本地获取云空间应用列表
     * List<Map<String,String>
     */
    override fun getCloudAppList(resultListener: IEsDataResultListener?) {
        val localYunList = ArrayList<HashMap<String, String>>()
        var yunList: List<HPackageInfo>? = null
        var localVirtualList: List<LocalVirtualCache>? = null

        //上次获取的数据
        var cachedYunList = JsSlotCache.INSTANCE.getYunList()
        log(tag = tag, message = "暂存集合${cachedYunList}")
        // A non-empty cached list is delivered at once; in that case the listener is not called
        // again below, and a changed list goes to refreshCloudData instead.
        if (!cachedYunList.isNullOrEmpty()) {
            resultListener?.result(cachedYunList)
        }

        // The fetch runs on Dispatchers.IO, so when the cache was empty the listener receives the
        // fresh list on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                yunList = VirtualManager.getInstance().getAllApps(true)
                localVirtualList = VirtualManager.getInstance().getCachedApps()
                log(tag = tag, message = "getCloudAppList yunList: ------------>$yunList")
                log(
                    tag = tag,
                    message = "getCloudAppList localVirtualList: ------------>$localVirtualList"
                )

                if (!yunList.isNullOrEmpty()) {
                    // Only the first four apps are kept, so at most four maps reach the listener
                    // and the cache.
                    yunList = yunList?.take(4)
                }

                if (!yunList.isNullOrEmpty()) {
                    yunList?.forEach { entry ->
                        val hashMap = HashMap<String, String>()
                        hashMap["appName"] = entry.appName
                        hashMap["packageName"] = entry.packageName
                        hashMap["apkIcon"] =
                            if (entry.apkIcon.isNullOrEmpty()) "" else entry.apkIcon
                        hashMap["bannerIcon"] =
                            if (entry.bannerIcon.isNullOrEmpty()) "" else entry.bannerIcon


                        // The loop writes "0" on each mismatch until a match writes "1" and
                        // breaks. With cached packages [a, b] and entry b, the value goes 0 and
                        // then 1, so the final value is "1" only when some cached entry shares the
                        // package name.
                        if (!localVirtualList.isNullOrEmpty()) {
                            for (cache in localVirtualList!!.iterator()) {
                                if (cache.packageName == entry.packageName) {
                                    hashMap["cacheLocal"] = "1"
                                    break
                                } else {
                                    hashMap["cacheLocal"] = "0"
                                }
                            }
                        } else {
                            hashMap["cacheLocal"] = "0"
                        }

                        // Every entry is sent with isIntercept set to "false".
                        hashMap["isIntercept"] = "false"


                        localYunList.add(hashMap)
                    }

                }

            } finally {
                // The finally block runs even when VirtualManager throws, so a result is still
                // delivered and cached, possibly empty or partial, before the exception leaves the
                // coroutine.
                log(tag = tag, message = "getCloudAppList finally: ---------->$localYunList")
                log(tag = tag, message = "getCloudAppList resultListener: ---------->$resultListener")
                log(tag = tag, message = "getCloudAppList localYunList: ---------->$cachedYunList")
                // This compares the lists element by element, with each map compared by its keys
                // and values, so an identical rebuilt list counts as unchanged.
                val isSame: Boolean = localYunList == cachedYunList
                log(tag = tag, message = "getCloudAppList isSame: ---------->$isSame")
                // With no earlier cache, the listener has not been answered yet, so the fresh list
                // is delivered and stored.
                if (cachedYunList.isNullOrEmpty()) {
                    resultListener?.result(localYunList)
                    JsSlotCache.INSTANCE.setYunList(localYunList)
                } else if (!isSame) {
                    JsSlotCache.INSTANCE.setYunList(localYunList)
                    JsSlotCache.INSTANCE.refreshCloudData()
                }
            }
        }


    }


    fun routeAction(
        url: String?, pointId: Int? = null,
        channel: String? = PointConstants.defaultChannel(),
        extra: String? = null
    ) {
        try {
            // A null or empty URL is logged and ignored.
            if (url == null || url.isEmpty()) {
                log(tag = "router", message = "url is null")
                return
            }

            // The URL is split at the first '?': "WEB?url=a?b" gives the action WEB and the param
            // "url=a?b", and a URL without '?' gives the whole string as the action and a null
            // param.
            val queryStart = url.indexOf('?')
            var action: String? = null
            val param: String?
            if (queryStart == -1) {
                action = url
                param = null
            } else {
                action = url.substring(0, queryStart)
                param = url.substring(queryStart + 1, url.length)
            }
            var id = pointId
            // The point id is remapped from 2 to 38 only for the SALE action; every other pair
            // keeps the id it was given.
            if (action == "SALE" && id == 2) {
                id = 38
            }
            if (action == "WEB" && param != null && param.isNotEmpty()) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", param.substringAfter("url="))
                intent.putPointParam(id, channel, extra)
                applicationContext().startActivityCompat(intent)
                return
            }
            val intent = Intent("com.lanbefen.appstore.intent.action.$action")
            intent.putPointParam(id, channel, extra)
            intent.data = Uri.parse("appstore://?${param ?: ""}")
            applicationContext().startActivityCompat(intent)
        } catch (ex: java.lang.Exception) {
            log(tag = "router", message = "Exception action $url")
            ex.printStackTrace()
        }
    }

    /**
     * The capability answer is taken straight from AppConfig, as is the push check below.
     */
    override fun isSupportUdiskInstall(): Boolean = AppConfig.isSupportUdiskInstall()

    override fun isSupportPush(): Boolean = AppConfig.isSupportPush()


}
