/*
 * References a WrapHorizontalGridView and an ImageView from a login grid layout and keeps the
 * owning ConsumerLoginActivity in a protected field. The constructor stores both views and
 * forwards the rest to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.ConsumerLoginActivity;
import com.lorvirel.appstore.widget.WrapHorizontalGridView;

public abstract class ConsumerLoginGridBinding extends ViewDataBinding {
    @NonNull
    public final WrapHorizontalGridView gridView;
    @NonNull
    public final ImageView imageView;
    protected ConsumerLoginActivity activity;

    protected ConsumerLoginGridBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapHorizontalGridView gridView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.imageView = imageView;
    }

}
