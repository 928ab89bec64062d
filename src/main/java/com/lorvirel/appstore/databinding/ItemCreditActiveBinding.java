package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.credit.CreditConfigModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemCreditActiveBinding2 (5 views, 1 variable).
 */
public abstract class ItemCreditActiveBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imagePicture;

    @NonNull
    public final TextView textActive;

    @NonNull
    public final TextView textActiveName;

    @NonNull
    public final TextView textCredits;

    @NonNull
    public final RoundConstraintLayout layoutRoot;

    @Nullable
    protected CreditConfigModel creditModel;

    protected ItemCreditActiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView imagePicture
            , TextView textActive
            , TextView textActiveName
            , TextView textCredits
            , RoundConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePicture = imagePicture;
        this.textActive = textActive;
        this.textActiveName = textActiveName;
        this.textCredits = textCredits;
        this.layoutRoot = layoutRoot;
    }

    @Nullable
    public CreditConfigModel getCreditModel() {
        return creditModel;
    }
}
