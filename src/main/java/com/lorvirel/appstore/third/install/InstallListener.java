/*
 * Keeps one shared listener, made on first use, with callbacks for an installed package and for
 * the start, progress and failure of an install described by a DownloadInfo. Each callback body
 * here is empty, so calling it does nothing.
 */
package com.lorvirel.appstore.third.install;

import com.lorvirel.appstore.download.entity.DownloadInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallListener {
    public static final Companion Companion = new Companion();
    /**
     * SYNCHRONIZED mode makes sure only one listener is ever built, even when threads race on the
     * first call.
     */
    private static final Lazy<InstallListener> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceCreator.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        public InstallListener getInstance() { return instance.getValue(); }
    }

    /**
     * Returns the same object as Companion.getInstance.
     */
    public static InstallListener lazyInstance() { return Companion.getInstance(); }

    static final class InstanceCreator extends Lambda<InstallListener> implements Function0<InstallListener> {
        public static final InstanceCreator INSTANCE = new InstanceCreator();

        InstanceCreator() {
            super(0);
        }

        @Override
        public final InstallListener invoke() {
            return new InstallListener();
        }
    }

    public void onPackageInstalled(String packageName) {
    }

    public void onInstallStarted(DownloadInfo downloadInfo) {
    }

    public void onInstallProgress(DownloadInfo downloadInfo) {
    }

    public void onInstallFailed(DownloadInfo downloadInfo) {
    }
}
