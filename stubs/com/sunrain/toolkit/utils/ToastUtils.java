// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// short toasts from any thread.
package com.sunrain.toolkit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
