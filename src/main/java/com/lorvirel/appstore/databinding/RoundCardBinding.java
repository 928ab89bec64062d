/*
 * Exposes an icon, a rounded constraint-layout card, and title and subtitle text views of a card
 * layout through final fields, without bindable variables. A subclass passes the found views to
 * the constructor in the declared order.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RoundCardBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText are both TextViews, so their positions in the call are all that
     * keeps them apart.
     */
    protected RoundCardBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.ImageView iconImage
            , com.lorvirel.widget.round.RoundConstraintLayout cardLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

        // views
        @NonNull
        public final android.widget.ImageView iconImage;
    @NonNull
    public final com.lorvirel.widget.round.RoundConstraintLayout cardLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
}
