/*
 * Holds public final references to a page's component recycler view, FrameLayout container, title
 * and subtitle texts and content LinearLayout, for concrete bindings to extend.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.component.ComponentRecyclerView;
import com.lorvirel.appstore.component.model.ComponentData;

public abstract class ListPageBinding extends ViewDataBinding {

    @NonNull
    public final ComponentRecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This constructor does not set it; it stays null until a subclass assigns it.
     */
    protected ComponentData viewModel;

    /**
     * The parameter layoutContainer is stored as the field container; the other views keep their
     * own names.
     */
    protected ListPageBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, ComponentRecyclerView recyclerView, FrameLayout layoutContainer,
                              TextView titleText, TextView subtitleText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = layoutContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }
}
