/*
 * Handle for one native diagnostic task. Native code creates it, and Java reports the result
 * through notifyComplete, which then clears the pointer; onNativeDestroy clears it too.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;
import unet.org.chromium.base.annotations.NativeClassQualifiedName;

@Api
@JNINamespace
public class UNetDiagnosticTaskJni {

    @CalledByNative
    public static UNetDiagnosticTaskJni createTask(long nativePointer) {
        return new UNetDiagnosticTaskJni(nativePointer);
    }

    /**
     * Zero after completion or after native destroy; a later notifyComplete passes 0.
     */
    private long nativePtr;

    public UNetDiagnosticTaskJni(long nativePointer) {
        this.nativePtr = nativePointer;
    }

    public void notifyComplete(String result) {
        nativeNotifyComplete(nativePtr, result);
        // Zeroing after the call marks the task as finished on the Java side.
        nativePtr = 0;
    }

    @CalledByNative
    public void onNativeDestroy() {
        this.nativePtr = 0;
    }

    /* native methods*/

    @NativeClassQualifiedName(value = "unet::UNet")
    public static native void nativeNotifyComplete(long nativePtr, String result);

}
