package com.lorvirel.appstore.utils;

import android.app.Instrumentation;
import android.content.Context;

import com.sunrain.toolkit.utils.log.L;
import com.sunrain.toolkit.utils.thread.Executors;

import dradelor.sdk.support.module.IEsModule;

import java.lang.ref.SoftReference;

public class SecondFloorModule implements IEsModule {

    /**
     * Volatile so executor threads see a replaced reference; soft so the instance may be reclaimed
     * under memory pressure.
     */
    private volatile SoftReference<Instrumentation> instrumentationRef;

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    private void sendKeyDownUp(int keyCode) {
        try {
            Instrumentation instrumentation = null;
            if (instrumentationRef == null || (instrumentation = instrumentationRef.get()) == null) {
                // Recreated whenever the soft reference has been cleared.
                instrumentation = new Instrumentation();
                instrumentationRef = new SoftReference<>(instrumentation);
            }
            // sendKeyDownUpSync blocks and may not run on the main thread, hence the executor in
            // sendKeyEvent.
            instrumentation.sendKeyDownUpSync(keyCode);
        } catch (SecurityException e) {
            L.logW("send key permission", e);
        } catch (Exception e) {
            L.logW("send key", e);
        }
    }

    public void sendKeyEvent(int keyCode) {
        // Negative key codes are logged and dropped.
        if (keyCode < 0) {
            L.logDF("keycode = " + keyCode + " 无效");
            return;
        }
        Executors.get().execute(() -> sendKeyDownUp(keyCode));
    }

}
