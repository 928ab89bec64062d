package com.lorvirel.appstore.report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvirel.appstore.architecture.db.DataBaseHelper
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.monitor.AppMonitor
import com.lorvirel.appstore.report.point.model.MonitorModel
import com.lorvirel.appstore.report.point.model.ReportTask
import com.lorvirel.common.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.Executors

/**
 * Sends the store's report points. Each point is a JSON body POSTed to GlobalConfig.REPORT_URL; one
 * that cannot be sent is kept in the report table. Points made before init() wait for it. Monitor
 * addresses (given by the server with ads and plates) are requested as they are.
 */
class ReportManager private constructor() {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val pending = ArrayList<Map<String, Any?>>()
    private var ready = false
    private var sourceCode: String? = null

    fun init() {
        val queued = synchronized(this) {
            ready = true
            ArrayList(pending).also { pending.clear() }
        }
        queued.forEach { post(it) }
    }

    fun setSourceCode(code: String?) {
        sourceCode = code
    }

    /** Requests every monitor address in result (Strings or MonitorModels). */
    fun pointMonitor(result: List<Any>, nodeCode: Int? = -1, description: String? = null) {
        result.map { if (it is MonitorModel) it.url else it.toString() }
            .filter { it.startsWith("http") }
            .forEach { url ->
                executor.execute {
                    try {
                        client.newCall(Request.Builder().url(url).build()).execute().close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppMonitor.record(url)
                    }
                }
            }
    }

    /** Reports how long the owner stays resumed, each time it pauses. */
    fun pointTime(lifecycleOwner: LifecycleOwner, eventId: String, des: String? = null, type: Int = 1) {
        var start = 0L
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> start = System.currentTimeMillis()
                    Lifecycle.Event.ON_PAUSE -> if (start > 0) {
                        point("time", "page" to eventId, "tab" to des, "type" to type,
                            "duration" to System.currentTimeMillis() - start)
                        start = 0L
                    }
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    fun report(page: String) = reportPage(page, null)

    fun reportPage(page: String, tab: String?) = point("page", "page" to page, "tab" to tab)

    /** A download (type 1) or uninstall (type 2) result; state 100 is success, 200 failure. */
    fun report(downloadInfo: App, type: Int = 1, state: Int = 100, errCode: Int? = 0, isInstall: Boolean = false) {
        val info = downloadInfo as? DownloadInfo
        point(if (isInstall) "install" else "download", "type" to type, "state" to state, "errCode" to errCode,
            "appid" to downloadInfo.appid, "apkpkgname" to downloadInfo.apkpkgname,
            "apkvercode" to downloadInfo.apkvercode, "pointType" to info?.pointType,
            "channel" to info?.pointChannel, "pointTitle" to info?.pointTitle)
    }

    fun reportDownloadState(info: App, type: Int, state: Int) = report(info, type, state)

    fun reportApp(app: App) = point("app", "appid" to app.appid, "apkpkgname" to app.apkpkgname)

    fun reportAppClick(app: App) = point("appClick", "appid" to app.appid, "apkpkgname" to app.apkpkgname)

    fun reportSearch(keyword: String, type: Int) = point("search", "keyword" to keyword, "type" to type)

    private fun point(event: String, vararg fields: Pair<String, Any?>) {
        val body = linkedMapOf<String, Any?>("event" to event, "time" to System.currentTimeMillis(),
            "sourceCode" to sourceCode)
        body.putAll(fields)
        synchronized(this) {
            if (!ready) {
                pending.add(body)
                return
            }
        }
        post(body)
    }

    private fun post(body: Map<String, Any?>) {
        executor.execute {
            val json = GsonUtils.toJson(body + mapOf("deviceNumber" to JsonMerge.getDeviceNumber(),
                "deviceModel" to JsonMerge.getDeviceModel()))
            val url = GlobalConfig.REPORT_URL
            try {
                val request = Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build()
                client.newCall(request).execute().use { if (!it.isSuccessful) keep(url, json) }
            } catch (e: Exception) {
                keep(url, json)
            }
        }
    }

    private fun keep(url: String, json: String) {
        try {
            DataBaseHelper.getInstance().getReportTaskDao().insert(ReportTask().apply {
                reportUrl = url
                requestBody = json
                createDate = System.currentTimeMillis()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val holder by lazy { ReportManager() }

        @JvmStatic
        fun getInstance(): ReportManager = holder
    }
}
