/*
 * Shows an agreement either in a WebView or as plain text in a scroll view, chosen by
 * mViewModel.isWebLoad. initView must run before initData, because it assigns mBinding and, in web
 * mode, builds the WebView that initData loads into. In web mode initData loads the agreement URL
 * once with device and user headers. In text mode it observes agreeText and asks the view model to
 * fetch the text. onHiddenChanged blanks the texts when the fragment is hidden and refetches them
 * when it is shown again, and onDestroy tears the WebView down.
 */
package com.lorvirel.appstore.thirdlogin.fragment

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.lorvirel.appstore.databinding.BindAccountBinding
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.newUI.webInterface.WebViewLogin
import com.lorvirel.appstore.newUI.webInterface.WebViewPackage
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.utils.ext.versionCode
import com.lorvirel.common.utils.CommonConstants
import com.lanbefen.appstore.R

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlinx.coroutines.Job

/**
 * 使用 WebView 加载协议
 * */
class ThirdWebFragment : BaseThirdFragment() {
    /**
     * Assigned in initView by casting dataBinding, so reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BindAccountBinding

    /**
     * Stays null in text mode and after onDestroy, and every use goes through a safe call, so
     * those paths do nothing.
     */
    var webView: WebView? = null

    /**
     * Inserts the WebView at index 0 of frameLayout so that a fullscreen custom view added at
     * index 1 is drawn above it. The WebView starts GONE, and loadUrl makes it visible.
     */
    private fun initWeb() {
        webView = WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // Called after the transparent colour, so this resource replaces it as the background.
            setBackgroundResource(R.color.black)
            visibility = View.GONE
        }
        mBinding.frameLayout.addView(webView, 0)
        // 配置 WebView
        webView?.settings?.apply {
            // Used only when a page declares no charset of its own.
            defaultTextEncodingName = "GBK"
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setDomStorageEnabled(true)
            setSavePassword(false)
            setAllowFileAccess(false)
            // Cached copies are served even when stale, so an updated agreement may not appear
            // until the cache is cleared, which onDestroy does with clearCache(true).
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                setMediaPlaybackRequiresUserGesture(false)
            }
        }

        webView?.let {
            it.run {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                setBackgroundResource(com.lorvirel.widget.R.color.transparent)
                setScrollContainer(false)
                webChromeClient = object : WebChromeClient() {
                    // For fullscreen video, hides the page and puts the player view at index 1,
                    // above the WebView.
                    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
                        webView?.visibility = View.GONE
                        mBinding.frameLayout.addView(view, 1)
                        super.onShowCustomView(view, callback)
                    }

                    override fun onHideCustomView() {
                        // Assumes the custom view is still at index 1, where onShowCustomView
                        // placed it.
                        mBinding.frameLayout.removeViewAt(1)
                        webView?.visibility = View.VISIBLE
                        super.onHideCustomView()
                    }

                    override fun getDefaultVideoPoster(): Bitmap? {
                        // A 1x1 bitmap replaces the default poster that is shown before a video
                        // starts.
                        return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Runs each time progress reaches 100: pushes user info to the page's
                        // JavaScript and hides the divider.
                        if (newProgress == 100) {
                            webViewLogin?.setJsUserInfo()
                            mBinding.divider.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * A null URL returns at once. Only http and https URLs are loaded, and any other scheme is
     * ignored without notice.
     */
    private fun loadUrl(webView: WebView, url: String?) {
        url ?: return
        // If collecting a header throws, the inner catch keeps the headers set so far and the page
        // still loads.
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try {
                    // When no user is logged in, the header is "0".
                    requestHeader["UserToken"] = LoginManager.instance.currentUser?.userToken ?: "0"
                    requestHeader["Mac"] = CommonConstants.formatMac(DeviceUserInfoUtil.getMac(applicationContext()))
                    requestHeader["EthMac"] = CommonConstants.formatMac(DeviceUserInfoUtil.getEthMac())
                    // When context is null, toString on the null result gives the text "null".
                    requestHeader["VersionCode"] = context?.versionCode().toString()
                    requestHeader["PackageName"] = "com.lanbefen.appstore"
                    requestHeader["DeviceNum"] = JsonMerge.getDeviceNumber()
                    requestHeader["Channel"] = "lanbefen"
                    requestHeader["DeviceModel"] = JsonMerge.getDeviceModel()
                    requestHeader["Province"] = JsonMerge.getProvince()
                    requestHeader["City"] = JsonMerge.getCity()
                    requestHeader["Latitude"] = JsonMerge.getLatitude().toString()
                    requestHeader["Longitude"] = JsonMerge.getLongitude().toString()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                // Makes the field visible; initData passes that same WebView as the parameter.
                this.webView?.visibility = View.VISIBLE
                webView.loadUrl(url, requestHeader)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var job: Job? = null

    private var weakReference: WeakReference<WebViewActivity>? = null
    /**
     * One map reused for every load, so each call overwrites the previous values.
     */
    private val requestHeader = HashMap<String, String>()

    override fun initData() {
        // The title is observed in both modes.
        mViewModel.agreeTitleText.observe(this@ThirdWebFragment) {
            tryCatch {
                mBinding.textTwo.text = it
            }
        }
        // isWebLoad is nullable, so only true selects web mode and both null and false select text
        // mode.
        if (mViewModel.isWebLoad == true) {
            // Reads the current URL once rather than observing it, so nothing loads if the URL is
            // not set yet.
            mViewModel.loadAgreementUrlObservable.value?.let {
                webView?.let { webView ->
                    loadUrl(webView, it)
                }
            }
        } else {
            mViewModel.agreeText.observe(this@ThirdWebFragment) {
                tryCatch {
                    mBinding.textOne.text = it
                }
            }
            mViewModel.loadAgreementUrlObservable.value?.let {
                mViewModel.getAgreeText(it)
            }
        }
    }

    private var webViewLogin: WebViewLogin? = null
    private var webViewPackage: WebViewPackage? = null

    override fun getLayoutId(): Int = R.layout.fragment_third_web

    override fun initView() {
        mBinding = dataBinding as BindAccountBinding

        if (mViewModel.isWebLoad == true) {
            initWeb()
            mBinding.frameLayout.visibility = View.VISIBLE
            mBinding.scrollView.visibility = View.GONE
        } else {
            mBinding.frameLayout.visibility = View.GONE
            mBinding.scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Stops loading and disables JavaScript before clearing data, then detaches the WebView from
     * its parent before destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 任务取消
        job?.cancel()
        job = null
        // Webview
        webView?.let { webView ->
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)
            webView.context.deleteDatabase("WebView.db")
            webView.context.deleteDatabase("WebViewCache.db")
            webView.clearView()
            (webView.parent as ViewGroup?)?.removeView(webView)
            webView.removeAllViews()
            // destroy is wrapped so that a failure here does not stop the release calls that
            // follow.
            try {
                webView.destroy()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
        webViewLogin?.release()
        webViewPackage?.release()
        weakReference?.clear()
        weakReference = null
        webView?.let { mBinding.frameLayout.removeView(it) }
        // Once this is null, the WebChromeClient callbacks and later safe calls on webView do
        // nothing.
        webView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Blanking the LiveData values makes the observers write empty strings into the text
            // views.
            mViewModel.agreeText.value = ""
            mViewModel.agreeTitleText.value = ""
        } else {
            // When shown again, the text is refetched for the current URL; when no URL is set,
            // nothing is requested.
            mViewModel.loadAgreementUrlObservable.value?.let {
                mViewModel.getAgreeText(it)
            }
        }
    }
}
