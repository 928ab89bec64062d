/*
 * Holds typed references to a card layout's views: two images, a rounded card container, an info
 * row and three text views. A concrete binding supplies the views through the constructor, which
 * passes the binding component, root and observable-field count on to ViewDataBinding and then
 * keeps each view in a public final field. It has no bind logic of its own.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class AppItemBinding18 extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RoundConstraintLayout card;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipText;

    /**
     * Parameter order must match the order a subclass passes its mapped views, since every
     * argument except the component and root is a view with no other check.
     */
    protected AppItemBinding18(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftImage, ImageView rightImage, RoundConstraintLayout card,
        LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.card = card;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
    }
}
