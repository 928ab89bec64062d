/*
 * Declares the views of a page layout as public final fields, plus a protected model field, and
 * leaves the binding logic to concrete subclasses. A subclass constructor passes each view to the
 * constructor here, and setModel is the subclass hook that accepts a PageModel2.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.viewmodel.PageModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class PageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TvRecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This field is set by a subclass's setModel and stays null until then.
     */
    protected PageModel2 model;

    protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , LinearLayout linearLayout
            , TvRecyclerView recyclerView
            , TextView titleView
            , TextView subtitleView
            , ConstraintLayout rootLayout
    ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setModel(@Nullable PageModel2 model);
}
