package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of AutoRenewBinding (3 views, 0 variables).
 */
public abstract class AutoRenewBindingBase extends ViewDataBinding {

    @NonNull
    public final FocusButton btnAutoRenew;

    @NonNull
    public final FocusButton btnSecretFree;

    @NonNull
    public final FrameLayout content;

    protected AutoRenewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnAutoRenew
            , FocusButton btnSecretFree
            , FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAutoRenew = btnAutoRenew;
        this.btnSecretFree = btnSecretFree;
        this.content = content;
    }
}
