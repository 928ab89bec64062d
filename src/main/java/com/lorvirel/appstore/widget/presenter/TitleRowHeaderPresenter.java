/*
 * A row-header presenter on the default leanback header layout that styles each header it creates.
 * Headers get optional left and right padding, white text at size 25, and 20 dp of padding below
 * the title. Headers of rows with no header item are hidden as gone.
 */
package com.lorvirel.appstore.widget.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.lorvirel.appstore.utils.DisplayUtils;
import com.lorvirel.widget.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("RestrictedApi")
public final class TitleRowHeaderPresenter extends RowHeaderPresenter {
    private final int horizontalPadding;

    // Uses 0 as padding when bit 1 of mask is set.
    public TitleRowHeaderPresenter(int horizontalPadding, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : horizontalPadding);
    }

    public TitleRowHeaderPresenter(int horizontalPadding) {
        super(R.layout.lb_row_header, false);
        this.horizontalPadding = horizontalPadding;
        setNullItemVisibilityGone(true);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Presenter.ViewHolder holder = super.onCreateViewHolder(parent);
        // A positive value overwrites the padding on all four sides, zeroing top and bottom; zero
        // or less keeps the layout's padding.
        if (horizontalPadding > 0) {
            holder.view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
        // The header text view is looked up by id; if the layout lacks it, the next call throws
        // NullPointerException.
        TextView textView = holder.view.findViewById(com.lorvirel.widget.R.id.row_header);
        textView.setTextColor(Color.WHITE);
        int padding = DisplayUtils.INSTANCE.dp2px(20, holder.view.getContext());
        // Only the bottom gets padding; left, top and right are reset to 0.
        textView.setPadding(0, 0, 0, padding);
        textView.setTextSize(25);
        return holder;
    }
}
