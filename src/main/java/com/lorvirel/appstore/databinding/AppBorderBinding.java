/*
 * Abstract data-binding base for an app tile with a rounded icon, a rounded container, title,
 * subtitle and tag texts and a bordered text. Each view is a final reference set once in the
 * constructor. The App model field is not assigned here, so it stays null until a subclass sets
 * it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.BorderTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppBorderBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final RoundConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final BorderTextView borderText;

    protected App app;

    /**
     * Views are stored in parameter order, so callers must pass the three TextViews in title,
     * subtitle, tag order because the types alone cannot catch a swap.
     */
    protected AppBorderBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView iconImage, RoundConstraintLayout container, TextView titleText, TextView subtitleText, TextView tagText, BorderTextView borderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.borderText = borderText;
    }
}
