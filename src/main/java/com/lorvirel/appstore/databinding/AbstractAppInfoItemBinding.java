package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.AppInfo;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of AppInfoItemBinding2 (1 views, 1 variable).
 */
public abstract class AbstractAppInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivIcon;

    @Nullable
    protected AppInfo mApp;

    protected AbstractAppInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    @Nullable
    public AppInfo getApp() {
        return mApp;
    }
}
