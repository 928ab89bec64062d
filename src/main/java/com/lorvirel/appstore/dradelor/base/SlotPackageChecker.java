/*
 * Decides whether the slot package is present on the device and holds shared state for the slot
 * plugin: an event LiveData, the last load stage, and a lazily built upgrade request. isInstalled
 * first requires a non-empty channel from EsCore, then falls back to a recursive disk search
 * through hasIndexFile. The upgrade request is built by UpgradeRequestProvider on first access of
 * the lazy value, not when the class loads.
 */
package com.lorvirel.appstore.dradelor.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.utils.ext.ContextWrapperKt;

import dradelor.sdk.core.internal.EsCore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public final class SlotPackageChecker {
    public static final SlotPackageChecker INSTANCE = new SlotPackageChecker();
    /**
     * The mutable side is kept private; eventData below exposes the same object under the
     * read-only LiveData type.
     */
    private static final MutableLiveData<Object> eventLiveData = new MutableLiveData();
    private static final LiveData<?> eventData;
    /**
     * Starts at DOWNLOAD, the first constant of LoadStage.
     */
    private static LoadStage lastStage;
    private static final Lazy upgradeRequest;

    static {
        eventData = eventLiveData;
        lastStage = LoadStage.DOWNLOAD;
        // Kotlin's lazy with no mode is synchronized, so the provider runs at most once even if
        // several threads read the value first.
        upgradeRequest = LazyKt.lazy(UpgradeRequestProvider.INSTANCE);
    }

    private SlotPackageChecker() {
    }

    // Recursively looks for the bundle entry file below the given path.
    private static final boolean hasIndexFile(File file) {
        // A plain file counts only when its name is exactly "index.android.js"; for example
        // "index.android.js.map" does not match.
        if (!file.isDirectory()) {
            return Intrinsics.areEqual(file.getName(), "index.android.js");
        }
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read, which is treated the same as
        // having no match.
        if (children != null) {
            for (File child : children) {
                Intrinsics.checkNotNullExpressionValue(child, "f");
                if (hasIndexFile(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An empty or null value from EsCore.getInstance().getChannel() returns false before the disk
     * is touched. The rpk directory is scanned only when the startsWith check fails.
     */
    public final boolean isInstalled() {
        CharSequence channel = EsCore.getInstance().getChannel();
        if (channel == null || channel.length() == 0) {
            return false;
        }
        if (StringsKt.startsWith("tv.huan.appstore.slots", "38989", false)) {
            return true;
        }
        // getDir creates the private "rpk" directory if it is missing, but not
        // "apps/tv.huan.appstore.slots"; when that path does not exist it is neither a directory
        // nor named index.android.js, so the result is false.
        File file = new File(ContextWrapperKt.applicationContext(this).getDir("rpk", Context.MODE_PRIVATE), "apps/tv.huan.appstore.slots");
        return hasIndexFile(file);
    }
}
