package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityCreditActiveBinding (activity_credit_active). No variables.
 */
public abstract class ActivityCreditActiveBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageView;

    protected ActivityCreditActiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frame
            , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageView = imageView;
    }
}
