package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.ConsumerAuthModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ConsumerAuthBindingImpl (7 views, 1 variable).
 */
public abstract class ConsumerAuthBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView bannerImage;

    @NonNull
    public final RoundedImageView appIcon;

    @NonNull
    public final RoundConstraintLayout layoutAuth;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvPhoneAuth;

    @NonNull
    public final TextView tvAllAuth;

    @NonNull
    public final TextView tvBaseAuth;

    @Nullable
    protected ConsumerAuthModel mAuthModel;

    protected ConsumerAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView bannerImage
            , RoundedImageView appIcon
            , RoundConstraintLayout layoutAuth
            , TextView tvAppName
            , TextView tvPhoneAuth
            , TextView tvAllAuth
            , TextView tvBaseAuth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.appIcon = appIcon;
        this.layoutAuth = layoutAuth;
        this.tvAppName = tvAppName;
        this.tvPhoneAuth = tvPhoneAuth;
        this.tvAllAuth = tvAllAuth;
        this.tvBaseAuth = tvBaseAuth;
    }

    @Nullable
    public ConsumerAuthModel getAuthModel() {
        return mAuthModel;
    }
}
