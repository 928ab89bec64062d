package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextOnlyBinding (1 views, 0 variables).
 */
public abstract class AbstractTextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected AbstractTextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
