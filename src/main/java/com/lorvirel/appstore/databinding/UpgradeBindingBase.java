package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of UpgradeBinding (4 views, 0 variables).
 */
public abstract class UpgradeBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivUpgrade;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvCheckUpgrade;

    @NonNull
    public final TextView tvVersion;

    protected UpgradeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivUpgrade
            , TextView textTitle
            , TextView tvCheckUpgrade
            , TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUpgrade = ivUpgrade;
        this.textTitle = textTitle;
        this.tvCheckUpgrade = tvCheckUpgrade;
        this.tvVersion = tvVersion;
    }
}
