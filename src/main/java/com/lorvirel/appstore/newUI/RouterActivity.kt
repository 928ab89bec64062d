/*
 * Receives external intents and dispatches them to store screens, plugins or services, then
 * usually closes itself. Each parameter is read from the intent's data URI query first and from a
 * string extra of the same name second. Intents with an "action" value go through routeWithAction,
 * which builds a route string and passes it to router with an optional referrer type and channel.
 * Intents without one go through handlePackageIntent, which asks the view model for detail data
 * and opens either the app detail screen or search. Only when no package name and no keyword
 * arrive does the activity stay open and show its fallback search layout.
 */
package com.lorvirel.appstore.newUI

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.cross.BridgeCloudActivity
import com.lorvirel.appstore.databinding.SearchBarBindingBase
import com.lorvirel.appstore.report.PointConstants
import com.lorvirel.appstore.utils.AppManagerHelper
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.RouterViewModel
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R
import org.json.JSONObject
import tv.lanbefen.base_lib.irouter.Router
import tv.lanbefen.base_lib.irouter.listener.StartCallback

class RouterActivity : BaseActivity<RouterViewModel>() {
    /**
     * Set in initView before handleIntent runs, so showDefaultUi and the search button can rely on
     * it for the whole life of the activity.
     */
    private lateinit var mBinding: SearchBarBindingBase
    /**
     * Channel passed with the package and search paths (handlePackageIntent, openSearch);
     * routeWithAction declares its own local channel, which hides this field inside that method.
     */
    private val channel = "com.tcl.walleveHelper"

