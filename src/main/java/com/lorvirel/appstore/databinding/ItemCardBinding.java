/*
 * Exposes five views of a card item, a rounded card icon, a back icon, a flag image, a date and a
 * number text, as final public fields, with no bindable variable.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardBackIcon;

    @NonNull
    public final ImageView cardFlag;

    @NonNull
    public final RoundedImageView cardIcon;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView number;
    /**
     * The rounded icon comes first, unlike the field order; cardBackIcon and cardFlag, and date
     * and number, share types, so swapping either pair would compile but bind the wrong view.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView cardIcon
        , ImageView cardBackIcon
        , ImageView cardFlag
        , TextView date
        , TextView number
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackIcon = cardBackIcon;
        this.cardFlag = cardFlag;
        this.cardIcon = cardIcon;
        this.date = date;
        this.number = number;
    }
}
