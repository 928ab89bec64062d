package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of DialogListBinding (5 views, 0 variables).
 */
public abstract class DialogSubscribeBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final ImageView layer;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final VerticalGridView recyclerCategory;

    protected DialogSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , ImageView layer
            , TextView textTitle
            , VerticalGridView recyclerCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.layer = layer;
        this.textTitle = textTitle;
        this.recyclerCategory = recyclerCategory;
    }
}
