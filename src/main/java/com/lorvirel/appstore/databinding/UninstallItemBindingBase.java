package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.UninstallAppInfo;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of UninstallItemBinding (3 views, 1 variable).
 */
public abstract class UninstallItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RoundedImageView appIcon;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final TextView appTitle;

    @Nullable
    protected UninstallAppInfo appInfo;

    protected UninstallItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView appIcon
            , ImageView imgSelect
            , TextView appTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.imgSelect = imgSelect;
        this.appTitle = appTitle;
    }

    @Nullable
    public UninstallAppInfo getAppInfo() {
        return appInfo;
    }
}
