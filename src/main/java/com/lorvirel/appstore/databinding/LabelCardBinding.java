/*
 * Exposes a label card made of a rounded image and a RoundConstraintLayout. The constructor stores
 * both views and forwards the remaining arguments.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class LabelCardBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final RoundConstraintLayout cardLayout;
    /**
     * The label string the card shows. Nothing in this class assigns it, so it is null until a
     * subclass sets it.
     */
    protected String label;

    protected LabelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView imageView, RoundConstraintLayout cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardLayout = cardLayout;
    }

}
