package com.lorvirel.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The image loading calls GlideLoader offers and GlideImageLoader carries out. Placeholders are
 * resource ids (Integer) or drawables; a Fragment, when given, scopes the request to it.
 */
public interface GlideLoadHelper {

    void loadApp(String url, ImageView imageView, Integer placeHolder, Integer errDrawable,
                 boolean isApkInfo, String launcherActivity, Fragment fragment);

    void loadApp(String url, ImageView imageView, Integer placeHolder, Integer errDrawable,
                 boolean isApkInfo, String launcherActivity, Fragment fragment, Boolean diskCacheStrategy);

    void loadApp(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable,
                 boolean isApkInfo, String launcherActivity);

    void loadApp(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable,
                 boolean isApkInfo, String launcherActivity, Boolean diskCacheStrategy);

    void loadImage(String url, ImageView imageView, Integer placeHolder, Integer errDrawable,
                   Boolean diskCacheStrategy, Fragment fragment);

    void loadImage(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable,
                   Boolean diskCacheStrategy);

    void loadGif(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable,
                 Boolean diskCacheStrategy);

    void loadCircle(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable);
}
