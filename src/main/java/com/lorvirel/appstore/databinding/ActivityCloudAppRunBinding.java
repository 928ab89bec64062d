package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityCloudAppRunBinding2 (5 views, 0 variables).
 */
public abstract class ActivityCloudAppRunBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView viewTip;

    @NonNull
    public final TextView tvTitle;

    protected ActivityCloudAppRunBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , ProgressBar progressBar
            , TextView tvProgress
            , TextView viewTip
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.viewTip = viewTip;
        this.tvTitle = tvTitle;
    }
}
