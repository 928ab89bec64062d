package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

/**
 * Base of GridBinding (2 views, 0 variables).
 */
public abstract class GridBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout gridContainer;

    @NonNull
    public final VerticalLoadMoreGridView gridView;

    protected GridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout gridContainer
            , VerticalLoadMoreGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridContainer = gridContainer;
        this.gridView = gridView;
    }
}
