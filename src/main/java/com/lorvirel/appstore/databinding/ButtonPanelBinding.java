/*
 * Gives typed access to a panel made of a button, an image, top and bottom ConstraintLayouts, and
 * five text fields for title, subtitle, price, count and original price. No model variable is
 * declared. The constructor only stores each view and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView originalPriceText;

    /**
     * Five TextView parameters sit side by side, so their order must be kept exactly. The compiler
     * cannot catch a price text swapped with the original price text.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView imageView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView countText, TextView originalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.originalPriceText = originalPriceText;
    }

}
