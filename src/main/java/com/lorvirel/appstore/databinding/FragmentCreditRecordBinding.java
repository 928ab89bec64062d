package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.lorvirel.appstore.newUI.detail.CreditRecordFragment;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of LayoutEmptyVerticalGridBinding (6 views, 0 variables).
 */
public abstract class FragmentCreditRecordBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton commodityButton;

    @NonNull
    public final ImageView ivStatusEmptyImg;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar statusView;

    @NonNull
    public final TextView tvStatusEmptyContent;

    @NonNull
    public final VerticalGridView verticalGridView;

    @Nullable
    protected CreditRecordFragment mFragment;

    protected FragmentCreditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton commodityButton
            , ImageView ivStatusEmptyImg
            , LinearLayout emptyView
            , ProgressBar statusView
            , TextView tvStatusEmptyContent
            , VerticalGridView verticalGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commodityButton = commodityButton;
        this.ivStatusEmptyImg = ivStatusEmptyImg;
        this.emptyView = emptyView;
        this.statusView = statusView;
        this.tvStatusEmptyContent = tvStatusEmptyContent;
        this.verticalGridView = verticalGridView;
    }

    public void setFragment(@Nullable CreditRecordFragment fragment) {
        mFragment = fragment;
    }
}
