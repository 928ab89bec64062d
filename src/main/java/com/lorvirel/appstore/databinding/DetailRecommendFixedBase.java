package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.detail.DetailRecommendFixedModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of DetailRecommendFixedBinding (3 views, 1 variable).
 */
public abstract class DetailRecommendFixedBase extends ViewDataBinding {

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final RoundConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @Nullable
    protected DetailRecommendFixedModel recommendModel;

    protected DetailRecommendFixedBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView image
            , RoundConstraintLayout container
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.titleText = titleText;
    }

    @Nullable
    public DetailRecommendFixedModel getRecommendModel() {
        return recommendModel;
    }
}
