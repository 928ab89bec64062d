package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of SearchBarBinding (2 views, 0 variables).
 */
public abstract class SearchBarBindingBase extends ViewDataBinding {

    @NonNull
    public final FocusButton searchButton;

    @NonNull
    public final FrameLayout defaultLayout;

    protected SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton searchButton
            , FrameLayout defaultLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.defaultLayout = defaultLayout;
    }
}
