package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.binding.component.ComponentConstraintLayout;
import com.lorvirel.appstore.viewmodel.DetailViewModel;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of DetailFragmentBinding (16 views, 1 variable).
 */
public abstract class AppCardBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton primaryButton;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final FocusButton secondaryButton;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final AdView headerAdView;

    @NonNull
    public final RoundedImageView iconImage;

    @NonNull
    public final View layoutHeaderBg;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final HorizontalGridView screenshotList;

    @NonNull
    public final ComponentConstraintLayout rootLayout;

    @NonNull
    public final StarView ratingStars;

    @NonNull
    public final LinearLayout bottomLayout;

    @Nullable
    protected DetailViewModel viewModel;

    protected AppCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton primaryButton
            , ProgressButton progressButton
            , FocusButton secondaryButton
            , LinearLayout tagLayout
            , AdView headerAdView
            , RoundedImageView iconImage
            , View layoutHeaderBg
            , TextView priceText
            , TextView downloadCountText
            , TextView tipText
            , TextView ratingText
            , TextView titleText
            , HorizontalGridView screenshotList
            , ComponentConstraintLayout rootLayout
            , StarView ratingStars
            , LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.progressButton = progressButton;
        this.secondaryButton = secondaryButton;
        this.tagLayout = tagLayout;
        this.headerAdView = headerAdView;
        this.iconImage = iconImage;
        this.layoutHeaderBg = layoutHeaderBg;
        this.priceText = priceText;
        this.downloadCountText = downloadCountText;
        this.tipText = tipText;
        this.ratingText = ratingText;
        this.titleText = titleText;
        this.screenshotList = screenshotList;
        this.rootLayout = rootLayout;
        this.ratingStars = ratingStars;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }
}
