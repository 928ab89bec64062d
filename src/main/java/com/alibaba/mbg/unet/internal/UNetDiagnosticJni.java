/*
 * Connects native diagnostics to Java in two ways. Handler callbacks give native code a URL and
 * receive its results. Task requests for network info and traceroute are passed to a process-wide
 * delegate. Without a delegate a task is completed at once with a fixed message, so the native
 * side is not left waiting on a task nobody runs.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;

@JNINamespace
@Api
public class UNetDiagnosticJni {

    private static DiagnosticTaskDelegate delegate;

    public static void setDelegate(DiagnosticTaskDelegate delegate) {
        UNetDiagnosticJni.delegate = delegate;
    }

    @CalledByNative
    public static String getHandlerUrl(UNetDiagnosticHandler handler) {
        // Called on the handler native code received; a null handler throws NullPointerException.
        return handler.getUrl();
    }

    @CalledByNative
    public static void notifyHandlerComplete(UNetDiagnosticHandler handler, String results) {
        handler.onResult(results);
    }

    @CalledByNative
    public static void startNetworkInfoTask(UNetDiagnosticTaskJni task) {
        DiagnosticTaskDelegate delegate = UNetDiagnosticJni.delegate;
        if (delegate == null) {
            // notifyComplete also zeroes the task's pointer, so this task is finished.
            task.notifyComplete("java not impl");
            return;
        }
        delegate.startNetworkInfo(task);
    }

    @CalledByNative
    public static void startTracerouteTask(UNetDiagnosticTaskJni task, String addr, int count, long timeout) {
        DiagnosticTaskDelegate delegate = UNetDiagnosticJni.delegate;
        if (delegate == null) {
            task.notifyComplete("java not impl");
            return;
        }
        // Returns without waiting; completing the task is then up to the delegate.
        delegate.startTraceroute(task, addr, count, timeout);
    }

    public interface UNetDiagnosticHandler {
        String getUrl();

        void onResult(String results);
    }

    public interface DiagnosticTaskDelegate {
        /**
         * addr, count and timeout arrive from native unchanged.
         */
        void startTraceroute(UNetDiagnosticTaskJni task, String addr, int count, long timeout);

        void startNetworkInfo(UNetDiagnosticTaskJni task);
    }
}
