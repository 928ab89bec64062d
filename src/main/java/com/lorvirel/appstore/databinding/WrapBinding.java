/*
 * Abstract data-binding base whose layout exposes a single WrapLayout as a final, non-null field
 * fixed in the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.wrap.WrapLayout;

public abstract class WrapBinding extends ViewDataBinding {
    @NonNull
    public final WrapLayout wrapLayout;

    protected WrapBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapLayout wrapLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrapLayout = wrapLayout;
    }
}
