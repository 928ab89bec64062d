/*
 * Abstract data-binding base whose layout exposes a single FocusButton as a final, non-null field
 * set once in the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class FocusButtonBinding3 extends ViewDataBinding {
    @NonNull
    public final FocusButton button;

    protected FocusButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount, FocusButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
