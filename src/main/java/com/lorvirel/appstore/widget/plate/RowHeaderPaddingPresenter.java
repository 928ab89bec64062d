/*
 * A leanback row-header presenter whose layout is a parameter and which pads each header view it
 * creates on the left and right by a fixed amount. Headers of rows with no header item are hidden
 * as gone instead of left blank.
 */
package com.lorvirel.appstore.widget.plate;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.lorvirel.widget.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("RestrictedApi")
public final class RowHeaderPaddingPresenter extends RowHeaderPresenter {
    private final int layoutResId;
    private final int horizontalPadding;

    public RowHeaderPaddingPresenter(int resId, int horizontalPadding) {
        super(resId, false);
        this.layoutResId = resId;
        this.horizontalPadding = horizontalPadding;
        // Set once here so it applies to every header this presenter creates.
        setNullItemVisibilityGone(true);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Presenter.ViewHolder holder = super.onCreateViewHolder(parent);
        // Zero or less keeps the layout's own padding; a positive value overwrites all four sides,
        // so top and bottom become 0.
        if (horizontalPadding > 0) {
            holder.view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        return holder;
    }

    // Bit 1 of mask selects the default header layout, bit 2 a padding of 0.
    public RowHeaderPaddingPresenter(int resId, int horizontalPadding, int mask, DefaultConstructorMarker marker) {
        // Example: DetailPresenterSelector passes mask 2, so its detail header layout is kept and
        // the padding is forced to 0.
        this((mask & 1) != 0 ? com.lorvirel.widget.R.layout.lb_row_header : resId,
                (mask & 2) != 0 ? 0 : horizontalPadding);
    }
}
