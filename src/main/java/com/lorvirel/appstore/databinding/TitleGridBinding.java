package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

/**
 * Base of TitleGridBindingImpl (2 views, 0 variables).
 */
public abstract class TitleGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final VerticalGridView verticalGridView;

    protected TitleGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textTitle
            , VerticalGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.verticalGridView = verticalGridView;
    }
}
