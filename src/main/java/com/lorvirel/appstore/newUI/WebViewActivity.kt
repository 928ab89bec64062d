/*
 * Hosts a WebView that loads a URL given by the launching intent, sending user and device headers,
 * but only after the caller's package passes a check. initView builds the WebView and the login
 * and package bridge objects, and reads the url, goHome and isRelationClose values.
 * configureWebView then sets up the WebView and its clients, registers the JavaScript bridges and
 * calls intercept. intercept either loads the page at once or waits on a coroutine that reads the
 * controller's cached referer list. The back key walks WebView history before leaving or going
 * home, and onDestroy cancels the pending check and tears the WebView down.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.PlaceholderBinding
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.newUI.webInterface.MyWebViewClient
import com.lorvirel.appstore.newUI.webInterface.WebCreditHome
import com.lorvirel.appstore.newUI.webInterface.WebCreditList
import com.lorvirel.appstore.newUI.webInterface.WebCreditRecord
import com.lorvirel.appstore.newUI.webInterface.WebViewFinish
import com.lorvirel.appstore.newUI.webInterface.WebViewLogin
import com.lorvirel.appstore.newUI.webInterface.WebViewPackage
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.controller.ControllerManager
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.ext.versionCode
import com.lorvirel.common.ext.log
import com.lorvirel.common.utils.CommonConstants
import com.lanbefen.appstore.R
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewActivity : BaseActivity2() {

    /**
     * Taken from the "url" extra or else the data URI's query; if it is null or empty,
     * configureWebView shows a toast and finishes before any load.
     */
    private var url: String? = null

    /**
     * Only the exact string "true" makes back navigation open HomeActivity; null or any other
     * value means a normal back.
     */
    private var goHome: String? = null

    private var login: WebViewLogin? = null

    private var packageBridge: WebViewPackage? = null

    lateinit var mBinding: PlaceholderBinding

    /**
     * Only used to create the WebView in initView, and cleared in onDestroy.
     */
    private var activityRef: WeakReference<WebViewActivity>? = null

    var webView: WebView? = null
        private set

    /**
     * The pending referer check; onDestroy cancels it so its result is not applied after the
     * WebView has been destroyed.
     */
    private var job: Job? = null

    /**
     * When true, the activity finishes as soon as it is stopped (see onStop).
     */
    private var relationClose: Boolean = false

    /**
     * Filled on each http(s) load and kept between loads, so keys from an earlier load stay unless
     * overwritten.
     */
    private val headers: HashMap<String, String> = HashMap()

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Every rejecting branch of intercept ends here: a localized tip, then the activity closes.
     */
    private fun showAuthFailed() {
        val tipText = getString(R.string.web_auth_failed)
        tipText.toast()
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.settings?.apply {
            defaultTextEncodingName = "GBK"
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            savePassword = false
            allowFileAccess = false
            // Uses cached resources even when stale, going to the network only on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // mediaPlaybackRequiresUserGesture exists only from API 17, so lets media autoplay
            // just on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mediaPlaybackRequiresUserGesture = false
            }
        }
        webView?.apply {
            this.isVerticalScrollBarEnabled = false
            this.isHorizontalScrollBarEnabled = false
            this.setBackgroundColor(ContextCompat.getColor(this@WebViewActivity, android.R.color.transparent))
            this.setBackgroundResource(com.lorvirel.widget.R.color.transparent)
            this.isScrollContainer = false
            this.webViewClient = MyWebViewClient(this@WebViewActivity)
            this.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At full progress the login bridge pushes user info into the page and the
                    // placeholder overlay is removed.
                    if (newProgress == 100) {
                        login?.setJsUserInfo()
                        mBinding.placeholderView.visibility = View.GONE
                    }
                }

                // A 1×1 bitmap stands in for the default poster, so videos show no stock poster
                // image before they play.
                override fun getDefaultVideoPoster(): Bitmap =
                    Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)


                override fun onShowCustomView(
                    view: View, callback: WebChromeClient.CustomViewCallback?
                ) {
                    webView?.visibility = View.GONE
                    // The fullscreen view goes to index 1, above the WebView at index 0 from
                    // initView; onHideCustomView removes index 1, so both must keep that index.
                    mBinding.frameLayout.addView(view, 1)
                    super.onShowCustomView(view, callback)
                }

                override fun onHideCustomView() {
                    mBinding.frameLayout.removeViewAt(1)
                    webView?.visibility = View.VISIBLE
                    super.onHideCustomView()
                }
            }
        }
        // Bridges are added before any loadUrl, so pages can reach them from their first load.
        this.addJsInterfaces()
        if (url.isNullOrEmpty()) {
            "Url Not Found".toast()
            finish()
            return
        }
        intercept()
    }

    // Only loads the page when the launching package is this app or listed in the controller's referer list.
    private fun intercept() {
        // A null or empty caller package rejects at once.
        val launchedFromPackage = getPointChannel()
        log("intercept", "launchedFromPackage :$launchedFromPackage")
        if (launchedFromPackage.isNullOrEmpty()) {
            showAuthFailed()
            return
        }
        // Calls from this app's own package skip the referer lookup.
        if (launchedFromPackage == "com.lanbefen.appstore") {
            loadWithHeaders(webView!!, url)
            return
        }
        // Runs on Main because showAuthFailed and loadWithHeaders touch UI; only the cached model
        // read moves to IO.
        job = CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseText = withContext(Dispatchers.IO) {
                    ControllerManager.getInstance().getCachedModel()?.referer
                }
                if (responseText.isNullOrEmpty()) {
                    showAuthFailed()
                } else {
                    // The referer is a list of package names separated by ";", matched exactly:
                    // "a.b;c.d" accepts "c.d" but not "c".
                    val split = responseText.split(";")
                    if (split.isEmpty()) {
                        showAuthFailed()
                    } else {
                        if (split.contains(launchedFromPackage)) {
                            loadWithHeaders(webView!!, url)
                        } else {
                            showAuthFailed()
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun loadWithHeaders(webView: WebView, url: String?) {
        if (url == null) return
        try {
            // Only http and https URLs are loaded; any other scheme leaves the WebView hidden with
            // nothing loaded.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // If building a header fails, the page still loads with whichever headers were set
                // before the failure.
                try {
                    // With no logged-in user, "0" is sent as the token.
                    val userToken = LoginManager.instance.currentUser?.userToken ?: "0"
                    headers["UserToken"] = userToken
                    headers["Mac"] = CommonConstants.formatMac(
                        DeviceUserInfoUtil.getDeviceId(
                            this@WebViewActivity.applicationContext()
                        )
                    )
                    headers["EthMac"] =
                        CommonConstants.formatMac(DeviceUserInfoUtil.getEthMac())
                    headers["VersionCode"] = versionCode().toString()
                    headers["PackageName"] = packageName
                    headers["DeviceNum"] = JsonMerge.getDeviceNumber()
                    headers["Channel"] = "lanbefen"
                    headers["DeviceModel"] = JsonMerge.getDeviceModel()
                    headers["Province"] = JsonMerge.getProvince()
                    headers["City"] = JsonMerge.getCity()
                    headers["Latitude"] = JsonMerge.getLatitude().toString()
                    headers["Longitude"] = JsonMerge.getLongitude().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The WebView is created GONE in initView and first shown here, right before the
                // load.
                this.webView?.visibility = View.VISIBLE
                webView.loadUrl(url, headers)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Case-sensitive: "True" gives false.
     */
    private fun shouldGoHome(): Boolean =
        !TextUtils.isEmpty(goHome) && goHome == "true"

    @SuppressLint("AddJavascriptInterface", "JavascriptInterface")
    fun addJsInterfaces() {
        tryCatch {
            val wv = webView
            if (wv != null) {
                login?.let { wv.addJavascriptInterface(it, "webview_login") }
                packageBridge?.let { wv.addJavascriptInterface(it, "webview_package") }

                // Lets the page close this activity.
                wv.addJavascriptInterface(
                    WebViewFinish(
                        {
                            finish()
                        }),
                    "webview_interaction"
                )
                wv.addJavascriptInterface(
                    WebCreditRecord(
                        {
                            val intent = Intent(this@WebViewActivity, CreditPropertyActivity::class.java)
                            intent.putExtra("selectedPosition", 1)
                            startActivity(intent)
                        }
                    ),
                    "webview_credit_record"
                )
                wv.addJavascriptInterface(
                    WebCreditRecord(
                        {
                            val intent = Intent(this@WebViewActivity, CreditPropertyActivity::class.java)
                            intent.putExtra("selectedPosition", 0)
                            startActivity(intent)
                        }
                    ),
                    "webview_credit_coupon"
                )
                wv.addJavascriptInterface(
                    WebCreditList(
                        {
                            val intent = Intent(this@WebViewActivity, CreditCommodityActivity::class.java)
                            startActivity(intent)
                        }
                    ),
                    "webview_credit_list"
                )
                wv.addJavascriptInterface(
                    WebCreditHome(
                        {
                            val intent = Intent(this@WebViewActivity, CreditActivity::class.java)
                            startActivity(intent)
                        }
                    ),
                    "webview_credit_home"
                )
            }
        }
    }


    override fun initView() {
        // Assumes the base class inflated a layout whose binding is PlaceholderBinding.
        this.mBinding = dataBinding as PlaceholderBinding
        activityRef = WeakReference(this)
        // Built in code and hidden until loadWithHeaders. It is placed at index 0 of frameLayout
        // so that fullscreen views at index 1 sit above it.
        webView = activityRef?.get()?.let {
            WebView(it).apply {
                this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                this.setBackgroundColor(ContextCompat.getColor(this@WebViewActivity, android.R.color.transparent))
                this.setBackgroundResource(R.color.black)
                this.visibility = View.GONE
            }
        }



        mBinding.frameLayout.addView(webView, 0)
        // These must exist before configureWebView, since addJsInterfaces skips null bridges.
        this.login = WebViewLogin(this@WebViewActivity)
        this.packageBridge = WebViewPackage(this@WebViewActivity)
        // The intent extra wins over the URI query parameter, here and for goHome.
        url = intent.getStringExtra("url")
        if (url == null) {
            url = intent.data?.getQueryParameter("url")
        }

        log("initView", "url:$url")
        goHome = intent.getStringExtra("goHome")
        if (goHome == null) {
            goHome = intent.data?.getQueryParameter("goHome")
        }
        relationClose = intent.getBooleanExtra("isRelationClose", false)
        configureWebView()
    }

    /**
     * Called when back should leave the page; with goHome set it opens HomeActivity and finishes
     * instead of a normal back.
     */
    fun goHomeOrBack() {
        if (shouldGoHome()) {
            startActivity(Intent(this@WebViewActivity, HomeActivity::class.java))
            finish()
        } else {
            onBackPressed()
        }
    }

    /**
     * Returns true only when there was history to go back to.
     */
    fun goBackInWebView(): Boolean {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled first so a late referer result cannot load into or show a destroyed WebView.
        job?.cancel()
        job = null
        webView?.apply {
            this.stopLoading()
            this.settings.javaScriptEnabled = false
            this.clearHistory()
            this.clearFormData()
            this.clearCache(true)
            deleteDatabase("WebView.db")
            deleteDatabase("WebViewCache.db")
            this.clearView()
            // The WebView is detached from its parent before destroy() is called.
            val parent = this.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            this.removeAllViews()
            try {
                this.destroy()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        login?.release()
        packageBridge?.release()
        activityRef?.clear()
        activityRef = null
        mBinding.frameLayout.removeView(webView)
        webView = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var consumed = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down event of a press with history goes back a page. A held key
            // (repeatCount 1 or more) or empty history falls through to goHomeOrBack. Back is
            // therefore always consumed.
            consumed = if (event?.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && goBackInWebView()) {
                log("onKeyDown", "webView.goBack()")
                true
            } else {
                goHomeOrBack()
                true
            }
        }
        // Keys other than back go to the default handling.
        return consumed || super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // With isRelationClose set, the page does not stay in the back stack once it is hidden.
        if (relationClose) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

}
