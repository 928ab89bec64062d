package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemFooterBinding (6 views, 0 variables).
 */
public abstract class FooterItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnSearch;

    @NonNull
    public final LinearLayout btnTop;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTop;

    protected FooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnSearch
            , LinearLayout btnTop
            , ImageView ivSearch
            , ImageView ivTop
            , TextView tvSearch
            , TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.btnTop = btnTop;
        this.ivSearch = ivSearch;
        this.ivTop = ivTop;
        this.tvSearch = tvSearch;
        this.tvTop = tvTop;
    }
}
