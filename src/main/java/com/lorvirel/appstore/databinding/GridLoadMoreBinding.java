/*
 * Holds a VerticalLoadMoreGridView and an emptyText TextView, plus a protected PayOrderViewModel
 * field named gridViewModel that a concrete subclass binds; the base class is initialised before
 * the two views are stored.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.viewmodel.PayOrderViewModel;

public abstract class GridLoadMoreBinding extends ViewDataBinding {

    protected PayOrderViewModel gridViewModel;

    @NonNull
    public final VerticalLoadMoreGridView gridView;

    @NonNull
    public final TextView emptyText;
    protected GridLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalLoadMoreGridView gridView
        , TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.emptyText = emptyText;
    }
}
