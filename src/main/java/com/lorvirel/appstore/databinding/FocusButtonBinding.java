/*
 * Wraps a layout containing one FocusButton. The constructor stores the button and hands the rest
 * to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class FocusButtonBinding extends ViewDataBinding {
    @NonNull
    public final FocusButton button;

    protected FocusButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, FocusButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
