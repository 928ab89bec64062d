/*
 * Central bridge between the native network engine and Java. Its static native methods take the
 * engine pointer first and carry calls into the engine: creating, initializing and starting it,
 * issuing requests, DNS and connection control, cache clearing, log levels, and calls whose
 * answers come back later through callback objects. In the other direction, native code calls the
 * @CalledByNative methods, which forward log lines, DNS results, network quality and request
 * statistics to one replaceable Delegate, and call per-request callback objects directly. With no
 * delegate an event is dropped, except request statistics, which are released so their native
 * memory is freed.
 */
package com.alibaba.mbg.unet.internal;

import android.text.TextUtils;

import com.alibaba.mbg.unet.Api;

import java.util.ArrayList;
import java.util.List;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;
import unet.org.chromium.base.annotations.NativeClassQualifiedName;

@JNINamespace
@Api
public class UNetJni {

    /**
     * Installed once per process with setDelegate; each method matches one forwarding callback
     * below, and onRequestStat hands the metrics object over to it.
     */
    @Api
    public interface Delegate {
        void onNqeInfo(String nqe_state, int rtt_msec, int bandwidth_kb, int cpu_usage_pct);

        void onRequestStat(UNetRequestStatJni metrics);

        void onUnetUserLog(int level, String tag, String log);

        void onUnetLogMessage(String level, String message);

        void onUnetHttpDnsResolved(String host, List<String> ips, int port);

        void onJavaExceptionOccured(String reason);
    }

    /**
     * Process-wide and replaceable at any time. Every callback copies it into a local before the
     * null check.
     */
    private static Delegate delegate;

    /**
     * Passing null stops all forwarding; later callbacks drop their events, and request stats are
     * released.
     */
    public static void setDelegate(Delegate delegate) {
        UNetJni.delegate = delegate;
    }

