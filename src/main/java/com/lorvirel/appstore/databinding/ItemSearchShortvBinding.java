package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemSearchShortvBinding2 (item_search_shortv). No variables.
 */
public abstract class ItemSearchShortvBinding extends ViewDataBinding {

    @NonNull
    public final View focusView;

    @NonNull
    public final View cardBackground;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    protected ItemSearchShortvBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View focusView
            , View cardBackground
            , RoundedImageView cover
            , ImageView badge
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusView = focusView;
        this.cardBackground = cardBackground;
        this.cover = cover;
        this.badge = badge;
        this.titleText = titleText;
    }
}
