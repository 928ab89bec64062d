package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.CommodityActivity;
import com.lorvirel.appstore.viewmodel.CommodityViewModel;
import com.lorvirel.appstore.widget.ExpandTextView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of CommodityDetailBindingImpl (14 views, 2 variables).
 */
public abstract class CommodityDetailBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton exchangeButton;

    @NonNull
    public final ExpandTextView introductionText;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout statusLayoutTarget;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final TextView creditText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalCreditText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView titleText;

    @Nullable
    protected CommodityActivity mActivity;

    @Nullable
    protected CommodityViewModel mViewModel;

    protected CommodityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton exchangeButton
            , ExpandTextView introductionText
            , RoundedImageView avatarImage
            , ImageView goodsImage
            , ConstraintLayout layoutContent
            , ConstraintLayout statusLayoutTarget
            , ConstraintLayout userInfoLayout
            , TextView creditText
            , TextView nicknameText
            , TextView priceText
            , TextView totalCreditText
            , TextView timeText
            , TextView tvTip
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeButton = exchangeButton;
        this.introductionText = introductionText;
        this.avatarImage = avatarImage;
        this.goodsImage = goodsImage;
        this.layoutContent = layoutContent;
        this.statusLayoutTarget = statusLayoutTarget;
        this.userInfoLayout = userInfoLayout;
        this.creditText = creditText;
        this.nicknameText = nicknameText;
        this.priceText = priceText;
        this.totalCreditText = totalCreditText;
        this.timeText = timeText;
        this.tvTip = tvTip;
        this.titleText = titleText;
    }

    public abstract void setActivity(@Nullable CommodityActivity activity);

    public abstract void setViewModel(@Nullable CommodityViewModel viewModel);

    @Nullable
    public CommodityActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public CommodityViewModel getViewModel() {
        return mViewModel;
    }
}
