package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/**
 * Base of HorizontalGridBinding (2 views, 0 variables).
 */
public abstract class HorizontalGridBindingBase extends ViewDataBinding {

    @NonNull
    public final HorizontalGridView horizontalGridView;

    @NonNull
    public final ConstraintLayout layoutRoot;

    protected HorizontalGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalGridView horizontalGridView
            , ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalGridView = horizontalGridView;
        this.layoutRoot = layoutRoot;
    }
}
