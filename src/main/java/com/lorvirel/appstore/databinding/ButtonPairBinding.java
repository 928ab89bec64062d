/*
 * Holds references to two focus buttons, two rounded images and three text views of one layout. It
 * declares no bindable variables, so callers set content on the views themselves. The constructor
 * only stores the views a subclass has already found, and every view field is final and annotated
 * non-null.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    /**
     * The two buttons share the FocusButton type and the two images share RoundedImageView, so
     * only the parameter order maps each argument to the right field.
     */
    protected ButtonPairBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.appstore.widget.FocusButton primaryButton
            , com.lorvirel.appstore.widget.FocusButton secondaryButton
            , com.lorvirel.widget.round.RoundedImageView firstImage
            , com.lorvirel.widget.round.RoundedImageView secondImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView detailText
            ) {
        // The base ViewDataBinding keeps the root view and the number of observed fields. It must
        // run before the field assignments because Java requires the super call first.
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

        // views
        @NonNull
        public final com.lorvirel.appstore.widget.FocusButton primaryButton;
    @NonNull
    public final com.lorvirel.appstore.widget.FocusButton secondaryButton;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView firstImage;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView secondImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
}
