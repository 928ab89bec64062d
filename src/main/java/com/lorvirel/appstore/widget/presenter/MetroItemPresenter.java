/*
 * Binding presenter base for tiles in a 12-column grid. Each MetroItem carries a column span and a
 * row span, and bindViewHolder sizes an unsized view to that many cells. Binds that carry payloads
 * go through canPartialUpdate, which subclasses override. As soon as it accepts any payload, the
 * full rebind is skipped.
 */
package com.lorvirel.appstore.widget.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.MetroItem;
import androidx.leanback.widget.Presenter;

import com.lorvirel.appstore.base.config.LayoutConfig;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.utils.ScreenUtils;

import java.util.Iterator;
import java.util.List;

public abstract class MetroItemPresenter extends BindingPresenter {
    /**
     * By default nothing is accepted, so every payload bind falls back to the full rebind.
     */
    public boolean canPartialUpdate(Object payload, Object data) {
        return false;
    }

    public MetroItemPresenter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindViewHolder(Presenter.ViewHolder viewHolder, Object item, List<Object> list) {
        super.bindViewHolder(viewHolder, item, list);
        ViewGroup.LayoutParams layoutParams = viewHolder.view.getLayoutParams();
        // Sizing happens only when both dimensions are still 0, so a view that was already sized,
        // or got a size from its layout, keeps it. The item must be a MetroItem, or the cast
        // throws.
        if (layoutParams.width == 0 && layoutParams.height == 0) {
            MetroItem metroItem = (MetroItem) item;
            ScreenUtils screenUtils = ScreenUtils.INSTANCE;
            Context context = viewHolder.view.getContext();
            float screenWidth = screenUtils.getScreenWidth(context);
            LayoutConfig.Companion config = LayoutConfig.Companion;
            // Width of one cell in a 12-column grid.
            int cellWidth = (int) (((screenWidth - (config.getItemSpacing() * 11)) - (config.getEdgePadding() * 2)) / 12);
            // With a cell of 131 and spacing 20, columnSpan 2 gives 131*2 + 20 = 282.
            layoutParams.width = (int) ((((float) cellWidth) * ((float) metroItem.getColumnSpan())) + (config.getItemSpacing() * ((float) (metroItem.getColumnSpan() - 1))));
            // Height uses the same cell width, so cells are square: rowSpan 1 gives 131, and
            // rowSpan 2 gives 282.
            layoutParams.height = (int) ((((float) cellWidth) * ((float) metroItem.getRowSpan())) + (config.getItemSpacing() * ((float) (metroItem.getRowSpan() - 1))));
            viewHolder.view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item, List<Object> list) {
        // A null or empty payload list means a full bind.
        if (list == null || list.isEmpty()) {
            super.onBindViewHolder(viewHolder, item, list);
            return;
        }
        // A payload handled by a partial update skips the full rebind.
        Iterator<Object> it = list.iterator();
        // Payloads are checked in order, and the first one that canPartialUpdate accepts ends the
        // bind; if none is accepted, the full bind runs with the whole list.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (canPartialUpdate(it.next(), item)) {
                return;
            }
        }
        super.onBindViewHolder(viewHolder, item, list);
    }
}
