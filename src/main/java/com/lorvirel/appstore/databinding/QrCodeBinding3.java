package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of QrCodeBindingImpl (1 views, 0 variables).
 */
public abstract class QrCodeBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView ivQrcode;

    protected QrCodeBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivQrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrcode = ivQrcode;
    }
}
