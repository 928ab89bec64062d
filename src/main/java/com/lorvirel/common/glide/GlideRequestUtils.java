/*
 * Wraps Glide.with for a Context or a Fragment and casts the RequestManager it returns to
 * GlideRequestManager. The cast throws ClassCastException unless Glide supplies that type.
 */
package com.lorvirel.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 *  生成内部GlideRequestManager的实体类
 */
public final class GlideRequestUtils {

    @NonNull
    public static GlideRequestManager withContext(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager withFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) (Glide.with(fragment));
    }

}
