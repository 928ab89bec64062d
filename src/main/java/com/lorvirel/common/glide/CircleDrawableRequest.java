/*
 * Defers a Glide load of a url into an ImageView with a circular crop and drawable placeholder and
 * error images, always scoped to the view's context. GlideImageLoader.loadCircle runs it through
 * applyDrawable, which invokes it only when the view is non-null and the url non-empty. No disk
 * cache strategy is set here.
 */
package com.lorvirel.common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CircleDrawableRequest extends Lambda implements Function0 {
    final ImageView imageView;
    final String url;
    final Drawable errorDrawable;
    final Drawable placeholderDrawable;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        GlideRequestUtils.withContext(imageView.getContext()).load(url).centerCrop().circleCrop().error(errorDrawable).placeholder(placeholderDrawable).into(imageView);
    }

    CircleDrawableRequest(ImageView imageView, String url, Drawable errorDrawable, Drawable placeholderDrawable) {
        super(0);
        this.imageView = imageView;
        this.url = url;
        this.errorDrawable = errorDrawable;
        this.placeholderDrawable = placeholderDrawable;
    }
}