    override fun prepareBackgroundConfig(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.activity_router

    override fun getViewModel(): Class<RouterViewModel> {
        return RouterViewModel::class.java
    }

    override fun getPointParam(intent: Intent?) {}

    /**
     * 在这个统一的入口进行路由的分发
     */
    override fun initView() {
        // Assigned before handleIntent so the fallback layout can be shown if routing ends in
        // showDefaultUi.
        mBinding = dataBinding as SearchBarBindingBase
        mBinding.searchButton.setOnClickListener {
            // Manual search from the fallback layout opens the search screen and closes this
            // router.
            router("SEARCH")
            finish()
        }
        handleIntent(intent)
    }

    override fun initData() {}

    /**
     * The activity can be reused for a later intent, so each new intent is routed again exactly
     * like the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A null intent closes the screen at once. The action check treats an empty value like a
     * missing one: a URI with "action=" gives an empty string from getQueryParameter, the extra is
     * then not consulted, and the intent takes the package path.
     */
    private fun handleIntent(intent: Intent?) {
        tryCatch {
            if (intent == null) {
                finish()
                return@tryCatch
            }
            val action =
                intent.data?.getQueryParameter("action") ?: intent.getStringExtra("action")
            log("handleIntent", "$intent ")
            if (action.isNullOrEmpty()) {
                handlePackageIntent(intent)
            } else {
                routeWithAction(action, intent)
            }
        }
    }

    /**
     * The package path: with no package name the keyword decides between search and the fallback
     * UI; otherwise the detail screen opens only after the view model returns non-null detail
     * data.
     */
    private fun handlePackageIntent(intent: Intent) {
        val packageName =
            intent.data?.getQueryParameter("packageName") ?: intent.getStringExtra(
                "packageName"
            )
        val keyWord = intent.data?.getQueryParameter("keyWord")
            ?: intent.getStringExtra("keyWord")
        val open = intent.data?.getQueryParameter("isOpen")
            ?: intent.getStringExtra("isOpen")
        val auto = intent.data?.getQueryParameter("auto")
            ?: intent.getStringExtra("auto")
        // An empty package name counts as missing, so "packageName=" in the URI also goes to
        // search.
        if (packageName.isNullOrEmpty()) {
            openSearch(keyWord)
            return
        }
        // Removing earlier observers first means a second intent through onNewIntent leaves only
        // one active observer, so one result does not start the detail screen twice.
        mViewModel.getDetailData().removeObservers(this)
        mViewModel.getDetailData().observe(this) { model ->
            if (model == null) {
                openSearch(keyWord)
            } else {
                val detailIntent = Intent("com.lanbefen.appstore.intent.action.APPDETAIL").apply {
                    data = Uri.parse("appstore://?apkpkgname=${packageName}")
                    // Only the exact string "1" turns these flags on; "true", "0" or a missing
                    // value all give false.
                    putExtra("isOpen", TextUtils.equals(open, "1"))
                    putExtra("auto", TextUtils.equals(auto, "1"))
                    putPointParam(18, channel)
                }
                startActivity(detailIntent)
                finish()
            }
        }
        // The request is sent after the observer is attached, so a result that comes back while
        // the activity is still active is seen by the observer.
        mViewModel.requestDetail(packageName)
    }

    /**
     * 定义统一的事件分发
     */
    private fun routeWithAction(action: String, intent: Intent) {
        // Shared step for every action: goHome and channel are read once here and applied after
        // the when block to whatever route string it produced.
        val data = intent.data
        val goHome =
            data?.getQueryParameter("goHome") ?: intent.getStringExtra("goHome")
        var channel =
            data?.getQueryParameter("channel") ?: intent.getStringExtra("channel")
        if (channel.isNullOrEmpty()) {
            // With no channel given, the host of the activity referrer is used, and the unknown
            // string resource when the platform reports none.
            channel = getLaunchedReferrer(getString(R.string.unknown))
        }
        // Stays null for EXTRA_URL, EXTRA_SERVICE, APP_OPEN and any action not listed, so those
        // end without calling router; BRIDGECLOUD sets it to an empty string for the same effect.
        var url: String? = null
        var referrerType: Int? = null
        when (action) {
            "HOME" -> {
                val param = data?.getQueryParameter("name")
                    ?: intent.getStringExtra("name")
                url = "HOMEPAGE?params=${param}"
            }

            "BRIDGEAPP" -> {
                val appName = data?.getQueryParameter("appName")
                    ?: intent.getStringExtra("appName")
                val packageName = data?.getQueryParameter("apkpkgname")
                    ?: intent.getStringExtra("apkpkgname")
                val appIcon = data?.getQueryParameter("appIcon")
                    ?: intent.getStringExtra("appIcon")
                val appOpen = data?.getQueryParameter("appOpen")
                    ?: intent.getStringExtra("appOpen")
                val pointType = data?.getQueryParameter("pointType")
                    ?: intent.getStringExtra("pointType")
                // Only a positive decimal without a leading zero is used: "12" gives 12, "012",
                // "0" and "" give null, and a value too large for Int makes toInt throw, which the
                // catch turns into null.
                referrerType =
                    try {
                        if (!pointType.isNullOrEmpty()
                            && TextUtils.isDigitsOnly(pointType)
                            && !pointType.startsWith("0")
                        ) {
                            pointType.toInt()
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        null
                    }
                val assetName = data?.getQueryParameter("assetName")
                    ?: intent.getStringExtra("assetName")
                url = "BRIDGEAPP?appName=${appName}" +
                        "&apkpkgname=${packageName}" +
                        "&appIcon=${appIcon}" +
                        "&appOpen=${appOpen}" +
                        "&assetName=${assetName}"
            }

            "BRIDGEVIDEO" -> {
                val assetId = data?.getQueryParameter("assetId")
                    ?: intent.getStringExtra("assetId")
                val metaDataId = data?.getQueryParameter("metaDataId")
                    ?: intent.getStringExtra("metaDataId")
                val episodeId = data?.getQueryParameter("episodeId")
                    ?: intent.getStringExtra("episodeId")
                val type = data?.getQueryParameter("assetType")
                    ?: intent.getStringExtra("assetType")
                val circleId = data?.getQueryParameter("cricle_id")
                    ?: intent.getStringExtra("cricle_id")
                val videoList = data?.getQueryParameter("videoList")
                    ?: intent.getStringExtra("videoList")
                val isReplay = data?.getQueryParameter("replay")
                    ?: intent.getStringExtra("replay")
                // Route values are inserted without encoding, except assetType, which becomes its
                // Int value or the text "null" when it is not a number.
                url = "BRIDGEVIDEO?" +
                        "assetType=${type?.toIntOrNull()}" +
                        "&cricle_id=${circleId}" +
                        "&assetId=${assetId}" +
                        "&metaDataId=${metaDataId}" +
                        "&episodeId=${episodeId}" +
                        "&videoList=${videoList}" +
                        "&replay=${isReplay}"
            }

            "CATEGORY" -> {
                val id =
                    data?.getQueryParameter("id") ?: intent.getStringExtra("id")
                url = "APPLIST?classid=${id}"
            }

            "BRIDGECLOUD" -> {
                val packageName = data?.getQueryParameter("apkpkgname")
                    ?: intent.getStringExtra("apkpkgname")
                val appOpen = data?.getQueryParameter("appOpen")
                        ?: intent.getStringExtra("appOpen")
                val pointType = data?.getQueryParameter("pointType")
                        ?: intent.getStringExtra("pointType")
                val pointTitle = data?.getQueryParameter("pointTitle")
                        ?: intent.getStringExtra("pointTitle")

                // This branch opens BridgeCloudActivity directly rather than through router,
                // limits the intent to this app's own package and uses the referrer type from
                // pointType, or -1 if that is not a number.
                val bridgeCloudIntent = Intent(this, BridgeCloudActivity::class.java).apply {
                    putExtra("apkpkgname", packageName)
                    putExtra("appOpen", appOpen)
                    putPointParam(pointType?.toIntOrNull() ?: -1, pointChannel ?:
                    PointConstants.defaultChannel(), pointTitle)
                    setPackage(this@RouterActivity.packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(bridgeCloudIntent)
                url = ""
            }

            "SPECIAL_CATEGORY" -> {
                val type =
                    data?.getQueryParameter("id") ?: intent.getStringExtra("id")
                val name =
                    data?.getQueryParameter("name") ?: intent.getStringExtra("name")
                url =
                    "SPECIAL_CATEGORY?type=${type}&name=${name}"
            }

            "TOPIC" -> {
                val id =
                    data?.getQueryParameter("id") ?: intent.getStringExtra("id")
                url = "SPECIAL?classid=${id}"
            }

            "SEARCH" -> {
                val keyWord = data?.getQueryParameter("keyWord")
                    ?: intent.getStringExtra("keyWord")
                val params = if (keyWord.isNullOrEmpty()) "" else keyWord
                val query =
                    getString(R.string.search)
                // Only the keyword is encoded; an empty or missing keyword gives "keyword=" with
                // nothing after it.
                url = "HOMEPAGE?params=$query&keyword=${Uri.encode(params)}"
            }

            "DETAIL" -> {
                val autoDownload = data?.getQueryParameter("auto")
                    ?: intent.getStringExtra("auto")
                val open =
                    data?.getQueryParameter("isOpen") ?: intent.getStringExtra(
                        "isOpen"
                    )
                val packageName = data?.getQueryParameter("package")
                    ?: intent.getStringExtra("package")
                referrerType = 20
                val toRecommend = data?.getQueryParameter("toRecommend")
                    ?: intent.getStringExtra("toRecommend")
                // toRecommend equal to "1" sends the package to HOMEPAGE with the same flags; any
                // other value opens APPDETAIL.
                url = if ("1" == toRecommend) {
                    "HOMEPAGE?apkpkgname=${packageName}" +
                            "&auto=${autoDownload}" +
                            "&isOpen=${open}" +
                            "&toRecommend=${toRecommend}"
                } else {
                    "APPDETAIL?apkpkgname=${packageName}" +
                            "&auto=${autoDownload}" +
                            "&isOpen=${open}"
                }
            }

            "INSIDEDETAIL" -> {
                val autoDownload =
                    data?.getQueryParameter("auto") ?: intent.getStringExtra(
                        "auto"
                    )
                val open =
                    data?.getQueryParameter("isOpen") ?: intent.getStringExtra(
                        "isOpen"
                    )
                val packageName =
                    data?.getQueryParameter("package") ?: intent.getStringExtra(
                        "package"
                    )
                referrerType = 20
                url =
                    "INSIDEDETAIL?apkpkgname=${packageName}" +
                            "&auto=${autoDownload}" +
                            "&isOpen=${open}"
            }

            "INSTALLATION" -> {
                url =
                    "INSTALLATION?params=param"
            }

            "UPDATE" -> {
                url =
                    "UPDATE?"
            }

            "COMSUMER" -> {
                url =
                    "COMSUMER?"
            }

            "STOREUPGRADE" -> {
                url =
                    "STOREUPGRADE?"
            }

            "ESKITAPP" -> {
                val appName = data?.getQueryParameter("appName")
                    ?: intent.getStringExtra("appName")
                val packageName = data?.getQueryParameter("apkpkgname")
                    ?: intent.getStringExtra("apkpkgname")
                val icon = data?.getQueryParameter("appIcon")
                    ?: intent.getStringExtra("appIcon")
                val open = data?.getQueryParameter("appOpen")
                    ?: intent.getStringExtra("appOpen")
                url =
                    "ESKITAPP?appName=${appName}" +
                            "&apkpkgname=${packageName}" +
                            "&appIcon=${icon}" +
                            "&appOpen=${open}"
            }

            "CLOUDMANAGER" -> {
                url =
                    "CLOUDMANAGER?"
            }

            "CLOUDMRUN" -> {
                val packageName = data?.getQueryParameter("apkpkgname")
                    ?: intent.getStringExtra("apkpkgname")
                val router = data?.getQueryParameter("router")
                    ?: intent.getStringExtra("router")
                val appName = data?.getQueryParameter("appName")
                    ?: intent.getStringExtra("appName")
                // The action name CLOUDMRUN routes to the CLOUDRUN page.
                url =
                    "CLOUDRUN?apkpkgname=${packageName}" +
                            "&appName=${appName}" +
                            "&router=${router}"
            }

            "WEB" -> {
                // The extra is tried first. From the URI, everything after the first "url=" is
                // kept, including later parameters: for "...?action=WEB&url=A&b=2" findUrl is
                // "A&b=2". Without "url=" in the URI, substringAfter returns the whole URI text.
                var findUrl = intent.getStringExtra("url")
                if (findUrl.isNullOrEmpty() && data != null) {
                    val urlInfo = data.toString()
                    findUrl = urlInfo.substringAfter("url=")
                }
                url = "WEB?url=${findUrl}"
            }

            "EXTRA_URL" -> {
                val partKey = data?.getQueryParameter("partKey")
                // Without partKey there is nothing to load, so the activity closes at once without
                // starting anything.
                if (partKey.isNullOrEmpty()) {
                    finish()
                    return
                }
                val findUrl = buildRouteUrl(data)
                // Plugin loading is delegated to DownloadPluginActivity with the partKey and the
                // route built by buildRouteUrl; url stays null, so router is not called
                // afterwards.
                val pluginIntent = Intent(this, DownloadPluginActivity::class.java).apply {
                    putExtra("partKey", partKey)
                    putExtra("url", findUrl)
                }
                startActivity(pluginIntent)
            }

            "EXTRA_SERVICE" -> {
                val routeUrl = buildRouteUrl(data)
                // The service is started asynchronously and finish runs right after, so the
                // callbacks may fire after this activity has closed.
                Router.startService(routeUrl, object : StartCallback() {
                    override fun afterStart() {
                        super.afterStart()
                        log("match", "SHADOW_PLUGIN $routeUrl 加载完成")
                    }

                    override fun onError(e: java.lang.Exception?) {
                        super.onError(e)
                        // Started from the application context, which the platform allows only
                        // with FLAG_ACTIVITY_NEW_TASK; that flag is added below.
                        val pluginIntent = Intent(
                            applicationContext,
                            PluginLoadActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(pluginIntent)
                        log(
                            "match",
                            "SHADOW_PLUGIN $routeUrl 加载失败 message:${e?.message}",
                            false,
                            Router::class.java.simpleName
                        )
                    }
                })
            }

            "APP_OPEN" -> {
                val assetId = data?.getQueryParameter("assetId")
                        ?: intent.getStringExtra("assetId")
                val sourceCode = data?.getQueryParameter("sourceCode")
                        ?: intent.getStringExtra("sourceCode")
                val sourceName = data?.getQueryParameter("sourceName")
                        ?: intent.getStringExtra("sourceName")
                // Values are inserted without encoding; a missing parameter appears as the text
                // "null".
                val routeUrl = "app-open/player?" +
                        "assetId=${assetId}" +
                        "&sourceCode=${sourceCode}" +
                        "&sourceName=${sourceName}"
                Router.startService(routeUrl, object : StartCallback() {
                    override fun afterStart() {
                        super.afterStart()
                        log("match", "SHADOW_PLUGIN_AD 加载完成")
                    }

                    override fun onError(e: java.lang.Exception?) {
                        super.onError(e)
                        val pluginIntent = Intent(
                            applicationContext,
                            PluginLoadActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(pluginIntent)
                        log(
                            "match",
                            "SHADOW_PLUGIN_AD 加载失败 message:${e?.message}",
                            false,
                            Router::class.java.simpleName
                        )
                    }
                })
            }

            "APP_MANAGER" -> {
                // The page name comes from AppManagerHelper rather than being fixed in this
                // branch.
                url = "${AppManagerHelper.getName()}?params=param"
            }

            "CREDIT_DETAIL" -> {
                val contentId = data?.getQueryParameter("contentId")
                        ?: intent.getStringExtra("contentId")
                url = "CREDIT_DETAIL?contentId=${contentId}"
            }

            "CREDIT_LIST" -> {
                url = "CREDIT_LIST?params=param"
            }

            "CREDIT_MINE" -> {
                url = "CREDIT_MINE?"
            }

            "SALE" -> {
                val commodityId = data?.getQueryParameter("commodityId")
                        ?: intent.getStringExtra("commodityId")
                // SALE and the two detail actions set a fixed referrer type; other branches leave
                // it null unless BRIDGEAPP parsed a pointType.
                referrerType = 38
                url = "SALE?commodityId=${commodityId}"
            }

        }
        log("match", "$action $url")
        if (!url.isNullOrEmpty()) {
            // goHome is always appended with "&", so "UPDATE?" with goHome=1 becomes
            // "UPDATE?&goHome=1" and "APPLIST?classid=5" becomes "APPLIST?classid=5&goHome=1".
            val realUrl = if (goHome.isNullOrEmpty()) url else "${url}&goHome=$goHome"
            router(realUrl, referrerType, channel)
        }
        // Every action ends here, whether it routed, started an activity or service, or matched no
        // branch.
        finish()
    }

    /**
     * Builds "partKey/page" plus a query made from the JSON object in params. For partKey "p",
     * page "main" and params containing {"a":1,"b":"x"}, the result is "p/main?a=1&b=x"; missing
     * partKey or page appear as "null".
     */
    private fun buildRouteUrl(data: Uri?): String {
        val partKey = data?.getQueryParameter("partKey")
        val pageName = data?.getQueryParameter("page")
        val params = data?.getQueryParameter("params")
        var url = "$partKey/$pageName"
        if (!params.isNullOrEmpty() && params.contains("{") && params.contains("}")) {
            // Only the text from the first "{" to the first "}" is parsed, so any text outside the
            // braces is ignored.
            val jsonStr = params.substring(params.indexOf("{"), params.indexOf("}") + 1)
            val json = JSONObject(jsonStr)
            val keys = json.keys()
            var query = ""
            while (keys.hasNext()) {
                val key = keys.next().toString()
                // Values are written as their JSON string form without URL encoding, and keys
                // follow the iteration order of the JSONObject.
                query += "$key=${json.get(key)}"
                if (keys.hasNext()) {
                    query += "&"
                }
            }
            // An empty object such as {} adds no "?" at all.
            if (query.isNotEmpty()) {
                url += "?$query"
            }
        }
        return url
    }

    private fun openSearch(keyWord: String?) {
        // An empty keyword is not null, so it still opens the search screen with an empty keyword;
        // only a null keyword shows the fallback UI.
        if (keyWord != null) {
            val realUrl = "SEARCH?keyword=${Uri.encode(keyWord)}"
            // Search uses referrer type 18 and the channel field, the same pair that
            // handlePackageIntent puts on the detail intent.
            router(realUrl, 18, channel)
            finish()
        } else {
            showDefaultUi()
        }
    }

    /** The package that started this screen, or def when Android does not tell. */
    private fun getLaunchedReferrer(def: String): String = referrer?.host ?: def

    /**
     * The only path that leaves the activity open: it shows the fallback layout and moves focus to
     * its search button.
     */
    private fun showDefaultUi() {
        mBinding.root.setBackgroundResource(R.drawable.bg_home)
        mBinding.defaultLayout.visibility = View.VISIBLE
        mBinding.searchButton.requestFocus()
    }
}
