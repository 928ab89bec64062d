/*
 * Abstract data-binding base for a titled component list with a recycler, an empty-state frame, a
 * "more" label and a footer row. It holds each view as a final field so subclasses and callers can
 * toggle between list and empty layouts.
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

public abstract class ComponentListBinding extends ViewDataBinding {
    @NonNull
    public final ComponentRecyclerView list;
    @NonNull
    public final FrameLayout emptyLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Component data for the list; it is not set here and starts as null.
     */
    protected ComponentData component;

    protected ComponentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ComponentRecyclerView list, FrameLayout emptyLayout, TextView titleText, TextView moreText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.moreText = moreText;
        this.footerLayout = footerLayout;
    }
}
