package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of DialogBindingImpl (7 views, 0 variables).
 */
public abstract class ActivityRecommendUninstallBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final RoundedImageView imgIcon;

    @NonNull
    public final RoundedImageView layer;

    @NonNull
    public final TextView tvCloudTip;

    @NonNull
    public final TextView textTip;

    @NonNull
    public final TextView tvAppName;

    protected ActivityRecommendUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , RoundedImageView imgIcon
            , RoundedImageView layer
            , TextView tvCloudTip
            , TextView textTip
            , TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imgIcon = imgIcon;
        this.layer = layer;
        this.tvCloudTip = tvCloudTip;
        this.textTip = textTip;
        this.tvAppName = tvAppName;
    }
}
