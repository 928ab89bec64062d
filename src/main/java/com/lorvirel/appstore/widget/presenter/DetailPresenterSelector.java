/*
 * Maps each detail-page item or row class to its presenter. The main constructor stores the
 * listeners, builds all presenters from them and registers each one. The other constructors only
 * fill in nulls and delegate to it. The setters change only the fields afterwards, so presenters
 * already built keep the listeners they got at construction. The list, video, extend, recommend
 * and single row presenters share one header presenter, and every row presenter gets the same
 * click listener.
 */
package com.lorvirel.appstore.widget.presenter;

import android.annotation.SuppressLint;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SingleListRow;
import androidx.leanback.widget.VideoListRow;

import com.lorvirel.appstore.common.config.ScreenConfig;
import com.lorvirel.appstore.common.model.HtmlTextModel;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener;
import com.lorvirel.appstore.json.model.DetailAppHeaderModel;
import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.appstore.json.model.DetailRecommendListRow;
import com.lorvirel.appstore.json.model.DetailVideoHeaderModel;
import com.lorvirel.appstore.json.model.ExtendListRow;
import com.lorvirel.appstore.json.model.detail.DetailModel;
import com.lorvirel.appstore.utils.DisplayUtils;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.widget.plate.RowHeaderPaddingPresenter;
import com.lanbefen.appstore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("RestrictedApi")
public final class DetailPresenterSelector extends PresenterMapSelector {
    private ItemBindingListener header;
    private OnChildSelectedListener childSelectedListener;
    private BaseOnItemViewClickedListener<Object> clickListener;
    private BaseOnItemViewSelectedListener<Object> selectedListener;
    private Function1<? super Boolean, Unit> focusListener;

    // Replaces every argument whose bit is set in mask with null.
    public DetailPresenterSelector(ItemBindingListener header,
                                   BaseOnItemViewClickedListener clickListener,
                                   BaseOnItemViewSelectedListener selectedListener,
                                   OnChildSelectedListener childSelectedListener,
                                   Function1 focusListener,
                                   int mask,
                                   DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so clickListener and selectedListener become null and
        // the other three arguments are kept.
        this((mask & 1) != 0 ? null : header,
                (mask & 2) != 0 ? null : clickListener,
                (mask & 4) != 0 ? null : selectedListener,
                (mask & 8) != 0 ? null : childSelectedListener,
                (mask & 0x10) != 0 ? null : focusListener);
    }

    /**
     * Only the field changes; the app and video header presenters keep the listener given to the
     * constructor.
     */
    public final void setHeader(ItemBindingListener header) {
        this.header = header;
    }

    /**
     * The row presenters keep the click listener they were built with; this affects only the
     * field.
     */
    public final void setClickListener(BaseOnItemViewClickedListener<Object> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The video row presenter keeps the selected listener it was built with.
     */
    public final void setSelectedListener(BaseOnItemViewSelectedListener<Object> selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * The selected, child-selected and focus listeners stay null.
     */
    public DetailPresenterSelector(ItemBindingListener header, BaseOnItemViewClickedListener<Object> clickListener) {
        this(header, clickListener, null, null, null);
    }

    /**
     * As the two-argument form, but the focus listener reaches the description title presenter.
     */
    public DetailPresenterSelector(ItemBindingListener header, BaseOnItemViewClickedListener<Object> clickListener,
                                   Function1<? super Boolean, Unit> focusListener) {
        this(header, clickListener, null, null, focusListener);
    }

    public DetailPresenterSelector(ItemBindingListener header,
                                   BaseOnItemViewClickedListener<Object> clickListener,
                                   BaseOnItemViewSelectedListener<Object> selectedListener,
                                   OnChildSelectedListener childSelectedListener,
                                   Function1<? super Boolean, Unit> focusListener) {
        this.header = header;
        this.clickListener = clickListener;
        this.selectedListener = selectedListener;
        this.childSelectedListener = childSelectedListener;
        this.focusListener = focusListener;

        addPresenter(HtmlTextModel.class, new BindingPresenter(R.layout.item_detail_section_title));
        BindingPresenter headerPresenter = new BindingPresenter(R.layout.layout_detail_app_header);
        // The app header and the video header presenter below get the same header binding
        // listener.
        headerPresenter.setItemBindingListener(this.header);
        addPresenter(DetailAppHeaderModel.class, headerPresenter);
        addPresenter(DetailDescriptionModel.class, new DetailDescriptionTitlePresenter(this.focusListener));
        addPresenter(String.class, new DetailDescriptionPresenter());
        BindingPresenter videoHeaderPresenter = new DetailVideoHeaderPresenter();
        videoHeaderPresenter.setItemBindingListener(this.header);
        addPresenter(DetailVideoHeaderModel.class, videoHeaderPresenter);
        addPresenter(DetailModel.class, new DetailMorePresenter());
        // 50 dp converted to pixels. It is passed to most row presenters in the slot where the
        // recommend row passes the row spacing instead.
        int horizontalPadding = DisplayUtils.INSTANCE.dpToPx(ContextWrapperKt.applicationContext(this), 50);

        // Mask 2 keeps the detail header layout and forces padding 0. This one instance serves as
        // header for all five row presenters.
        RowHeaderPaddingPresenter headerRowPresenter = new RowHeaderPaddingPresenter(R.layout.lb_detail_row_header, 0, 2, null);
        RowPresenter listRowPresenter = new ConfigurableListRowPresenter(this.clickListener, null,
                null, false, 4, 0, 0, horizontalPadding, false, null, 846, null);
        listRowPresenter.setHeaderPresenter(headerRowPresenter);
        addPresenter(ListRow.class, listRowPresenter);

        // The only row presenter given the selected listener.
        RowPresenter videoListRowPresenter = new ConfigurableListRowPresenter(this.clickListener, this.selectedListener,
                null, false, 4, 0, 0, horizontalPadding, false, null, 844, null);
        videoListRowPresenter.setHeaderPresenter(headerRowPresenter);
        addPresenter(VideoListRow.class, videoListRowPresenter);

        RowPresenter extendListRowPresenter = new ConfigurableListRowPresenter(this.clickListener,
                null, null, false, 4, 0, 0, horizontalPadding, false, null, 846, null);
        extendListRowPresenter.setHeaderPresenter(headerRowPresenter);
        addPresenter(ExtendListRow.class, extendListRowPresenter);
        // Row spacing from the screen config, truncated to int, takes the place of the 50 dp value
        // for the recommend row only.
        int space = (int) ScreenConfig.Companion.getRowSpacing();
        ConfigurableListRowPresenter detailRecommendPresenter = new ConfigurableListRowPresenter(this.clickListener,
                null, null, false, 4, 0, 0, space, false, null, 846, null);
        // The recommend row lays its items out in two rows.
        detailRecommendPresenter.setNumRows(2);
        detailRecommendPresenter.setHeaderPresenter(headerRowPresenter);
        addPresenter(DetailRecommendListRow.class, detailRecommendPresenter);

        RowPresenter singleListRowPresenter = new ConfigurableListRowPresenter(this.clickListener,
                null, null, false, 4, 0, 0, horizontalPadding, false, null, 846, null);
        singleListRowPresenter.setHeaderPresenter(headerRowPresenter);
        addPresenter(SingleListRow.class, singleListRowPresenter);
    }
}
