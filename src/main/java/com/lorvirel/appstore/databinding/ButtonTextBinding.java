package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemSearchFooterBinding (1 view, 0 variables).
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView button;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
