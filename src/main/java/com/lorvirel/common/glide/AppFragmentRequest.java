/*
 * Defers a Glide load of a url, or of an ApkInfo made from the url and launcher activity, using
 * resource ids for the placeholder and error images. GlideImageLoader's resource-based loadApp
 * wraps it and runs it through applyResource, which invokes it only for a non-null view and a
 * non-empty url. The Glide scope follows the fragment when one is given, otherwise the view's
 * context.
 */
package com.lorvirel.common.glide;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppFragmentRequest extends Lambda implements Function0 {
    final Fragment fragment;
    final ImageView imageView;
    final boolean useAppInfo;
    final String url;
    final String launcherActivity;
    final Integer errorRes;
    final Integer placeholderRes;
    final Boolean diskCache;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // With a fragment, the request follows that fragment's lifecycle. A null fragment falls
        // back to the ImageView's context.
        GlideRequestManager req = this.fragment != null ? GlideRequestUtils.withFragment(this.fragment) : GlideRequestUtils.withContext(this.imageView.getContext());
        // Null ids are passed as 0. Disk caching is ALL only when diskCache is TRUE and useAppInfo
        // is false; for example, diskCache TRUE with useAppInfo true gives NONE.
        req.load(this.useAppInfo ? new ApkInfo(this.url, this.launcherActivity) : this.url).error(this.errorRes != null ? this.errorRes : 0).placeholder(this.placeholderRes != null ? this.placeholderRes : 0).diskCacheStrategy(Boolean.TRUE.equals(this.diskCache) && !this.useAppInfo ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE).into(this.imageView);
    }

    AppFragmentRequest(Fragment fragment, ImageView imageView, boolean useAppInfo, String url, String launcherActivity, Integer errorRes, Integer placeholderRes, Boolean diskCache) {
        super(0);
        this.fragment = fragment;
        this.imageView = imageView;
        this.useAppInfo = useAppInfo;
        this.url = url;
        this.launcherActivity = launcherActivity;
        this.errorRes = errorRes;
        this.placeholderRes = placeholderRes;
        this.diskCache = diskCache;
    }
}
