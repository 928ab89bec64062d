/*
 * Holds direct references to the views of an ad card: an AdView, a FocusButton, a round frame,
 * icon and cover images, a round card layout, a progress bar and six text fields. The constructor
 * takes each view already resolved, stores it in a public final field, and passes the binding
 * component, root view and observed-field count up to ViewDataBinding. This class binds no model.
 * Because it is abstract, a concrete subclass provides the binding logic.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundFrameLayout;

public abstract class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final FocusButton button;
    @NonNull
    public final RoundFrameLayout frameLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RoundConstraintLayout cardLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descText;

    /**
     * Arguments must arrive in exactly this order. Two ImageViews and six TextViews share types,
     * so swapping two of them would still compile but would wire the wrong view to a field.
     */
    protected AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, FocusButton button, RoundFrameLayout frameLayout, ImageView iconImage, ImageView coverImage, RoundConstraintLayout cardLayout, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView priceText, TextView countText, TextView statusText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.button = button;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.cardLayout = cardLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.descText = descText;
    }

}
