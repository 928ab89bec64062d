package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of HomeButtonsBinding (3 views, 0 variables).
 */
public abstract class HomeButtonsBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton secondButton;

    @NonNull
    public final FocusButton firstButton;

    @NonNull
    public final VerticalGridView verticalGridView;

    protected HomeButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton secondButton
            , FocusButton firstButton
            , VerticalGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.verticalGridView = verticalGridView;
    }
}
