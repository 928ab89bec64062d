package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.detail.HomeTabFragmentFactory;
import com.lorvirel.appstore.viewmodel.AppViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.marquee.MarqueeView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of CreditDrawBinding2 (6 views, 2 variables).
 */
public abstract class CreditDrawBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnCreditDetail;

    @NonNull
    public final FocusButton btnCreditRule;

    @NonNull
    public final FocusButton btnPrize;

    @NonNull
    public final MarqueeView marqueePrize;

    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView prizeText;

    @Nullable
    protected HomeTabFragmentFactory mPresenter;

    @Nullable
    protected AppViewModel mViewModel;

    protected CreditDrawBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnCreditDetail
            , FocusButton btnCreditRule
            , FocusButton btnPrize
            , MarqueeView marqueePrize
            , TvRecyclerView recyclerView
            , TextView prizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreditDetail = btnCreditDetail;
        this.btnCreditRule = btnCreditRule;
        this.btnPrize = btnPrize;
        this.marqueePrize = marqueePrize;
        this.recyclerView = recyclerView;
        this.prizeText = prizeText;
    }

    public abstract void setPresenter(@Nullable HomeTabFragmentFactory presenter);

    public abstract void setViewModel(@Nullable AppViewModel viewModel);

    @Nullable
    public HomeTabFragmentFactory getPresenter() {
        return mPresenter;
    }

    @Nullable
    public AppViewModel getViewModel() {
        return mViewModel;
    }
}
