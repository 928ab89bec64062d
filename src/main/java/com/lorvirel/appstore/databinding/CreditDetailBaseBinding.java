package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;
import com.lorvirel.appstore.newUI.CreditDetailActivity;
import com.lorvirel.appstore.viewmodel.CreditDetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.bubbleView.BubbleTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.span.SpanTextView;

/**
 * Base of CreditDetailBinding2 (12 views, 2 variables).
 */
public abstract class CreditDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnCreditRule;

    @NonNull
    public final BubbleTextView textExpireCredit;

    @NonNull
    public final RoundConstraintLayout layoutDetail;

    @NonNull
    public final VerticalLoadMoreGridView recyclerCommon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvGot;

    @NonNull
    public final SpanTextView textCredit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    protected CreditDetailViewModel viewModel;

    @Nullable
    protected CreditDetailActivity activity;

    protected CreditDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnCreditRule
            , BubbleTextView textExpireCredit
            , RoundConstraintLayout layoutDetail
            , VerticalLoadMoreGridView recyclerCommon
            , TextView textTitle
            , TextView tvDone
            , TextView tvGot
            , SpanTextView textCredit
            , TextView tvTime
            , View v1
            , View v2
            , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreditRule = btnCreditRule;
        this.textExpireCredit = textExpireCredit;
        this.layoutDetail = layoutDetail;
        this.recyclerCommon = recyclerCommon;
        this.textTitle = textTitle;
        this.tvDone = tvDone;
        this.tvGot = tvGot;
        this.textCredit = textCredit;
        this.tvTime = tvTime;
        this.v1 = v1;
        this.v2 = v2;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable CreditDetailViewModel viewModel);

    @Nullable
    public CreditDetailViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public CreditDetailActivity getActivity() {
        return activity;
    }
}
