/*
 * Subclass of Glide's RequestOptions whose chaining methods are overridden only to narrow the
 * return type, so a chain keeps the GlideRequestOptions type from start to end. Each override
 * calls the superclass method and casts what it returns. The cast holds only while that result has
 * this runtime class, as this object or a clone of it does. No override adds behaviour, so option
 * meaning, locking and cloning are those of RequestOptions.
 */
package com.lorvirel.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions 子类，所有链式方法均返回本类型
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        // Optional variants pair with the plain ones below, for example optionalCircleCrop with
        // circleCrop, and both forward to the same-named superclass method.
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Generic forms take the resource class the transformation applies to, such as
        // Bitmap.class, and pass both arguments through.
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions override(int size) {
        // The single-size form forwards its value as given, while the two-argument form below
        // takes width and height separately.
        return (GlideRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        // The resource-id and Drawable overloads of placeholder and error forward to the matching
        // superclass overload, which is chosen by the static type of the argument.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        // A null drawable is allowed by the annotation and is passed straight through.
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Y ties the option to its value type; for example, an Option<Integer> accepts only an
        // Integer value.
        return (GlideRequestOptions) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The range 0.0 to 1.0 is only declared by the annotation, and no check is made here
        // before forwarding.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // The flag is forwarded as given, so skipMemoryCache(false) is also sent on rather than
        // skipped.
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme may be null per the annotation and is forwarded as is.
        return (GlideRequestOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions timeout(@IntRange(from = 0L) int timeout) {
        // The timeout must be 0 or more per the annotation, but the value is forwarded unchecked.
        return (GlideRequestOptions)super.timeout(timeout);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @SuppressWarnings("varargs")
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Varargs form, made final because @SafeVarargs on an instance method requires it to be
        // final or private. The varargs warning is suppressed for passing the array on.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    @SuppressWarnings("varargs")
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Marked deprecated like the superclass method it narrows; the transform varargs form
        // above is the replacement.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions useAnimationPool(boolean use) {
        // Pool flags are forwarded unchanged, and this class adds no pooling of its own.
        return (GlideRequestOptions) super.useAnimationPool(use);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean use) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(use);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Merges another options object in through the superclass and returns the result typed as
        // this class.
        return (GlideRequestOptions) super.apply(o);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        // Like lock below, this carries no @CheckResult, so calling it only for its effect raises
        // no warning.
        return (GlideRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // The cast relies on the superclass clone keeping the runtime class, as Object.clone does.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> requestedClazz) {
        // Takes the class to decode into and forwards it without any check here.
        return (GlideRequestOptions) super.decode(requestedClazz);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Takes a DiskCacheStrategy, such as DiskCacheStrategy.NONE to skip the disk cache, and
        // passes it on unchanged.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // A DownsampleStrategy such as DownsampleStrategy.CENTER_INSIDE passes straight through.
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Takes a Bitmap.CompressFormat such as PNG or JPEG and forwards it.
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // The quality range 0 to 100 is declared but not enforced here.
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        // The fallback overloads mirror placeholder and error, taking either a resource id or a
        // nullable Drawable.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        // A DecodeFormat, such as PREFER_RGB_565, is forwarded as given.
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions frame(@IntRange(from = 0L) long value) {
        // The frame value must be 0 or more per the annotation and is passed on as a long.
        return (GlideRequestOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // After locking, the superclass rules decide whether later changes are allowed; the
        // override only narrows the type.
        return (GlideRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

}
