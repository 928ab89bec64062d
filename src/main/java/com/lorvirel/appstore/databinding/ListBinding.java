/*
 * Abstract data-binding base for a TvRecyclerView list that carries a category view model and a
 * banner-fragment presenter. Subclasses must supply the two setters.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.detail.BannerContentFragment;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    protected CategoryModel2 viewModel;
    protected BannerContentFragment presenter;
    @NonNull
    public final TvRecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, TvRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Concrete subclasses decide whether storing a presenter also marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setPresenter(@Nullable BannerContentFragment presenter);

    public abstract void setViewModel(@Nullable CategoryModel2 viewModel);
}