    @CalledByNative
    static void onLogMessage(String filename, String message) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null) delegate.onUnetLogMessage(filename, message);
    }

    @CalledByNative
    static void onHttpDnsResolved(String host, String ipCsv, int ttl) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null) {
            List<String> ips = new ArrayList<>();
            String[] arr = ipCsv.split(",");
            if (arr != null)
                for (String item : arr) {
                    // TextUtils.isEmpty treats both null and "" as empty.
                    if (TextUtils.isEmpty(item)) continue;
                    ips.add(item);
                }
            delegate.onUnetHttpDnsResolved(host, ips, ttl);
        }
    }

    @CalledByNative
    static void onJavaExceptionOccured(String reason) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null) delegate.onJavaExceptionOccured(reason);
    }

    @CalledByNative
    public static void onUserLog(int level, String file, String message) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null) delegate.onUnetUserLog(level, file, message);
    }

    /**
     * Runs the Runnable synchronously on the thread native code calls from; a null one is ignored.
     */
    @CalledByNative
    public static void onPostInit(Runnable run) {
        if (run != null) run.run();
    }

    @CalledByNative
    public static void onPostStart(Runnable run) {
        if (run != null) run.run();
    }

    @CalledByNative
    public static void onNqeInfo(String nqe_state, int rtt_msec, int bandwidth_kb, int cpu_usage_pct) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null)
            delegate.onNqeInfo(nqe_state, rtt_msec, bandwidth_kb, cpu_usage_pct);
    }

    /**
     * The delegate takes over the metrics object; with no delegate it is released here so the
     * native stats are freed.
     */
    @CalledByNative
    public static void onRequestStat(UNetRequestStatJni metrics) {
        Delegate delegate = UNetJni.delegate;
        if (delegate != null)
            delegate.onRequestStat(metrics);
        else
            metrics.release();
    }

    /**
     * Goes straight to the callback, bypassing the delegate; a null listener throws
     * NullPointerException.
     */
    @CalledByNative
    public static void onMissileUserInfo(MissileUserInfoCallback listener, String info) {
        listener.onComplete(info);
    }

    /**
     * Unlike onHttpDnsResolved, the CSV record list is passed through raw without splitting.
     */
    @CalledByNative
    public static void onHostAddressQueried(QueryHostAddressCallback callback, String host, String ipRecordCsv, int ttlSeconds) {
        callback.onHostAddressesQueried(host, ipRecordCsv, ttlSeconds);
    }

    @CalledByNative
    public static void onIntranetDetection(IntranetDetectionCallback callback, boolean hasIp) {
        callback.onComplete(hasIp);
    }

    @Api
    public interface IntranetDetectionCallback {
        void onComplete(boolean hasIp);
    }

    @Api
    public interface QueryHostAddressCallback {
        void onHostAddressesQueried(String host, String ipRecordCsv, int ttlSeconds);
    }

    @Api
    public interface MissileUserInfoCallback {
        /**
         * Invoked when it is finished.
         */
        void onComplete(String json);
    }


    /* native method */

    @NativeClassQualifiedName("jni_holder")
    public static native long nativeLegacyUNetManagerPointer(long unetPtr, String libPath);

    /**
     * Backs UnetManager.isFeaturesSupported, taking the engine pointer and the feature id.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native boolean nativeLegacyUNetManagerIsFeaturesSupported(long unetPtr, long id);

    @NativeClassQualifiedName("jni_holder")
    public static native long nativeGetBindCallbackPointer(long unetPtr);

    /**
     * Returns the new native engine's pointer, which the other native methods take as their first
     * argument.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native long nativeCreateUNet(int port);

    /**
     * The resolver bridge given here is the object whose resolveProxy and
     * onProxyAuthenticationRequired native code later calls.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native void nativeInitUNet(long unetPtr, UNetProxyResolverJni proxyResolverJni, Runnable run);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeStartUNet(long unetPtr, Runnable run);

    @NativeClassQualifiedName("jni_holder")
    public static native String nativeGetNetworkHostingServiceVersion(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native long nativeGetNetworkHostingServiceInstance(long unetPtr, String version);

    /**
     * Binds a native request to the given Java request object and returns the native request's
     * pointer.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native long nativeCreateUNetRequest(long unetPtr, UNetRequestJni request, String url);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeAddPreResolveDns(long unetPtr, String host, String ipCsv);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeAddPreconnection(long unetPtr, String url, int count, boolean isSSL);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeAddCustomDnsOverHttpsHost(long unetPtr, String host);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeRemoveCustomDnsOverHttpsHost(long unetPtr, String host);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearHostCache(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearIdleConnections(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearHttpCache(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearHttpCookie(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeSetMaxSocketCount(long unetPtr, int maxSocketCount, int maxSocketCountPerHost);

    @NativeClassQualifiedName("jni_holder")
    public static native String nativeGetVersion(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeDestroyMissileChannel(long unetPtr, String channel);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeMissileSetDomainUserInfo(long unetPtr, String domain, String userInfo);

    /**
     * The answer comes back through onMissileUserInfo, the only callback that takes this callback
     * type.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native void nativeMissileGetDomainUserInfo(long unetPtr, String domain, MissileUserInfoCallback callback);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeMissileSetGlobalUserInfo(long unetPtr, String userInfo);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeMissileGetGlobalUserInfo(long unetPtr, MissileUserInfoCallback callback);

    /**
     * Native code reads the handler's URL through UNetDiagnosticJni.getHandlerUrl and delivers
     * results through notifyHandlerComplete.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native void nativeDiagnostic(long unetPtr, UNetDiagnosticJni.UNetDiagnosticHandler handler);

    /**
     * The result arrives through onIntranetDetection with this callback.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native void nativeIntranetDetection(long unetPtr, IntranetDetectionCallback callback);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearMissileAccessRule(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeClearMissileHostAccessRule(long unetPtr, String host);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeFlushStatLogsSamplingMissed(long unetPtr, String channel);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeSetLogLevel(long unetPtr, int level);

    @NativeClassQualifiedName("jni_holder")
    public static native int nativeGetLogLevel(long unetPtr);

    /**
     * Results arrive through onHostAddressQueried, as host, raw CSV and TTL in seconds.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native void nativeQueryHostAddresses(long unetPtr, QueryHostAddressCallback callback, String host);

    /**
     * Returns the Java manager object for the engine's message manager, on which channels and
     * topics are registered.
     */
    @NativeClassQualifiedName("jni_holder")
    public static native RmbManagerJni nativeGetRmbManagerJni(long unetPtr);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeOnRenderEngineLoaded(long unetPtr, int sessionId, String version);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeSetEnableCryptDelegate(long ptr, boolean enable);

    @NativeClassQualifiedName("jni_holder")
    public static native void nativeUpdateNqeInfo(long unetPtr);
}
