package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of LayoutTabBinding (layout_tab). No variables.
 */
public abstract class TvListBinding extends ViewDataBinding {

    @NonNull
    public final TvRecyclerView recyclerView;

    protected TvListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TvRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
