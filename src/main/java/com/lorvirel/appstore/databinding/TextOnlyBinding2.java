/*
 * Exposes a single tip TextView as a final public field; no bindable variable is declared and the
 * constructor only stores the view after initialising the base.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView tipTv;
    protected TextOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tipTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipTv = tipTv;
    }
}
