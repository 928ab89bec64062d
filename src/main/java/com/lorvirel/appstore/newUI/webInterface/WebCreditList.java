/*
 * Page JavaScript calls start() here. The call is logged and the constructor's callback runs, with
 * nothing else stored or returned.
 */
package com.lorvirel.appstore.newUI.webInterface;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.lorvirel.common.ext.LogExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description: JS 与 Android 交互的API，JS 调用 start() 时执行回调
 */
public final class WebCreditList {

    private final Function0<Unit> callBlock;

    public WebCreditList(Function0<Unit> callBlock) {
        this.callBlock = callBlock;
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public final void start() {
        LogExtKt.logOf(this, "start", null);
        // Called on the JavaScript bridge thread rather than the main thread, so the callback must
        // hand any UI changes over to the UI thread.
        callBlock.invoke();
    }
}
