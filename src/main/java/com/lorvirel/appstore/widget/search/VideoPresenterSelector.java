/*
 * Maps each row of the video search section to a presenter. Function rows and plain list rows each
 * get their own ConfigurableListRowPresenter, both with identical settings and the same click
 * listener. The load-more item gets SearchLoadMorePresenter, whose click posts a LoadMoreEvent,
 * and short-video titles get SearchShortTitlePresenter.
 */
package com.lorvirel.appstore.widget.search;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRow;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.FunctionListRow;
import com.lorvirel.appstore.json.model.LongVideoMoreModel;
import com.lorvirel.appstore.json.model.ShortVideoTitleModel;
import com.lorvirel.appstore.widget.presenter.ConfigurableListRowPresenter;
import com.lorvirel.appstore.widget.presenter.PresenterMapSelector;

public final class VideoPresenterSelector extends PresenterMapSelector {
    private BaseOnItemViewClickedListener<Object> clickListener;

    public VideoPresenterSelector(BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener) {
        this.clickListener = baseOnItemViewClickedListener;
        // The constructor parameter is used here and the field further down; both hold the same
        // listener, since the field was assigned on the line above.
        ConfigurableListRowPresenter functionRowPresenter = new ConfigurableListRowPresenter(baseOnItemViewClickedListener, null, null, true, 1, 1, (int) ImageLoader.defaultSpacing(), 0, false, null);
        functionRowPresenter.setShadowEnabled(false);
        functionRowPresenter.setSelectEffectEnabled(false);
        functionRowPresenter.setKeepChildForeground(false);
        // Function rows have their own presenter instance, so they share no presenter object with
        // ordinary list rows.
        addPresenter(FunctionListRow.class, functionRowPresenter);
        addPresenter(LongVideoMoreModel.class, new SearchLoadMorePresenter());
        addPresenter(ShortVideoTitleModel.class, new SearchShortTitlePresenter());
        // Built with the same arguments as the function-row presenter, but kept as a separate
        // instance.
        ConfigurableListRowPresenter listRowPresenter = new ConfigurableListRowPresenter(this.clickListener, null, null, true, 1, 1, (int) ImageLoader.defaultSpacing(), 0, false, null);
        listRowPresenter.setShadowEnabled(false);
        listRowPresenter.setSelectEffectEnabled(false);
        listRowPresenter.setKeepChildForeground(false);
        addPresenter(ListRow.class, listRowPresenter);
    }
}
