/*
 * Binding presenter for the item_down_ad_view layout. After the normal bind, it widens each item
 * view to 12/columnCount cells of a 12-column grid. The width is recomputed on every bind, not
 * only when it is 0, and the height is left as the layout sets it.
 */
package com.lorvirel.appstore.widget.presenter;

import android.content.Context;

import androidx.leanback.widget.Presenter;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.base.config.LayoutConfig;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.utils.ScreenUtils;
import com.lanbefen.appstore.R;

import java.util.List;

public final class DownloadAdPresenter extends BindingPresenter {

    private final int columnCount;

    public DownloadAdPresenter(int columnCount) {
        super(R.layout.item_down_ad_view);
        this.columnCount = columnCount;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item, List<Object> list) {
        super.onBindViewHolder(viewHolder, item, list);
        // The cast throws ClassCastException for any item that is not an AdTaskContentModel, so
        // only such items can reach this presenter.
        AdTaskContentModel adTaskContentModel = (AdTaskContentModel) item;
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        Context context = viewHolder.view.getContext();
        float screenWidth = screenUtils.getScreenWidth(context);
        LayoutConfig.Companion config = LayoutConfig.Companion;
        // Width of one cell in a 12-column grid.
        int cellWidth = (int) (((screenWidth - (config.getItemSpacing() * 11)) - (config.getEdgePadding() * 2)) / 12);
        // columnCount 3 gives a span of 4 cells, so the width is four cells plus the three gaps
        // between them.
        int span = 12 / this.columnCount;
        android.view.ViewGroup.LayoutParams layoutParams = viewHolder.view.getLayoutParams();

        layoutParams.width = (int) ((((float) cellWidth) * ((float) span)) + (config.getItemSpacing() * ((float) (span - 1))));
        viewHolder.view.getLayoutParams().width = layoutParams.width;
    }
}
