/*
 * Creates one shared helper on first use that holds two download managers: an internal one from
 * DownloadManager and an external one from ApkDownloadLoader. Its constructor gives each manager
 * its own download path, built from the device data path plus a download type (false for internal,
 * true for external). Companion.getManager chooses a manager by a type code. The path helpers
 * build APK and .dm paths under a directory that the app's silence and install-failed flags
 * choose.
 */
package com.lorvirel.appstore.service;

import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.impl.ApkDownloadLoader;
import com.lorvirel.appstore.download.impl.DownloadManager;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.common.ext.LogExtKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppDownloadHelper {
    public static final Companion Companion = new Companion();
    /**
     * SYNCHRONIZED mode runs InstanceCreator at most once, under a lock, on the first getValue.
     * Every later call returns that same helper.
     */
    private static final Lazy<AppDownloadHelper> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceCreator.INSTANCE);
    private final IDownloadManager externalManager;
    private final IDownloadManager internalManager;

    static final class InstanceCreator extends Lambda<AppDownloadHelper> implements Function0<AppDownloadHelper> {
        public static final InstanceCreator INSTANCE = new InstanceCreator();

        InstanceCreator() {
            super(0);
        }

        @Override
        public final AppDownloadHelper invoke() {
            return new AppDownloadHelper();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Bit 2 of mask means count was not supplied and is replaced by 0. For example, mask 2
         * with count 7 still passes 0. getManager does not read count when it picks a manager.
         */
        public static final IDownloadManager getManagerDefault(Companion companion, int type, Integer count, int mask, Object marker) {
            if ((mask & 2) != 0) {
                count = 0;
            }
            return companion.getManager(type, count);
        }

        /**
         * Each branch goes through getInstance, so the first call here also builds the helper and
         * sets both download paths.
         */
        public IDownloadManager getManager(int type, Integer count) {
            // type 1 selects the external manager, anything else the internal one
            if (type == 1) {
                return getInstance().getExternalDownloadManager();
            }
            return getInstance().getInternalDownloadManager();
        }

        public AppDownloadHelper getInstance() { return instance.getValue(); }

    }

    public static AppDownloadHelper getInstance() { return Companion.getInstance(); }

    public static AppDownloadHelper lazyInstance() { return Companion.getInstance(); }

    /**
     * The result is discarded. Calling this only forces the constructor's path setup to run now
     * rather than on the first real use.
     */
    public static void init() { Companion.getInstance(); }

    /**
     * Passes count 0, the same value getManagerDefault uses when count is left out.
     */
    public static IDownloadManager getManager(int type) { return Companion.getManager(type, 0); }

    /**
     * Returns the internal manager, the same object that getInternalManager and
     * getInternalDownloadManager return.
     */
    public final IDownloadManager getDownloadManager() {
        return this.internalManager;
    }

    public AppDownloadHelper() {
        this.internalManager = DownloadManager.getInstance();
        this.externalManager = ApkDownloadLoader.Companion.getInstance();
        LogExtKt.logOf(this, "onCreate", "set download dir");
        // The trailing File.separator makes the stored path end at a directory boundary. The
        // internal manager gets download type false and the external one gets true.
        getInternalManager().setDownloadPath(DeviceUtil.getDataPath() + DeviceUtil.getDownloadType(false) + File.separator);
        getExternalManager().setDownloadPath(DeviceUtil.getDataPath() + DeviceUtil.getDownloadType(true) + File.separator);
        if (Intrinsics.areEqual("examplestore", "examplestore")) {
            return;
        }
        getInternalManager().pauseAll();
    }

    public final IDownloadManager getExternalDownloadManager() {
        return this.externalManager;
    }

    public final IDownloadManager getExternalManager() {
        return this.externalManager;
    }

    public final IDownloadManager getInternalManager() {
        return this.internalManager;
    }

    public final IDownloadManager getInternalDownloadManager() {
        return this.internalManager;
    }

    /**
     * Returns true only when the path names an existing regular file and delete succeeds. A
     * directory, a missing path or a failed delete gives false.
     */
    public final boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * For package "a.b" at version code 12 this yields "a.b_v12.apk".
     */
    public final String getApkFileName(App app) {
        return app.getApkpkgname() + "_v" + app.getApkvercode() + ".apk";
    }

    /**
     * The directory string is joined straight to the file name with no separator added between
     * them.
     */
    public final String getApkFilePath(App app) {
        return getDownloadDir(app) + getApkFileName(app);
    }

    public final String getDmFilePath(App app) {
        // The .dm name uses only the package, with no version, so each directory holds one .dm
        // path per package.
        return getDownloadDir(app) + app.getApkpkgname() + ".dm";
    }

    /**
     * A silent app reads its directory from the external manager, and any other app from the
     * internal one. installFailed is passed to getDir in both cases. checkNotNull throws
     * NullPointerException if getDir returns null.
     */
    public final String getDownloadDir(App app) {
        boolean installFailed = app.getInstallFailed();
        if (app.isSilence()) {
            String dir = getExternalManager().getDir(installFailed);
            Intrinsics.checkNotNull(dir);
            return dir;
        }
        String dir = getInternalDownloadManager().getDir(installFailed);
        Intrinsics.checkNotNull(dir);
        return dir;
    }

    /**
     * Builds the same name as getApkFileName, for example "a.b_v12.apk".
     */
    public final String getDownloadFileName(App app) {
        return app.getApkpkgname() + "_v" + app.getApkvercode() + ".apk";
    }
}
