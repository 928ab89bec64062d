/*
 * Defers a Glide load of a url that applies centerCrop and circleCrop, using resource ids for the
 * placeholder and error images. GlideImageLoader.loadCircleImage runs it through applyResource,
 * and no disk cache strategy is set here.
 */
package com.lorvirel.common.glide;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CircleCropRequest extends Lambda implements Function0 {
    final Fragment fragment;
    final ImageView imageView;
    final String url;
    final Integer errorRes;
    final Integer placeholderRes;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // A fragment, when given, scopes the request; otherwise the view's context does.
        GlideRequestManager req = this.fragment != null ? GlideRequestUtils.withFragment(this.fragment) : GlideRequestUtils.withContext(this.imageView.getContext());
        // Null ids are passed as 0 after unboxing.
        req.load(this.url).centerCrop().circleCrop().error(this.errorRes != null ? this.errorRes : 0).placeholder(this.placeholderRes != null ? this.placeholderRes : 0).into(this.imageView);
    }

    CircleCropRequest(Fragment fragment, ImageView imageView, String url, Integer errorRes, Integer placeholderRes) {
        super(0);
        this.fragment = fragment;
        this.imageView = imageView;
        this.url = url;
        this.errorRes = errorRes;
        this.placeholderRes = placeholderRes;
    }
}
