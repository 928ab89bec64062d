package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ConfirmDialogBinding2 (5 views, 0 variables).
 */
public abstract class DialogAppDeleteBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final RoundedImageView imgIcon;

    @NonNull
    public final RoundedImageView layer;

    @NonNull
    public final TextView textAppName;

    protected DialogAppDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , RoundedImageView imgIcon
            , RoundedImageView layer
            , TextView textAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imgIcon = imgIcon;
        this.layer = layer;
        this.textAppName = textAppName;
    }
}
