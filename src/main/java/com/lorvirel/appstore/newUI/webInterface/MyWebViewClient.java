/*
 * Routes each link a page follows. Web addresses load in the same view, a JSON payload is parsed
 * and handed to the app's router, and other scheme URLs open through a system VIEW intent. The
 * activity is held only through a lazily created weak reference, which shouldOverrideUrlLoading
 * reads when it needs to route or start an intent.
 */
package com.lorvirel.appstore.newUI.webInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.newUI.WebViewActivity;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;
import com.lorvirel.common.ext.LogExtKt;
import com.lorvirel.common.utils.GsonUtils;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class MyWebViewClient extends WebViewClient {

    /**
     * 弱应用实例
     */
    private final Lazy<WeakReference<WebViewActivity>> weakActivityLazy;

    public MyWebViewClient(final WebViewActivity activity) {
        weakActivityLazy = LazyKt.lazy(() -> new WeakReference<WebViewActivity>(activity));
    }

    private WeakReference<WebViewActivity> getWeakActivity() {
        return weakActivityLazy.getValue();
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        LogExtKt.logOf(this,
                "onPageFinished", "url " + url);
        // resumeTimers affects JavaScript timers for every WebView in the process, not just this
        // one. It runs once each page finishes.
        if (null != view) {
            view.resumeTimers();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        try {
            // A null or empty URL is consumed: returning true means the view loads nothing.
            if (url == null || url.length() == 0) {
                return true;
            }
            // Only the http test trims leading spaces. Matching URLs are loaded into this view and
            // false is returned.
            if (StringsKt.trim((CharSequence) url).toString().startsWith("http") || url.startsWith("https")) {
                if (view != null) {
                    view.loadUrl(url);
                }
                return false;
            }
            // JSON 格式的跳转参数
            if (url.startsWith("{")) {
                // Strings that start with a brace are parsed as AdTaskContentModel and passed to
                // mossRouter with 19. The link is reported as handled even when the activity is
                // gone.
                AdTaskContentModel adTaskContentModel = GsonUtils.INSTANCE.fromJson(url, AdTaskContentModel.class);
                WebViewActivity activity = getWeakActivity().get();
                if (activity != null) {
                    AppCompatActivityExtKt.mossRouter(activity,
                            adTaskContentModel.getPackageName(),
                            adTaskContentModel.getOpenParam(),
                            adTaskContentModel.getOpenType(),
                            adTaskContentModel.getRouterStr(),
                            19);
                }
                return true;
            }
            // 基于特定Schema
            if (url.contains("://")) {
                // Any other string that contains a scheme separator opens through a VIEW intent.
                // If no app handles it, startActivity throws, and the catch below sends the URL to
                // the view instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebViewActivity activity = getWeakActivity().get();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parse failures and strings without a scheme both end here, and the view loads the URL as
        // given.
        if (view != null) {
            view.loadUrl(url);
        }

        return false;
    }
}
