package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

/**
 * Base of LayoutPayItemBinding (layout_pay_item). No variables.
 */
public abstract class LayoutPayItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout card;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView ivPaymodeItem;

    @NonNull
    public final TextView tvItemname;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected LayoutPayItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundConstraintLayout card
            , ImageView leftImage
            , ImageView ivPaymodeItem
            , TextView tvItemname
            , TextView titleText
            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.leftImage = leftImage;
        this.ivPaymodeItem = ivPaymodeItem;
        this.tvItemname = tvItemname;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
