/*
 * Exposes login-related calls to a web page shown in WebViewActivity and pushes user and device
 * details back into that page. When page script calls login, the action is recorded and the
 * activity's login is started. The LoginEvent observer, registered at construction and bound to
 * the activity's lifecycle, then injects user info on code 0. On code 1 with the recorded action
 * "kill_0", it leaves through goHomeOrBack. close, login and setJsUserInfo reach the activity
 * through a weak reference and do nothing once release has cleared it.
 */
package com.lorvirel.appstore.newUI.webInterface

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.utils.ChannelUtil
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.common.utils.CommonConstants
import java.lang.ref.WeakReference

class WebViewLogin(
    activity: WebViewActivity
) {
    private val activity = activity
    private var activityRef: WeakReference<WebViewActivity>? = null
    /**
     * Set by login from page script and read when a later login event arrives. It is kept until
     * the next login call replaces it.
     */
    private var pendingAction: String? = null

    init {
        EventBusHolder.get().channel(LoginEvent::class.java).observe(activity, ::onLoginEvent)
        activityRef = WeakReference(activity)
    }

    private fun onLoginEvent(event: LoginEvent) {
        when (event.code) {
            0 -> {
                setJsUserInfo()
            }
            1 -> {
                // With no recorded action nothing happens, and among recorded actions only
                // "kill_0" leads to goHomeOrBack.
                if (pendingAction.isNullOrEmpty()) return
                if (pendingAction == "kill_0") {
                    activity.goHomeOrBack()
                }
            }
        }
    }

    /**
     * Called from page script through the JavaScript interface. If the weak reference is cleared,
     * the call does nothing.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun close() {
        activityRef?.get()?.finish()
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun login(action: String?) {
        pendingAction = action
        activityRef?.get()?.login()
    }

    /**
     * After this, close, login and setJsUserInfo find no activity and return without effect.
     */
    fun release() {
        activityRef?.clear()
        activityRef = null
    }

    /**
     * Builds one javascript: URL that calls the page's setter functions in order. Each dynamic
     * value passes through jsLiteral so that it stays inside its single-quoted argument. With no
     * logged-in user, the token sent is "0".
     */
    fun setJsUserInfo() {
        activityRef?.get()?.let {
            with(it){
                this.webView?.let { webView ->
                    val userToken = LoginManager.instance.currentUser?.userToken ?: "0"
                    webView.loadUrl(
                        "javascript:" +
                                "setJsUserId('${jsLiteral(userToken)}');" +
                                "setUserToken('${jsLiteral(userToken)}');" +
                                "setMac('${jsLiteral(CommonConstants.formatMac(DeviceUserInfoUtil.getMacAddress(webView.applicationContext())))}');" +
                                "setEthMac('${jsLiteral(CommonConstants.formatMac(DeviceUserInfoUtil.getEthMacAddress()))}');" +
                                "setVersionCode('200300010');" +
                                "setPackageName('2.3.0.10');" +
                                "setPackageName2('com.lanbefen.appstore');" +
                                "setDeviceNum('${jsLiteral(JsonMerge.getDeviceNumber())}');" +
                                "setChannel('${jsLiteral(ChannelUtil.getChannel())}');" +
                                "setDeviceModel('${jsLiteral(JsonMerge.getDeviceModel())}');" +
                                "setProvince('${jsLiteral(JsonMerge.getProvince())}');" +
                                "setCity('${jsLiteral(JsonMerge.getCity())}');" +
                                "setLatitude('${jsLiteral(JsonMerge.getLatitude())}');" +
                                "setLongitude('${jsLiteral(JsonMerge.getLongitude())}');"
                    )
                }
            }
        }
    }

    private fun jsLiteral(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c in " ._:-,+/=") {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        return sb.toString()
    }

}
