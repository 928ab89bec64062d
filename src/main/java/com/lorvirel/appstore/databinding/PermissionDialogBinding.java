package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of PermissionDialogBindingImpl (7 views, 0 variables).
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton secondaryButton;

    @NonNull
    public final FocusButton primaryButton;

    @NonNull
    public final FocusButton readUserButton;

    @NonNull
    public final FocusButton readPrivateButton;

    @NonNull
    public final ImageView layer;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton secondaryButton
            , FocusButton primaryButton
            , FocusButton readUserButton
            , FocusButton readPrivateButton
            , ImageView layer
            , TextView textMessage
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.readUserButton = readUserButton;
        this.readPrivateButton = readPrivateButton;
        this.layer = layer;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }
}
