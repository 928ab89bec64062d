/*
 * Gives callers typed, final access to eleven views of an app card: two FocusButtons with two
 * FrameLayouts, a card icon, an icon and a cover image, a checkbox, and name, description and
 * price texts. No bindable variable is declared, so a subclass only has to supply the views
 * through the protected constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppCardBinding4 extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonLeft;

    @NonNull
    public final FocusButton buttonRight;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final FrameLayout layoutLeft;

    @NonNull
    public final FrameLayout layoutRight;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;
    /**
     * Parameters follow the alphabetical order of the field names; because both buttons, both
     * frames, both rounded images and the three texts share types, passing two of them swapped
     * would still compile and wire the wrong view.
     */
    protected AppCardBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FocusButton buttonLeft
        , FocusButton buttonRight
        , ImageView cardIcon
        , AppCompatCheckBox checkBox
        , RoundedImageView cover
        , RoundedImageView icon
        , FrameLayout layoutLeft
        , FrameLayout layoutRight
        , TextView tvDescription
        , TextView tvName
        , TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.cardIcon = cardIcon;
        this.checkBox = checkBox;
        this.cover = cover;
        this.icon = icon;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }
}
