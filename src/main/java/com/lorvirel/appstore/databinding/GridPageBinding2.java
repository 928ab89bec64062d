/*
 * Exposes six views of a grid page as final public fields: a FrameLayout container, an icon, a
 * LinearLayout, a round ProgressBar, a no-data text and a VerticalGridView. No bindable variable
 * is declared, so a concrete subclass only passes these views through the protected constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

public abstract class GridPageBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final LinearLayout layoutPrecursor;

    @NonNull
    public final ProgressBar loadingRoundPb;

    @NonNull
    public final TextView noDataTv;

    @NonNull
    public final VerticalGridView verticalGridView;
    /**
     * Parameters follow the alphabetical order of the field names, which is also their declaration
     * order.
     */
    protected GridPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView iconImg
        , LinearLayout layoutPrecursor
        , ProgressBar loadingRoundPb
        , TextView noDataTv
        , VerticalGridView verticalGridView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImg = iconImg;
        this.layoutPrecursor = layoutPrecursor;
        this.loadingRoundPb = loadingRoundPb;
        this.noDataTv = noDataTv;
        this.verticalGridView = verticalGridView;
    }
}
