/*
 * Read-only Java view of one native message; each getter reads one field through the stored
 * pointer. The object owns the native message until release destroys it and zeroes the pointer,
 * after which getters pass 0. getSequence and getVersion map non-positive values to null, so
 * callers see an absent value rather than 0 or a negative.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;
import unet.org.chromium.base.annotations.NativeClassQualifiedName;

@JNINamespace
@Api
public class RmbMessageJni {

    @CalledByNative
    public static RmbMessageJni create(long nativePtr) {
        return new RmbMessageJni(nativePtr);
    }

    /**
     * Zero after release.
     */
    private long nativePtr;

    RmbMessageJni(long model_nativePtr) {
        this.nativePtr = model_nativePtr;
    }

    public String getAckInfo() {
        return nativeGetAckInfo(nativePtr);
    }

    public String getAppId() {
        return nativeGetAppId(nativePtr);
    }

    public String getChannelId() {
        return nativeGetChannelId(nativePtr);
    }

    public String getData() {
        return nativeGetData(nativePtr);
    }

    public String getPushId() {
        return nativeGetPushId(nativePtr);
    }

    /**
     * Boxes only positive values: native 42 returns 42L, while 0 or -1 returns null.
     */
    public Long getSequence() {
        long sequence = nativeGetSequence(nativePtr);
        if (sequence > 0)
            return sequence;
        return null;
    }

    public String getSubType() {
        return nativeGetSubType(nativePtr);
    }

    public String getTopicId() {
        return nativeGetTopicId(nativePtr);
    }

    /**
     * Same rule as getSequence: 3 returns 3, while 0 returns null.
     */
    public Integer getVersion() {
        int version = nativeGetVersion(nativePtr);
        if (version > 0)
            return version;
        return null;
    }

    /**
     * Destroys first, then zeroes, so a second release passes 0 to nativeDestroy.
     */
    public void release() {
        nativeDestroy(nativePtr);
        nativePtr = 0;
    }

    /* native methods*/

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native void nativeDestroy(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetAckInfo(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetData(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetPushId(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetSubType(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetTopicId(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetAppId(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native String nativeGetChannelId(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native int nativeGetVersion(long nativePtr);

    @NativeClassQualifiedName(value = "rmb::rmb_message")
    private static native long nativeGetSequence(long nativePtr);
}
