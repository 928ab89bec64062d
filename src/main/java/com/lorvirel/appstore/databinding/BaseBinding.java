package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

/**
 * Base of LoadMoreGridBinding2 (2 views, 0 variables).
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VerticalLoadMoreGridView verticalGridView;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvTitle
            , VerticalLoadMoreGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.verticalGridView = verticalGridView;
    }
}
