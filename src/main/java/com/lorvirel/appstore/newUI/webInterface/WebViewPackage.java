/*
 * Lets page JavaScript ask whether an app package is installed. It replies by running
 * setPackageInstall in the page, with the answer as text. Replies go through a weak reference to
 * the activity, which release clears; after that the check still runs but nothing is sent back.
 */
package com.lorvirel.appstore.newUI.webInterface;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorvirel.appstore.newUI.WebViewActivity;
import com.lorvirel.appstore.utils.PackageUtil;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;

import java.lang.ref.WeakReference;

public final class WebViewPackage {

    private final WebViewActivity activity;

    private WeakReference<WebViewActivity> weakActivityRef;

    public WebViewPackage(WebViewActivity activity){
        this.activity = activity;
        this.weakActivityRef = new WeakReference<WebViewActivity>(activity);
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public final void isPackageInstall(String packageName) {
        // The lookup runs before the activity is checked, so it happens even when no reply can be
        // delivered. Its result is turned into text for the script.
        String installed = String.valueOf(
                PackageUtil.INSTANCE.isAppInstalled(
                        ContextWrapperKt.applicationContext(this),
                        packageName,
                        -1
                )
        );

        WebViewActivity webViewActivity = weakActivityRef != null ? weakActivityRef.get() : null;
        if (null != webViewActivity) {
            WebView webView = webViewActivity.getWebView();
            if (null != webView) {
                // The answer is wrapped in single quotes, so the page receives it as a string
                // rather than a boolean or number.
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:");
                sb.append("setPackageInstall('");
                sb.append(installed);
                sb.append("');");
                // The page calls in on the bridge thread; the WebView takes calls on the UI thread only.
                webViewActivity.runOnUiThread(() -> webView.loadUrl(sb.toString()));
            }
        }
    }

    /**
     * 释放资源
     */
    public final void release() {
        // Clearing the reference and then nulling the field makes isPackageInstall skip the reply
        // from now on. Calling release a second time does nothing further.
        WeakReference<WebViewActivity> weakReference = weakActivityRef;
        if (weakReference != null) {
           weakReference.clear();
        }
        weakActivityRef = null;
    }
}
