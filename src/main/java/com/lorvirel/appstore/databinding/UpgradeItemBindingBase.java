package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.UpgradeActivity;
import com.lorvirel.appstore.viewmodel.UpgradeViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.SwitchButton;
import com.lorvirel.widget.span.SpanTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of UpgradeItemBinding (6 views, 3 variables).
 */
public abstract class UpgradeItemBindingBase extends ViewDataBinding {

    @NonNull
    public final FocusButton btnUpdate;

    @NonNull
    public final TvRecyclerView upgradeList;

    @NonNull
    public final SwitchButton switchTip;

    @NonNull
    public final TextView textTip;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final SpanTextView countText;

    @Nullable
    protected View.OnClickListener clickListener;

    @Nullable
    protected UpgradeActivity upgradeActivity;

    @Nullable
    protected UpgradeViewModel upgradeViewModel;

    protected UpgradeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnUpdate
            , TvRecyclerView upgradeList
            , SwitchButton switchTip
            , TextView textTip
            , TextView textTitle
            , SpanTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.upgradeList = upgradeList;
        this.switchTip = switchTip;
        this.textTip = textTip;
        this.textTitle = textTitle;
        this.countText = countText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setActivity(@Nullable UpgradeActivity activity);

    public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Nullable
    public UpgradeActivity getUpgradeActivity() {
        return upgradeActivity;
    }

    @Nullable
    public UpgradeViewModel getUpgradeViewModel() {
        return upgradeViewModel;
    }
}
