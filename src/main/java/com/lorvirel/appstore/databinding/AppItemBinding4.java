package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.progress.ProgressTextView;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of AppItemBinding6 (5 views, 1 variable).
 */
public abstract class AppItemBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView bridgeAppFlag;

    @NonNull
    public final RoundedImageView iconImage;

    @NonNull
    public final ProgressTextView progressTextView;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView sizeText;

    @Nullable
    protected App app;

    protected AppItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , TextView bridgeAppFlag
            , RoundedImageView iconImage
            , ProgressTextView progressTextView
            , TextView versionText
            , TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bridgeAppFlag = bridgeAppFlag;
        this.iconImage = iconImage;
        this.progressTextView = progressTextView;
        this.versionText = versionText;
        this.sizeText = sizeText;
    }

    @Nullable
    public App getApp() {
        return app;
    }
}
