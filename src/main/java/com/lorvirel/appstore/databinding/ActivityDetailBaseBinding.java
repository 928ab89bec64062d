package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityDetailBinding (activity_detail). No variables.
 */
public abstract class ActivityDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout detailFragmentContent;

    protected ActivityDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout detailFragmentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailFragmentContent = detailFragmentContent;
    }
}
