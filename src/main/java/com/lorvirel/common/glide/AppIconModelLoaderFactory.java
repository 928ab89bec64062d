/*
 * Lets Glide create AppIconModelLoader instances for ApkInfo models, and each instance shares the
 * Context given here.
 */
package com.lorvirel.common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class AppIconModelLoaderFactory implements ModelLoaderFactory<ApkInfo, Drawable> {
    private final Context context;

    public AppIconModelLoaderFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<ApkInfo, Drawable> build(@NonNull MultiModelLoaderFactory factory) {
        // Returns a new loader on each call; factory is not consulted because this loader builds
        // on no other loaders.
        return new AppIconModelLoader(context);
    }

    @Override
    public void teardown() {
    }
}
