/*
 * Supplies Glide with a Drawable for one app by trying sources in turn until one yields an icon.
 * The order is the icon of the named launcher activity, then a cached icon file for the installed
 * version, then the app banner on Lollipop and later, and last the app icon. Package and activity
 * names come from the ApkInfo given at construction. The icon found, or any exception that
 * escapes, is reported to the Glide callback before loadData returns.
 */
package com.lorvirel.common.glide;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.lorvirel.common.glide.diskcache.ApkIconCache;

import java.io.File;

/**
 *  加载App的app icon图标
 */
public class AppIconFetcher implements DataFetcher<Drawable> {

    private String packageName;
    private String launcherActivityName;
    private Context context;
    private final PackageManager packageManager;

    public AppIconFetcher(Context context, ApkInfo apkInfo) {
        this.context = context;
        this.packageName = apkInfo.getAppPackageName();
        this.launcherActivityName = apkInfo.getLauncherActivityName();
        // Taken once here and reused for every lookup in loadData.
        packageManager = context.getPackageManager();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
        try {
            Drawable ic = null;
            // 依次尝试：启动Activity图标、缓存文件、Banner、应用图标
            if(!TextUtils.isEmpty(launcherActivityName)) {
                // The explicit component together with MAIN and LAUNCHER narrows resolution to
                // that one activity, so its own icon is used, and that icon can differ from the
                // app icon.
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(packageName, launcherActivityName);
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // If the component does not resolve, ri is null and the cache, banner and app
                // icon are tried next.
                ResolveInfo ri = packageManager.resolveActivity(intent, PackageManager.GET_ACTIVITIES);
                ic = ri != null ? ri.loadIcon(packageManager) : null;
                if (ic != null) {
                    callback.onDataReady(ic);
                    return;
                }
            }
            try {
                // The cache file is looked up by package name and by versionCode as text; for
                // example, version 42 becomes "42".
                int version = packageManager.getPackageInfo(packageName, 0).versionCode;
                File cacheFile = ApkIconCache.getCacheFile(packageName, version + "");
                if (cacheFile != null && cacheFile.exists()) {
                    ic = ApkIconCache.loadCachedDrawable(context, cacheFile);
                    if (ic != null) {
                        callback.onDataReady(ic);
                        return;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            ApplicationInfo applicationInfo = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This throws for an unknown package, and the outer catch then reports failure
                // without trying the app icon.
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                ic = applicationInfo.loadBanner(packageManager);
                if (ic != null) {
                    callback.onDataReady(ic);
                    return;
                }
            }
            if (ic == null) {
                // Below Lollipop the banner step is skipped, so the application info is fetched
                // here instead.
                if (applicationInfo == null) {
                    applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                }
                ic = packageManager.getApplicationIcon(applicationInfo);
            }
            callback.onDataReady(ic);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public @NonNull
    Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public @NonNull
    DataSource getDataSource() {
        // LOCAL tells Glide the data came from the device rather than from a remote source.
        return DataSource.LOCAL;
    }
}
