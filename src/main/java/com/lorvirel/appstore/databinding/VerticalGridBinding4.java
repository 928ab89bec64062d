/*
 * Abstract data-binding base whose layout exposes one leanback VerticalGridView as a final,
 * non-null field set at construction.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

public abstract class VerticalGridBinding4 extends ViewDataBinding {
    @NonNull
    public final VerticalGridView gridView;

    protected VerticalGridBinding4(Object _bindingComponent, View _root, int _localFieldCount, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
