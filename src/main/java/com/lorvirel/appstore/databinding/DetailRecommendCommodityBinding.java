package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.SaleCommodityModel;
import com.lorvirel.widget.ExpandableTextView;
import com.lorvirel.widget.PriceTextView;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemDetailRecommendCommodityBinding (6 views, 1 variable).
 */
public abstract class DetailRecommendCommodityBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imageCover;

    @NonNull
    public final View layer;

    @NonNull
    public final PriceTextView textCommodityPrice;

    @NonNull
    public final TextView textDiscountPrice;

    @NonNull
    public final ExpandableTextView textTitle;

    @NonNull
    public final TextView textVolume;

    @Nullable
    protected SaleCommodityModel commodityModel;

    protected DetailRecommendCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView imageCover
            , View layer
            , PriceTextView textCommodityPrice
            , TextView textDiscountPrice
            , ExpandableTextView textTitle
            , TextView textVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.layer = layer;
        this.textCommodityPrice = textCommodityPrice;
        this.textDiscountPrice = textDiscountPrice;
        this.textTitle = textTitle;
        this.textVolume = textVolume;
    }

    @Nullable
    public SaleCommodityModel getCommodityModel() {
        return commodityModel;
    }
}
