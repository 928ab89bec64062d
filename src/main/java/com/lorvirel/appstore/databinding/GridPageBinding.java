/*
 * Abstract data-binding base for a page with a load-more grid and an empty-state text, holding a
 * CategoryViewModel and a CategoryFragment as protected variables. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores the two views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

/**
 * Base class for GridPage binding classes.
 */
public abstract class GridPageBinding extends ViewDataBinding {

    // variables
    protected com.lorvirel.appstore.viewmodel.CategoryViewModel viewModel;
    /**
     * No setter for either variable is declared here.
     */
    protected com.lorvirel.appstore.newUI.detail.CategoryFragment presenter;

    // views
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final VerticalLoadMoreGridView gridView;

    protected GridPageBinding(Object bindingComponent, View root, int localFieldCount
            , TextView emptyText
            , VerticalLoadMoreGridView gridView
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.emptyText = emptyText;
        this.gridView = gridView;
    }

}
