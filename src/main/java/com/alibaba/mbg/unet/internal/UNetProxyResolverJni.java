/*
 * Bridge object handed to nativeInitUNet, which native code calls to resolve proxies and to report
 * proxy authentication demands. Both calls are forwarded to a replaceable IProxyResolver. Each
 * callback reads the field into a local once, so a concurrent setResolver cannot change it
 * mid-call.
 */
package com.alibaba.mbg.unet.internal;

import com.alibaba.mbg.unet.IProxyResolver;

import unet.org.chromium.base.annotations.CalledByNative;
import unet.org.chromium.base.annotations.JNINamespace;

@JNINamespace
public class UNetProxyResolverJni {

    /**
     * Null until setResolver is called, and it can be replaced or cleared at any time.
     */
    private IProxyResolver resolver;

    public void setResolver(IProxyResolver resolver) {
        this.resolver = resolver;
    }

    @CalledByNative
    public void onProxyAuthenticationRequired(String hostname, String username, String password, String[] headersKey, String[] headersVal) {
        IProxyResolver resolver = this.resolver;
        if (resolver != null)
            resolver.onProxyAuthenticationRequired(hostname, username, password, headersKey, headersVal);
    }

    @CalledByNative
    public int resolveProxy(ResolveProxyRequestJni requestJni) {
        IProxyResolver resolver = this.resolver;
        if (resolver != null)
            return resolver.resolveProxy(requestJni);
        // The resolver's int goes back to native as is; with no resolver, native receives 0.
        return 0;
    }
}
