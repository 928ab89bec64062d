/*
 * Defers a Glide load of a url into an ImageView, or of an ApkInfo built from the url and launcher
 * activity, using drawable placeholder and error images. GlideImageLoader builds it and passes it
 * to applyDrawable, which calls invoke only after the view and url pass its check. invoke runs
 * execute and returns Unit, so the object can serve as a Kotlin Function0.
 */
package com.lorvirel.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppDrawableRequest extends Lambda implements Function0 {
    final ImageView imageView;
    final boolean useAppInfo;
    final String url;
    final String launcherActivity;
    final Drawable errorDrawable;
    final Drawable placeholderDrawable;
    final Boolean diskCache;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The request is bound to the view's own context. Disk caching is ALL only when diskCache
        // is exactly TRUE, and null or FALSE give NONE. Unlike AppFragmentRequest, the ApkInfo
        // case can still be cached.
        GlideRequestUtils.withContext(imageView.getContext()).load(useAppInfo ? new ApkInfo(url, launcherActivity) : url).error(errorDrawable).placeholder(placeholderDrawable).diskCacheStrategy(Boolean.TRUE.equals(diskCache) ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE).into(imageView);
    }

    AppDrawableRequest(ImageView imageView, boolean useAppInfo, String url, String launcherActivity, Drawable errorDrawable, Drawable placeholderDrawable, Boolean diskCache) {
        // Arity 0 matches Function0.
        super(0);
        this.imageView = imageView;
        this.useAppInfo = useAppInfo;
        this.url = url;
        this.launcherActivity = launcherActivity;
        this.errorDrawable = errorDrawable;
        this.placeholderDrawable = placeholderDrawable;
        this.diskCache = diskCache;
    }
}
