/*
 * Java side of a native message manager. Java registers and unregisters channels and topics by id
 * together with an owner object. Native code calls back with messages, ping round-trip times and
 * state codes, and a single object set by setNativeDelegate receives all three kinds of callback.
 * Messages arriving with no delegate are released at once so their native memory is freed, while
 * state and RTT callbacks are simply dropped.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;
import unet.org.chromium.base.annotations.NativeClassQualifiedName;

@JNINamespace
@Api
public class RmbManagerJni {

    @CalledByNative
    public static RmbManagerJni create(long nativePointer) {
        return new RmbManagerJni(nativePointer);
    }

    /**
     * Returns the object's own hashCode, so a class that overrides hashCode decides the value
     * native code sees; a null instance throws NullPointerException.
     */
    @CalledByNative
    public static int hashCode(Object instance) {
        return instance.hashCode();
    }

    /**
     * Set once at construction and passed unchanged to every native call.
     */
    private long nativePtr;
    private RmbStateListener stateListener;
    /**
     * Always assigned together with stateListener from the same object; setting null clears both.
     */
    private RmbMessageDelegate messageDelegate;

    RmbManagerJni(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /**
     * With a delegate, the message is handed over unreleased, so freeing it is left to the
     * delegate; without one it is destroyed here.
     */
    @CalledByNative
    void onNativeMessage(Object instance, RmbMessageJni message) {
        if (messageDelegate != null)
            messageDelegate.onMessage(instance, message);
        else
            message.release();
    }

    @CalledByNative
    void onPingRtt(int rtt) {
        if (stateListener != null)
            stateListener.onPingRtt2(rtt);
    }

    @CalledByNative
    void onState(int state) {
        if (stateListener != null)
            stateListener.onState2(state);
    }

    /**
     * The channel id and instance go to native as a pair; unregisterChannel takes the same pair.
     */
    public void registerChannel(String channelId, Object instance) {
        nativeRegisterChannel(nativePtr, channelId, instance);
    }

    public void registerChannel(String channelId, String userId, Object instance) {
        nativeRegisterChannelByUserId(nativePtr, channelId, userId, instance);
    }

    /**
     * The IgnoreHistory variants reach separate native entry points; how history is skipped is
     * decided natively.
     */
    public void registerChannelAndIgnoreHistory(String channelId, Object instance) {
        nativeRegisterChannelAndIgnoreHistory(nativePtr, channelId, instance);
    }

    public void registerChannelAndIgnoreHistory(String channelId, String userId, Object instance) {
        nativeRegisterChannelByUserIdAndIgnoreHistory(nativePtr, channelId, userId, instance);
    }

    public void registerTopic(String topicId, Object instance) {
        nativeRegisterTopic(nativePtr, topicId, instance);
    }

    /**
     * One RmbMessageDelegate fills both roles because it extends RmbStateListener.
     */
    public void setNativeDelegate(RmbMessageDelegate delegate) {
        this.stateListener = delegate;
        this.messageDelegate = delegate;
    }

    public void unregisterChannel(String channelId, Object instance) {
        nativeUnregisterChannel(nativePtr, channelId, instance);
    }

    public void unregisterTopic(String topicId, Object instance) {
        nativeUnregisterTopic(nativePtr, topicId, instance);
    }

    /* native methods*/


    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeRegisterChannel(long nativePtr, String channelId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeRegisterChannelByUserId(long nativePtr, String channelId, String userId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeRegisterChannelAndIgnoreHistory(long nativePtr, String channelId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeRegisterChannelByUserIdAndIgnoreHistory(long nativePtr, String channelId, String userId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeRegisterTopic(long nativePtr, String topicId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeUnregisterChannel(long nativePtr, String channelId, Object instance);

    @NativeClassQualifiedName(value = "rmb::rmb_manager_holder")
    static native void nativeUnregisterTopic(long nativePtr, String topicId, Object instance);

    /**
     * Receives the raw ints native code reports, forwarded without conversion.
     */
    public interface RmbStateListener {

        void onPingRtt2(int rtt);

        void onState2(int state);
    }

    public interface RmbMessageDelegate extends RmbStateListener {
        void onMessage(Object instance, RmbMessageJni message);
    }
}
