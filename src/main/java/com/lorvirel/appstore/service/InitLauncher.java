/*
 * Keeps one shared launcher that sends an initialization action one of two ways. If the device
 * runs below Android O, or the app targets below O, the action goes to InitializeService through
 * startService. Otherwise a new Intent carrying the action is passed straight to the
 * InitializeJobImpl dispatcher's handleIntent, from the caller.
 */
package com.lorvirel.appstore.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitLauncher {
    public static final Companion Companion = new Companion();
    /**
     * Created once under a lock on the first getInstance, then reused.
     */
    private static final Lazy<InitLauncher> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceCreator.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        public InitLauncher getInstance() { return instance.getValue(); }

    }

    static final class InstanceCreator extends Lambda<InitLauncher> implements Function0<InitLauncher> {
        public static final InstanceCreator INSTANCE = new InstanceCreator();

        InstanceCreator() {
            super(0);
        }

        @Override
        public InitLauncher invoke() {
            return new InitLauncher();
        }

    }

    public final void startInitialization(Context applicationContext, String initAction) {
        // Either check alone chooses the service path. For example, an app targeting 25 on an SDK
        // 30 device still uses startService.
        if (applicationContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent(applicationContext, InitializeService.class);
            intent.setAction(initAction);
            applicationContext.startService(intent);
            return;
        }
        InitializeJobImpl.Companion.getValue(applicationContext).handleIntent(new Intent(initAction));
    }

}
