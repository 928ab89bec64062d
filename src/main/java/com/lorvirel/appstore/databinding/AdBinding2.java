/*
 * Abstract data-binding base that holds final, non-null references to an AdView and an ImageView
 * from the inflated layout. Subclasses and callers can then reach both views directly, without
 * lookups.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdBinding2 extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView imageView;

    protected AdBinding2(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.imageView = imageView;
    }
}
