/*
 * A singleton front end over Glide that loads images into ImageViews and manages Glide's caches
 * and request lifecycles. Each url-based load wraps its arguments in a request object and hands
 * it, with the error image, to applyResource or applyDrawable. Those helpers invoke the request
 * only for a non-null view and a non-empty url, otherwise show the error image directly, and
 * swallow any exception the request throws. Overloads without a disk flag forward false. The
 * remaining methods call Glide directly and catch any Throwable it raises.
 */
package com.lorvirel.common.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlideImageLoader implements GlideLoadHelper {
    /**
     * The only instance, since the constructor is private.
     */
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    @SuppressLint("NewApi")
    private boolean hasView(View view) {
        return view != null;
    }

    /**
     * Reports whether the context is an Activity, or on older releases wraps one.
     */
    private boolean isActivityContext(Context context) {
        // Below Lollipop the wrapper chain is searched, so a ContextWrapper around an Activity
        // counts. From Lollipop on, only a direct Activity instance does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Context wrapper = context;

            // Walk up the wrapper chain looking for an Activity
            while (wrapper instanceof ContextWrapper) {
                if (wrapper instanceof Activity) {
                    return true;
                }

                wrapper = ((ContextWrapper) wrapper).getBaseContext();
            }

            // Reached when the chain ends at a non-wrapper context without finding an Activity.
            return false;
        } else {
            return context instanceof Activity;
        }
    }

    /**
     * Returns true only for an Activity context whose Activity reports isDestroyed. Any other
     * context, or an error while checking, gives false.
     */
    @SuppressLint("NewApi")
    public boolean isActivityDestroyed(Context context) {
        if (this.isActivityContext(context)) {
            try {
                Context base = context;
                // isActivityContext has already shown that an Activity is reachable, so this
                // unwrapping stops there. For a direct Activity the loop body never runs.
                while (!(base instanceof Activity)) {
                    base = ((ContextWrapper) base).getBaseContext();
                }
                if (((Activity) base).isDestroyed()) {
                    return true;
                }
            } catch (Throwable e) {
                // The error is printed and the method falls through to false.
                e.printStackTrace();
            }
        }

        return false;
    }

    // Runs the request when there is a view and a non-empty url, otherwise shows the error resource
    private void applyResource(ImageView imageView, String url, Integer errRes, Function0<Unit> block) {
        // An exception from the request is dropped without logging. For example, url "" with
        // errRes set skips the request and shows errRes, while url null with errRes null leaves
        // the view untouched.
        try {
            if (hasView(imageView) && url != null && url.length() != 0) {
                block.invoke();
                return;
            }
            if (errRes == null || imageView == null) {
                return;
            }
        } catch (Throwable e) {
            return;
        }
        // This call sits after the try, so an exception from setImageResource reaches the caller.
        imageView.setImageResource(errRes);
    }

    // Runs the request when there is a view and a non-empty url, otherwise shows the error drawable
    private void applyDrawable(ImageView imageView, String url, Drawable errDrawable, Function0<Unit> block) {
        try {
            if (hasView(imageView) && url != null && url.length() != 0) {
                block.invoke();
                return;
            }
            if (errDrawable == null || imageView == null) {
                return;
            }
        } catch (Throwable e) {
            return;
        }
        // This call sits outside the try, like setImageResource in applyResource.
        imageView.setImageDrawable(errDrawable);
    }

    /**
     * The error id serves both as the fallback when the url is missing and as Glide's error image.
     */
    public void loadCircleImage(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Fragment fragment) {
        this.applyResource(imageView, url, errDrawable, new CircleCropRequest(fragment, imageView, url, errDrawable, placeHolder));
    }

    @Override
    public void loadApp(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, boolean isApkInfo, String launcherActivity, Fragment fragment, Boolean diskCacheStrategy) {
        // The fragment may be null, in which case the request uses the view's context.
        this.applyResource(imageView, url, errDrawable, new AppFragmentRequest(fragment, imageView, isApkInfo, url, launcherActivity, errDrawable, placeHolder, diskCacheStrategy));
    }

    @Override
    public void loadApp(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, boolean isApkInfo, String launcherActivity, Fragment fragment) {
        // Forwards false, so disk caching is NONE.
        this.loadApp(url, imageView, placeHolder, errDrawable, isApkInfo, launcherActivity, fragment, false);
    }

    @Override
    public void loadApp(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable, boolean isApkInfo, String launcherActivity, Boolean diskCacheStrategy) {
        this.applyDrawable(imageView, url, errDrawable, new AppDrawableRequest(imageView, isApkInfo, url, launcherActivity, errDrawable, placeHolder, diskCacheStrategy));
    }

    @Override
    public void loadApp(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable, boolean isApkInfo, String launcherActivity) {
        // Forwards false, so AppDrawableRequest uses NONE.
        this.loadApp(url, imageView, placeHolder, errDrawable, isApkInfo, launcherActivity, false);
    }

    @Override
    public void loadImage(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Boolean diskCacheStrategy, Fragment fragment) {
        // NoAnimateImageRequest caches with RESOURCE when the flag is TRUE.
        this.applyResource(imageView, url, errDrawable, new NoAnimateImageRequest(fragment, imageView, url, errDrawable, placeHolder, diskCacheStrategy));
    }

    public void loadCachedImage(String url, ImageView imageView, Integer placeHolder, Integer errDrawable, Boolean diskCacheStrategy, Fragment fragment) {
        // Same as loadImage, but keeps Glide's default animation and transformation and caches
        // with ALL.
        this.applyResource(imageView, url, errDrawable, new CachedImageRequest(fragment, imageView, url, errDrawable, placeHolder, diskCacheStrategy));
    }

    public void loadBitmap(Bitmap bitmap, ImageView imageView) {
        // There is no null check: a null view or bitmap fails inside the try and the error is
        // printed.
        try {
            Glide.with(imageView.getContext()).load(bitmap).into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadFile(File file, ImageView imageView) {
        // As with loadBitmap, failures are only printed.
        try {
            Glide.with(imageView.getContext()).load(file).into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadImage(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable, Boolean diskCacheStrategy) {
        this.applyDrawable(imageView, url, errDrawable, new NoAnimateDrawableRequest(imageView, url, errDrawable, placeHolder, diskCacheStrategy));
    }

    @Override
    public void loadCircle(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable) {
        this.applyDrawable(imageView, url, errDrawable, new CircleDrawableRequest(imageView, url, errDrawable, placeHolder));
    }

    @Override
    public void loadGif(String url, ImageView imageView, Drawable placeHolder, Drawable errDrawable, Boolean diskCacheStrategy) {
        this.applyDrawable(imageView, url, errDrawable, new GifDrawableRequest(imageView, url, errDrawable, placeHolder, diskCacheStrategy));
    }

    public void clearMemory(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Glide requires clearMemory on the main thread. A call from another thread throws,
            // and the error is caught and printed.
            Glide.get(context).clearMemory();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Glide requires clearDiskCache on a background thread. A main-thread call throws, and
            // the error is caught and printed.
            Glide.get(context).clearDiskCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void destroyRequests(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Runs the RequestManager's onDestroy for this context, which clears the requests and
            // targets it tracks.
            Glide.with(context).onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void pauseRequests(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Exceptions here are dropped silently, unlike the clear methods, which print them.
            Glide.with(context).pauseRequests();
        } catch (Throwable e) {
        }
    }

    public void resumeRequests(Context context) {
        if (context == null) {
            return;
        }

        try {
            Glide.with(context).resumeRequests();
        } catch (Throwable e) {
        }
    }

    public void resumeFragmentRequests(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        try {
            // Fragment-scoped counterpart of resumeRequests, also silent on failure.
            Glide.with(fragment).resumeRequests();
        } catch (Throwable e) {
        }
    }

    public void pauseFragmentRequests(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        try {
            Glide.with(fragment).pauseRequests();
        } catch (Throwable e) {
        }
    }

    /**
     * Recursively releases images under a view. Each ImageView child showing a live bitmap has it
     * set to null, and every ImageView child has its Glide request cleared.
     */
    public void clearViewImages(View view) {
        if (view == null) {
            return;
        }

        try {
            if (view instanceof ViewGroup) {
                int size = ((ViewGroup) view).getChildCount();
                int i = 0;

                while (i < size) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    ViewGroup childGroup = null;
                    if (child instanceof ImageView) {
                        Drawable drawable = ((ImageView) child).getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            // Recycled bitmaps are skipped; only a live one is detached from the
                            // view.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                ((ImageView) child).setImageBitmap(null);
                                Log.v("GlideLoader", "have released ImageView Bitmap");
                            }
                        }
                        // The Glide request is cleared even when the drawable is not a
                        // BitmapDrawable.
                        Glide.with(child.getContext()).clear(child);
                        ++i;
                        continue;
                    }

                    if (child instanceof ViewGroup) {
                        childGroup = (ViewGroup) child;
                    }

                    if (childGroup != null) {
                        // Each nested call has its own try, so a failure deep in one subtree stops
                        // only that subtree while this loop carries on.
                        INSTANCE.clearViewImages(childGroup);
                    }

                    ++i;
                }

                return;
            }

            // A top-level ImageView only has its Glide request cleared; its bitmap is not set to
            // null as a child's would be.
            if (view instanceof ImageView) {
                Glide.with(view.getContext()).clear(view);
            }
        } catch (Throwable e) {
            // A failure ends the walk at this level and is logged only at verbose level.
            Log.v("clear", "清理图片缓存异常 Activity destory");
        }
    }

    private GlideImageLoader() {
    }
}
