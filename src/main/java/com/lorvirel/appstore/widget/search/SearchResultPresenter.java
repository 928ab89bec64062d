/*
 * Maps each row type in the search results to a presenter: titles, ads, multi-item list rows,
 * single list rows and the footer button. Both row presenters share the click listener and the
 * default image spacing, and both switch off shadow, select effect and child-foreground keeping.
 */
package com.lorvirel.appstore.widget.search;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.SingleListRow;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.base.model.FooterItem;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.common.model.HtmlTextModel;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.utils.ScreenUtils;
import com.lorvirel.appstore.widget.presenter.ConfigurableListRowPresenter;
import com.lorvirel.appstore.widget.presenter.PresenterMapSelector;
import com.lanbefen.appstore.R;

public final class SearchResultPresenter extends PresenterMapSelector {
    private BaseOnItemViewClickedListener<Object> clickListener;

    public SearchResultPresenter(BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener) {
        this.clickListener = baseOnItemViewClickedListener;
        addPresenter(HtmlTextModel.class, new BindingPresenter(R.layout.item_search_title_pading));
        addPresenter(AdTaskContentModel.class, new BindingPresenter(R.layout.item_wrap_ad_view));
        // Differs from the single-row presenter below only in its sixth argument, 1 here and 0
        // there, and in having no fixed row height.
        ConfigurableListRowPresenter listRowPresenter = new ConfigurableListRowPresenter(this.clickListener, null, null, true, 1, 1, (int) ImageLoader.defaultSpacing(), 0, false, null);
        listRowPresenter.setShadowEnabled(false);
        listRowPresenter.setSelectEffectEnabled(false);
        listRowPresenter.setKeepChildForeground(false);
        addPresenter(ListRow.class, listRowPresenter);
        ConfigurableListRowPresenter singleRowPresenter = new ConfigurableListRowPresenter(this.clickListener, null, null, true, 1, 0, (int) ImageLoader.defaultSpacing(), 0, false, null);
        // ScreenUtils.dp turns 60 dp into pixels for the current screen, so single rows get the
        // same physical height on any density.
        singleRowPresenter.setRowHeight(ScreenUtils.INSTANCE.dp(60));
        singleRowPresenter.setShadowEnabled(false);
        singleRowPresenter.setSelectEffectEnabled(false);
        singleRowPresenter.setKeepChildForeground(false);
        addPresenter(SingleListRow.class, singleRowPresenter);
        // Footer items get the button whose click opens the goal dialog.
        addPresenter(FooterItem.class, new SearchFooterPresenter());
    }
}
