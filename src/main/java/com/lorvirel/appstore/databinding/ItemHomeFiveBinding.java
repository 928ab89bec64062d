package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemHomeFiveBinding2 (item_home_five). No variables.
 */
public abstract class ItemHomeFiveBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final ViewStubProxy stub;

    @NonNull
    public final ViewStubProxy fallbackStub;

    protected ItemHomeFiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView imageView
            , ViewStubProxy stub
            , ViewStubProxy fallbackStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.stub = stub;
        this.fallbackStub = fallbackStub;
    }
}
