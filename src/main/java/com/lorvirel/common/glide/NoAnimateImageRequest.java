/*
 * Defers a Glide load for GlideImageLoader's resource-based loadImage, drawing a url into an
 * ImageView with resource-id placeholder and error images and no animation or transformation.
 * applyResource invokes it only for a non-null view and a non-empty url. The Glide scope follows
 * the fragment when one is given, otherwise the view's context.
 */
package com.lorvirel.common.glide;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoAnimateImageRequest extends Lambda implements Function0 {
    final Fragment fragment;
    final ImageView imageView;
    final String url;
    final Integer errorRes;
    final Integer placeholderRes;
    final Boolean diskCache;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // A null fragment falls back to the ImageView's context.
        GlideRequestManager req = this.fragment != null ? GlideRequestUtils.withFragment(this.fragment) : GlideRequestUtils.withContext(this.imageView.getContext());
        // Null ids become 0. diskCache TRUE gives RESOURCE, so only the decoded image is stored on
        // disk, while null or FALSE gives NONE.
        req.load(this.url).error(this.errorRes != null ? this.errorRes : 0).placeholder(this.placeholderRes != null ? this.placeholderRes : 0).dontAnimate().dontTransform().diskCacheStrategy(Boolean.TRUE.equals(this.diskCache) ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE).into(this.imageView);
    }

    NoAnimateImageRequest(Fragment fragment, ImageView imageView, String url, Integer errorRes, Integer placeholderRes, Boolean diskCache) {
        super(0);
        this.fragment = fragment;
        this.imageView = imageView;
        this.url = url;
        this.errorRes = errorRes;
        this.placeholderRes = placeholderRes;
        this.diskCache = diskCache;
    }
}
