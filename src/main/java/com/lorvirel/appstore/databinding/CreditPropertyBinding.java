/*
 * Abstract data-binding base for a credit property row: a title label above a frame that holds the
 * property's content. The model field is left for subclasses and starts as null.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CreditPropertyModel;

public abstract class CreditPropertyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout container;

    protected CreditPropertyModel creditProperty;

    protected CreditPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }
}
