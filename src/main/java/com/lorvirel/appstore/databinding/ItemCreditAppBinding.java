package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.credit.CreditAppModel;
import com.lorvirel.widget.marquee.MarqueeTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of CreditAppItemBinding (4 views, 1 variable).
 */
public abstract class ItemCreditAppBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RoundedImageView iconView;

    @NonNull
    public final MarqueeTextView nameView;

    @NonNull
    public final RoundConstraintLayout rootLayout;

    @Nullable
    protected CreditAppModel creditAppModel;

    protected ItemCreditAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline
            , RoundedImageView iconView
            , MarqueeTextView nameView
            , RoundConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public CreditAppModel getCreditAppModel() {
        return creditAppModel;
    }
}
