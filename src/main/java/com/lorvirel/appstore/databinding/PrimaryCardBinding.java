/*
 * Exposes a primary card: primary and secondary FocusButtons, a rounded cover image, title,
 * subtitle and detail text, and a RoundConstraintLayout card. No model is declared. The
 * constructor stores each resolved view and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class PrimaryCardBinding extends ViewDataBinding {
    @NonNull
    public final FocusButton primaryButton;
    @NonNull
    public final FocusButton secondaryButton;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RoundConstraintLayout cardLayout;

    /**
     * Both FocusButtons come first, primary then secondary. Swapping them compiles but exchanges
     * the two buttons' fields.
     */
    protected PrimaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FocusButton primaryButton, FocusButton secondaryButton, RoundedImageView coverImage, TextView titleText, TextView subtitleText, TextView detailText, RoundConstraintLayout cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.cardLayout = cardLayout;
    }

}
