/*
 * Defers a Glide load for GlideImageLoader.loadGif, drawing a url into an ImageView under the
 * view's context with drawable placeholder and error images. The chain matches
 * AppDrawableRequest's plain-url path, and nothing in it asks for a GIF-specific decode.
 */
package com.lorvirel.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GifDrawableRequest extends Lambda implements Function0 {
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
        // Caching is ALL only when diskCache is TRUE; null counts as off.
        GlideRequestUtils.withContext(imageView.getContext()).load(url).error(errorDrawable).placeholder(placeholderDrawable).diskCacheStrategy(Boolean.TRUE.equals(diskCache) ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE).into(imageView);
    }

    GifDrawableRequest(ImageView imageView, String url, Drawable errorDrawable, Drawable placeholderDrawable, Boolean diskCache) {
        super(0);
        this.imageView = imageView;
        this.url = url;
        this.errorDrawable = errorDrawable;
        this.placeholderDrawable = placeholderDrawable;
        this.diskCache = diskCache;
    }
}
