/*
 * Java handle for one native proxy-resolution request. Native code creates it with the request's
 * pointer; Java then reads the URL and method, sets proxies per scheme and signals completion.
 * Every accessor passes the current pointer straight to native, and onNativeDestroy zeroes it when
 * the native object goes away, so later calls pass 0.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;
import unet.org.chromium.base.annotations.NativeClassQualifiedName;

@JNINamespace
@Api
public class ResolveProxyRequestJni {

    @CalledByNative
    public static ResolveProxyRequestJni create(long nativePointer) {
        return new ResolveProxyRequestJni(nativePointer);
    }

    /**
     * Cleared only by onNativeDestroy; resolveProxyComplete leaves it as is.
     */
    private long nativePtr;

    private ResolveProxyRequestJni(long nativePointer) {
        this.nativePtr = nativePointer;
    }

    public String method() {
        return nativeGetRequestMethod(nativePtr);
    }

    @CalledByNative
    public void onNativeDestroy() {
        this.nativePtr = 0;
    }

    public String requestUrl() {
        return nativeGetRequestUrl(nativePtr);
    }

    public void resolveProxyComplete() {
        // The delegate id argument is always 0 from this path.
        nativeResolveProxyComplete(nativePtr, 0);
    }

    /**
     * One call per scheme; the proxy array is handed to native unchanged.
     */
    public void setProxy(String scheme, String[] proxy) {
        nativeSetProxy(nativePtr, scheme, proxy);
    }

    /* native methods*/

    @NativeClassQualifiedName(value = "UNetProxyResolver::ResolveProxyRequestJni")
    private static native String nativeGetRequestUrl(long nativePtr);

    @NativeClassQualifiedName(value = "UNetProxyResolver::ResolveProxyRequestJni")
    private static native String nativeGetRequestMethod(long nativePtr);

    @NativeClassQualifiedName(value = "UNetProxyResolver::ResolveProxyRequestJni")
    private static native void nativeSetProxy(long nativePtr, String scheme, String[] proxy);

    @NativeClassQualifiedName(value = "UNetProxyResolver::ResolveProxyRequestJni")
    private static native void nativeResolveProxyComplete(long nativePtr, int delegateId);
}
