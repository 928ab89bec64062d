package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TitleItemBinding (2 views, 0 variables).
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeftSign;

    @NonNull
    public final TextView tvTitle;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivLeftSign
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftSign = ivLeftSign;
        this.tvTitle = tvTitle;
    }
}
