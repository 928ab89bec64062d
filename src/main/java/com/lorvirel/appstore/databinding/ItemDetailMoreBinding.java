package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of DetailBinding (item_detail_more). No variables.
 */
public abstract class ItemDetailMoreBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton apkButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final FocusButton privacyButton;

    protected ItemDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton apkButton
            , TextView infoText
            , FocusButton privacyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apkButton = apkButton;
        this.infoText = infoText;
        this.privacyButton = privacyButton;
    }
}
