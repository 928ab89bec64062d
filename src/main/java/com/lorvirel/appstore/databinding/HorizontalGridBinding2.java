/*
 * Holds one HorizontalGridView for a concrete binding, which passes it in through the constructor
 * along with the component, root and observable-field count.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class HorizontalGridBinding2 extends ViewDataBinding {
    @NonNull
    public final HorizontalGridView gridView;

    protected HorizontalGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        HorizontalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
