/*
 * Pairs a title text view with a leanback vertical grid view from one layout as final, non-null
 * fields. With no bindable variables, callers fill the title and configure the grid themselves.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VerticalGridBinding extends ViewDataBinding {

    protected VerticalGridBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.TextView titleText
            , androidx.leanback.widget.VerticalGridView gridView
            ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.gridView = gridView;
    }

        // views
        @NonNull
        public final android.widget.TextView titleText;
    @NonNull
    public final androidx.leanback.widget.VerticalGridView gridView;
}
