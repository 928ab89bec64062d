/*
 * Routes native requests for encryption, decryption and URI signing to one process-wide Java
 * delegate. Each callback reads the static field into a local once, so a concurrent setDelegate
 * cannot swap it between the null check and the call. With no delegate, every callback returns
 * null.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.Api;

import unet.org.chromium.base.annotations.CalledByNative;

public class UNetCryptJni {

    /**
     * Null means no delegate is installed; setDelegate(null) turns every callback into a null
     * result.
     */
    private static UNetCryptDelegate delegate;

    public static void setDelegate(UNetCryptDelegate delegate) {
        UNetCryptJni.delegate = delegate;
    }

    @CalledByNative
    public static byte[] encrypt(byte[] data) {
        UNetCryptDelegate delegate = UNetCryptJni.delegate;
        if (delegate == null) return null;
        return delegate.encrypt(data);
    }

    @CalledByNative
    public static byte[] decrypt(byte[] data) {
        UNetCryptDelegate delegate = UNetCryptJni.delegate;
        if (delegate == null) return null;
        return delegate.decrypt(data);
    }

    @CalledByNative
    public static String sign(String uri) {
        UNetCryptDelegate delegate = UNetCryptJni.delegate;
        if (delegate == null) return null;
        return delegate.sign(uri);
    }

    @Api
    public interface UNetCryptDelegate {
        byte[] encrypt(byte[] data);

        byte[] decrypt(byte[] data);

        String sign(String uri);
    }
}
