/*
 * Defers a Glide load for GlideImageLoader's drawable-based loadImage, drawing a url into an
 * ImageView under the view's context with drawable placeholder and error images. It turns off
 * Glide's animation and transformations. When diskCache is TRUE it caches only the decoded
 * resource, instead of the ALL used by the other cached requests.
 */
package com.lorvirel.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoAnimateDrawableRequest extends Lambda implements Function0 {
    final ImageView imageView;
    final String url;
    final Drawable errorDrawable;
    final Drawable placeholderDrawable;
    final Boolean diskCache;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // dontTransform means no fit or crop transformation is applied. A null or FALSE diskCache
        // gives NONE.
        GlideRequestUtils.withContext(imageView.getContext()).load(url).error(errorDrawable).placeholder(placeholderDrawable).dontAnimate().dontTransform().diskCacheStrategy(Boolean.TRUE.equals(diskCache) ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE).into(imageView);
    }

    NoAnimateDrawableRequest(ImageView imageView, String url, Drawable errorDrawable, Drawable placeholderDrawable, Boolean diskCache) {
        super(0);
        this.imageView = imageView;
        this.url = url;
        this.errorDrawable = errorDrawable;
        this.placeholderDrawable = placeholderDrawable;
        this.diskCache = diskCache;
    }
}
