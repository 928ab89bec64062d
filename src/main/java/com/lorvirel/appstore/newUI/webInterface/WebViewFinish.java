/*
 * Lets page JavaScript call close(), which logs the call and runs the callback given at
 * construction, for example one that ends the screen.
 */
package com.lorvirel.appstore.newUI.webInterface;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.lorvirel.common.ext.LogExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description: JS 与 Android 交互的API，JS 调用 close() 时执行回调
 */
public final class WebViewFinish {

    private final Function0<Unit> callBlock;

    public WebViewFinish(Function0<Unit> callBlock) {
        this.callBlock = callBlock;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public final void close() {
        LogExtKt.logOf(this, "close", null);
        // The callback runs on the bridge thread, not the UI thread, so any view or activity work
        // must be posted to the main thread.
        callBlock.invoke();
    }
}
