/*
 * Turns each ApkInfo into a Glide load that is keyed by the ApkInfo itself and served by an
 * AppIconFetcher. The requested size and options are not used.
 */
package com.lorvirel.common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

/**
 *  加载应用程序图标
 */
public class AppIconModelLoader implements ModelLoader<ApkInfo, Drawable> {
    private final Context context;

    public AppIconModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(@NonNull ApkInfo apkInfo) {
        return true;
    }

    @Override
    public @Nullable
    LoadData<Drawable> buildLoadData(@NonNull ApkInfo apkInfo, int width, int height, @NonNull Options options) {
        // ObjectKey relies on ApkInfo's equals and hashCode, so equal package and activity pairs
        // share cached results.
        return new LoadData<>(new ObjectKey(apkInfo), new AppIconFetcher(context, apkInfo));
    }

}
