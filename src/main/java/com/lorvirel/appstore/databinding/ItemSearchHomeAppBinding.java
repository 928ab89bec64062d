package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemSearchHomeAppBinding2 (item_search_home_app). No variables.
 */
public abstract class ItemSearchHomeAppBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout focusLayout;

    @NonNull
    public final RoundedImageView banner;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView paidBadge;

    @NonNull
    public final TextView label;

    protected ItemSearchHomeAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundConstraintLayout focusLayout
            , RoundedImageView banner
            , ImageView icon
            , ImageView paidBadge
            , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusLayout = focusLayout;
        this.banner = banner;
        this.icon = icon;
        this.paidBadge = paidBadge;
        this.label = label;
    }
}
