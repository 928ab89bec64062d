package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.CategoryModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of CreditSubscriptionBindingImpl (4 views, 1 variable).
 */
public abstract class CreditSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RoundedImageView imgIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final RoundConstraintLayout layoutContent;

    @Nullable
    protected CategoryModel mModel;

    protected CreditSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
            , RoundedImageView imgIcon
            , TextView tvAppName
            , RoundConstraintLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imgIcon = imgIcon;
        this.tvAppName = tvAppName;
        this.layoutContent = layoutContent;
    }

    @Nullable
    public CategoryModel getModel() {
        return mModel;
    }
}
