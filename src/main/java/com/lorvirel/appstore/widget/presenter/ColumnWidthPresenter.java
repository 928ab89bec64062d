/*
 * Binding presenter that, before the normal bind, sizes each item view to a whole number of cells
 * in a 12-column grid. columnCount is how many items fill one row. bindViewHolder turns it into a
 * span of 12/columnCount cells and sets that width plus a fixed dp_133 height. It does this only
 * while the view's width is still 0, so a recycled view keeps its first size.
 */
package com.lorvirel.appstore.widget.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.lorvirel.appstore.base.config.LayoutConfig;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;
import com.lorvirel.appstore.utils.ScreenUtils;
import com.lanbefen.appstore.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ColumnWidthPresenter extends BindingPresenter {
    private int columnCount;

    /**
     * Kotlin default-argument constructor: bit 2 of defaultsMask replaces the listener with null,
     * and bit 4 sets columnCount to 1.
     */
    public ColumnWidthPresenter(int layoutId, ItemClickListener itemClickListener, int columnCount, int defaultsMask, DefaultConstructorMarker marker) {
        this(layoutId, (defaultsMask & 2) != 0 ? null : itemClickListener, (defaultsMask & 4) != 0 ? 1 : columnCount);
    }

    @Override
    public void bindViewHolder(Presenter.ViewHolder viewHolder, Object item, List<Object> list) {
        ViewGroup.LayoutParams layoutParams = viewHolder.view.getLayoutParams();
        if (layoutParams.width == 0) {
            ScreenUtils screenUtils = ScreenUtils.INSTANCE;
            Context context = viewHolder.view.getContext();
            float screenWidth = screenUtils.getScreenWidth(context);
            LayoutConfig.Companion config = LayoutConfig.Companion;
            // Width of one cell in a 12-column grid.
            int cellWidth = (int) (((screenWidth - (config.getItemSpacing() * 11)) - (config.getEdgePadding() * 2)) / 12);
            // Integer division: columnCount 4 gives span 3, 5 gives span 2, and 0 throws
            // ArithmeticException. For example, with a 1920 px screen, spacing 20 and padding 60,
            // the cell is (1920-220-120)/12 = 131 and span 3 gives 131*3 + 20*2 = 433.
            int span = 12 / this.columnCount;
            layoutParams.width = (int) ((((float) cellWidth) * ((float) span)) + (config.getItemSpacing() * ((float) (span - 1))));
            layoutParams.height = (int) viewHolder.view.getResources().getDimension(R.dimen.dp_133);
            viewHolder.view.setLayoutParams(layoutParams);
        }
        super.bindViewHolder(viewHolder, item, list);
    }

    public ColumnWidthPresenter(int layoutId, ItemClickListener itemClickListener, int columnCount) {
        super(layoutId, null, itemClickListener);
        this.columnCount = columnCount;
    }
}
