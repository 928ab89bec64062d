/*
 * Registers row presenters for ExtendListRow and ListRow. Both have the shadow, the select effect
 * and keep-child-foreground turned off. Only the ListRow presenter gets item spacing.
 */
package com.lorvirel.appstore.widget.presenter;

import android.content.res.Resources;

import androidx.leanback.widget.ListRow;

import com.lorvirel.appstore.json.model.ExtendListRow;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lanbefen.appstore.R;

public final class RowPresenterSelector extends PresenterMapSelector {
    public RowPresenterSelector() {
        ConfigurableListRowPresenter extendListRowPresenter = new ConfigurableListRowPresenter(null,
                null, null, false, 1, 0, 0, 0, false, null, 975, null);
        extendListRowPresenter.setShadowEnabled(false);
        extendListRowPresenter.setSelectEffectEnabled(false);
        extendListRowPresenter.setKeepChildForeground(false);
        addPresenter(ExtendListRow.class, extendListRowPresenter);

        //默认的横向RowPresenter，直接指定为ListRow类型
        Resources resources = ContextWrapperKt.getResources(this);
        // getDimension gives pixels as a float; the value is truncated to int and passed only to
        // the ListRow presenter.
        int space = (int) resources.getDimension(R.dimen.dp_26);
        ConfigurableListRowPresenter rowPresenter = new ConfigurableListRowPresenter(null, null,
                null, false, 1, 1, space, 0, false, null, 911, null);
        rowPresenter.setShadowEnabled(false);
        rowPresenter.setSelectEffectEnabled(false);
        rowPresenter.setKeepChildForeground(false);
        addPresenter(ListRow.class, rowPresenter);
    }
}
