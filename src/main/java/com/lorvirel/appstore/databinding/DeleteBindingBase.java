package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DeleteItemBinding (3 views, 0 variables).
 */
public abstract class DeleteBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final FrameLayout layoutDel;

    @NonNull
    public final TextView tvDel;

    protected DeleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivDel
            , FrameLayout layoutDel
            , TextView tvDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.layoutDel = layoutDel;
        this.tvDel = tvDel;
    }
}
