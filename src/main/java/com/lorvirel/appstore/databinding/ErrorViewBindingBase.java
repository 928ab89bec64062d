package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ErrorViewBinding (2 views, 0 variables).
 */
public abstract class ErrorViewBindingBase extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ImageView errorImage;

    protected ErrorViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , Button retryButton
            , ImageView errorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.errorImage = errorImage;
    }
}
