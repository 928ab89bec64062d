/*
 * Holds one VerticalLoadMoreGridView and a protected field named gridItemModel whose type is
 * SearchAppFragment, so a concrete subclass binds the fragment itself, rather than a data model,
 * into the grid.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.newUI.detail.SearchAppFragment;

public abstract class SimpleGridBinding extends ViewDataBinding {

    protected SearchAppFragment gridItemModel;

    @NonNull
    public final VerticalLoadMoreGridView gridView;
    protected SimpleGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalLoadMoreGridView gridView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
