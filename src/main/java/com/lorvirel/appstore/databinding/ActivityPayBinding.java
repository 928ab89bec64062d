package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityPayBinding2 (activity_pay). No variables.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {

    @NonNull
    public final TextView contactText;

    @NonNull
    public final View indicator;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView contactText
            , View indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactText = contactText;
        this.indicator = indicator;
    }
}
