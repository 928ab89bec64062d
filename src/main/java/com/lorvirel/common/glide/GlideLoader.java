/*
 * Single entry point for image loading that forwards every call to GlideImageLoader.INSTANCE and
 * adds no state of its own. Overloads take placeholder and error images either as resource ids or
 * as Drawables, and scope requests to a Fragment or a Context. The static int forms turn resource
 * id 0 into null before forwarding. Use it through INSTANCE or through its static methods, since
 * the constructor is private.
 */
package com.lorvirel.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class GlideLoader implements GlideLoadHelper {

    /**
     * The only instance, since the constructor is private; it holds no fields.
     */
    public static final GlideLoader INSTANCE = new GlideLoader();

    private GlideLoader() {
    }

    @Override
    public void loadApp(String pkgName, ImageView imageView, Integer placeHolder, Integer errDrawable,
                        boolean isApkInfo, String launcherActivity, Fragment fragment) {
        // Placeholder and error are nullable resource ids, and the launcher activity and isApkInfo
        // are passed through unchanged.
        GlideImageLoader.INSTANCE.loadApp(pkgName, imageView, placeHolder, errDrawable, isApkInfo, launcherActivity, fragment);
    }

    @Override
    public void loadApp(String pkgName, ImageView imageView, Integer placeHolder, Integer errDrawable,
                        boolean isApkInfo, String launcherActivity, Fragment fragment, Boolean isCache) {
        // Same as above, with an extra isCache flag handed on as given.
        GlideImageLoader.INSTANCE.loadApp(pkgName, imageView, placeHolder, errDrawable, isApkInfo, launcherActivity, fragment, isCache);
    }

    public void loadCircle(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Fragment fragment) {
        GlideImageLoader.INSTANCE.loadCircleImage(url, imageView, placeHolder, errDrawable, fragment);
    }

    /**
     * @param url               内容
     * @param imageView         图片加载控件
     * @param placeHolder       占位图
     * @param errDrawable       失败图
     * @param diskCacheStrategy 是否磁盘缓存
     */
    @Override
    public void loadImage(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Boolean diskCacheStrategy, Fragment fragment) {
        // Integer arguments may be null and are handed on unchanged, unlike the static int forms
        // below that map 0 to null.
        GlideImageLoader.INSTANCE.loadImage(url, imageView, placeHolder, errDrawable, diskCacheStrategy, fragment);
    }

    public void loadGif(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Boolean diskCacheStrategy, Fragment fragment) {
        // Forwards to loadCachedImage, the same call the static load uses, and not to the Drawable
        // loadGif below.
        GlideImageLoader.INSTANCE.loadCachedImage(url, imageView, placeHolder, errDrawable, diskCacheStrategy, fragment);
    }

    /**
     * 加载文件
     */
    public void loadFile(File file, ImageView imageView) {
        // Takes only the file and the view, with no placeholder, error image or scope arguments.
        GlideImageLoader.INSTANCE.loadFile(file, imageView);
    }

    /**
     * 加载Bitmap
     */
    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        // Static, like clearView and isActivityDestoryed, so it can be called without INSTANCE.
        GlideImageLoader.INSTANCE.loadBitmap(bitmap, imageView);
    }

    /**
     * 清除磁盘缓存
     */
    public void clearDiskCache(Context context) {
        GlideImageLoader.INSTANCE.clearDiskCache(context);
    }

    /**
     * 清除内存缓存
     */
    public void clearMemoryCache(Context context) {
        GlideImageLoader.INSTANCE.clearMemory(context);
    }

    /**
     * 停止请求
     */
    public void pauseRequests(Context context) {
        // The Context and Fragment forms of pause and resume are separate overloads that forward
        // to different GlideImageLoader methods.
        GlideImageLoader.INSTANCE.pauseRequests(context);
    }

    /**
     * 重新恢复请求
     */
    public void resumeRequests(Context context) {
        GlideImageLoader.INSTANCE.resumeRequests(context);
    }

    /**
     * 清除 View 上的图片
     */
    public static void clearView(View view) {
        GlideImageLoader.INSTANCE.clearViewImages(view);
    }

    /**
     * 结束请求
     */
    public void clearRequest(Context context) {
        GlideImageLoader.INSTANCE.destroyRequests(context);
    }

    /**
     * 停止请求
     */
    public void pauseRequests(Fragment fragment) {
        GlideImageLoader.INSTANCE.pauseFragmentRequests(fragment);
    }

    /**
     * 重新恢复请求
     */
    public void resumeRequests(Fragment fragment) {
        GlideImageLoader.INSTANCE.resumeFragmentRequests(fragment);
    }

    /**
     * 检查Activity是否被销毁
     */
    public static boolean isActivityDestoryed(Context context) {
        return GlideImageLoader.INSTANCE.isActivityDestroyed(context);
    }

    /**
     * These overloads take placeholder and error drawables instead of resource ids and a
     * Fragment.
     */
    @Override
    public void loadApp(String pkgName, ImageView imageView, Drawable placeholder, Drawable errDrawable, boolean isApkInfo, String launcherActivity) {
        GlideImageLoader.INSTANCE.loadApp(pkgName, imageView, placeholder, errDrawable, isApkInfo, launcherActivity);
    }

    @Override
    public void loadApp(String pkgName, ImageView imageView, Drawable placeholder, Drawable errDrawable, boolean isApkInfo, String launcherActivity, Boolean isCache) {
        // isCache is a Boolean object and passes through as given, including null.
        GlideImageLoader.INSTANCE.loadApp(pkgName, imageView, placeholder, errDrawable, isApkInfo, launcherActivity, isCache);
    }

    @Override
    public void loadGif(String url, ImageView imageView, Drawable placeholder, Drawable errDrawable, Boolean diskCacheStrategy) {
        // Unlike the Integer loadGif above, this forwards to GlideImageLoader.loadGif.
        GlideImageLoader.INSTANCE.loadGif(url, imageView, placeholder, errDrawable, diskCacheStrategy);
    }

    @Override
    public void loadImage(String url, ImageView imageView, Drawable placeholder, Drawable errDrawable, Boolean diskCacheStrategy) {
        // diskCacheStrategy passes through as a Boolean, including null.
        GlideImageLoader.INSTANCE.loadImage(url, imageView, placeholder, errDrawable, diskCacheStrategy);
    }

    @Override
    public void loadCircle(String url, ImageView imageView, Drawable placeholder, Drawable errDrawable) {
        GlideImageLoader.INSTANCE.loadCircle(url, imageView, placeholder, errDrawable);
    }

    /*
     * Static forms for callers that use GlideLoader as an object: a url into an ImageView with
     * placeholder and error resource ids (0 for none), the disk-cache flag of loadImage above
     * (false unless given) and an optional Fragment scope.
     */
    public static void loadImage(String url, ImageView imageView) {
        // These resolve to the static six-argument form below and not to the Integer instance
        // method, because int, int, boolean matches without boxing.
        loadImage(url, imageView, 0, 0, false, null);
    }

    public static void loadImage(String url, ImageView imageView, int placeHolder, int error) {
        loadImage(url, imageView, placeHolder, error, false, null);
    }

    public static void loadImage(String url, ImageView imageView, int placeHolder, int error, boolean diskCache) {
        loadImage(url, imageView, placeHolder, error, diskCache, null);
    }

    /**
     * A ternary between null and an int yields Integer, so placeHolder 0 becomes null while any
     * other id, such as 5, is boxed as 5.
     */
    public static void loadImage(String url, ImageView imageView, int placeHolder, int error, boolean diskCache, Fragment fragment) {
        GlideImageLoader.INSTANCE.loadImage(url, imageView, placeHolder == 0 ? null : placeHolder, error == 0 ? null : error, diskCache, fragment);
    }

    /** Like loadImage, but with Glide's default fade-in. */
    public static void load(String url, ImageView imageView, int placeHolder, int error, boolean diskCache) {
        // Resource id 0 is mapped to null as in loadImage, and no Fragment scope is passed.
        GlideImageLoader.INSTANCE.loadCachedImage(url, imageView, placeHolder == 0 ? null : placeHolder, error == 0 ? null : error, diskCache, null);
    }

    /** An app image from its url, without placeholders. */
    public static void loadApp(String url, ImageView imageView) {
        // The (Integer) casts select the resource-id overload, since bare nulls could also match
        // the Drawable overload that takes a Boolean last. The url is passed as the package name,
        // with isApkInfo false and no launcher activity or Fragment.
        GlideImageLoader.INSTANCE.loadApp(url, imageView, (Integer) null, (Integer) null, false, null, null);
    }
}
