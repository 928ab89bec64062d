package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ConfirmDialogBinding3 (7 views, 0 variables).
 */
public abstract class ConfirmDialogBinding3Base extends ViewDataBinding {

    @NonNull
    public final FocusButton negativeButton;

    @NonNull
    public final FocusButton positiveButton;

    @NonNull
    public final RoundedImageView imgIcon;

    @NonNull
    public final RoundedImageView layer;

    @NonNull
    public final TextView recordView;

    @NonNull
    public final TextView textTip;

    @NonNull
    public final TextView titleView;

    protected ConfirmDialogBinding3Base(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton negativeButton
            , FocusButton positiveButton
            , RoundedImageView imgIcon
            , RoundedImageView layer
            , TextView recordView
            , TextView textTip
            , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.imgIcon = imgIcon;
        this.layer = layer;
        this.recordView = recordView;
        this.textTip = textTip;
        this.titleView = titleView;
    }
}
