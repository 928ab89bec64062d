/*
 * Builds a class-to-presenter map for the main screen's rows once, in its constructor, and keeps
 * the listeners and fragment it was given. The ListRow and ExtendListRow presenters are two
 * separate instances made with the same arguments: the item-click and item-selected listeners plus
 * the layout's edge padding. The ExtendListRow one additionally lays out two rows of items. Both
 * share one RowHeaderPaddingPresenter on the lb_extend_row_header layout.
 */
package com.lorvirel.appstore.widget.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildSelectedListener;

import com.lorvirel.appstore.base.config.LayoutConfig;
import com.lorvirel.appstore.base.model.FooterItem;
import com.lorvirel.appstore.json.model.ExtendListRow;
import com.lorvirel.appstore.widget.plate.RowHeaderPaddingPresenter;
import com.lanbefen.appstore.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ListRow and ExtendListRow each get a configurable row presenter, and FooterItem gets a footer
 * presenter.
 */
@SuppressLint("RestrictedApi")
public final class MainRowPresenterSelector extends PresenterMapSelector {
    private Fragment fragment;
    private OnChildSelectedListener childSelectedListener;
    private BaseOnItemViewSelectedListener<Object> itemSelectedListener;
    private BaseOnItemViewClickedListener<Object> itemClickListener;
    private View.OnClickListener viewClickListener;

    public MainRowPresenterSelector(BaseOnItemViewClickedListener baseOnItemViewClickedListener, BaseOnItemViewSelectedListener baseOnItemViewSelectedListener,
            OnChildSelectedListener onChildSelectedListener, View.OnClickListener onClickListener, Fragment fragment, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bits 1, 2, 4 and 8 of defaultsMask replace the
        // item-click, item-selected, child-selected and view-click listeners with null, while the
        // fragment is always passed through.
        this((defaultsMask & 1) != 0 ? null : baseOnItemViewClickedListener, (defaultsMask & 2) != 0 ? null : baseOnItemViewSelectedListener,
                (defaultsMask & 4) != 0 ? null : onChildSelectedListener, (defaultsMask & 8) != 0 ? null : onClickListener, fragment);
    }

    /**
     * This changes only the field; the row presenters built in the constructor keep the listener
     * object they were given at that time.
     */
    public final void setItemClickListener(
        BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener) {
        this.itemClickListener = baseOnItemViewClickedListener;
    }

    public MainRowPresenterSelector(BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener, BaseOnItemViewSelectedListener<Object> baseOnItemViewSelectedListener, OnChildSelectedListener onChildSelectedListener, View.OnClickListener onClickListener, Fragment fragment) {
        this.itemClickListener = baseOnItemViewClickedListener;
        this.itemSelectedListener = baseOnItemViewSelectedListener;
        this.childSelectedListener = onChildSelectedListener;
        this.viewClickListener = onClickListener;
        this.fragment = fragment;
        // A single header presenter instance serves both row presenters below.
        RowHeaderPaddingPresenter rowHeaderPaddingPresenter = new RowHeaderPaddingPresenter(R.layout.lb_extend_row_header, 0, 2, null);
        // The edge padding is truncated to whole pixels before it is passed in.
        ConfigurableListRowPresenter configurableListRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, this.itemSelectedListener, null, false, 4, 0, 0, (int) LayoutConfig.Companion.getEdgePadding(), false, null, 844, null);
        configurableListRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        addPresenter(ListRow.class, configurableListRowPresenter);
        ConfigurableListRowPresenter extendRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, this.itemSelectedListener, null, false, 4, 0, 0, (int) LayoutConfig.Companion.getEdgePadding(), false, null, 844, null);
        // This is the only difference from the ListRow presenter: ExtendListRow items are laid out
        // in two rows.
        extendRowPresenter.setNumRows(2);
        extendRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        addPresenter(ExtendListRow.class, extendRowPresenter);
        addPresenter(FooterItem.class, new FooterPresenter(false));
    }
}
