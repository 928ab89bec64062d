package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.subscript.SubscriptTextView;

/**
 * Base of ItemHomeStubSubscriptBinding2 (item_home_stub_subscript). No variables.
 */
public abstract class ItemHomeStubSubscriptBinding extends ViewDataBinding {

    @NonNull
    public final SubscriptTextView subscriptView;

    protected ItemHomeStubSubscriptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SubscriptTextView subscriptView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptView = subscriptView;
    }
}
