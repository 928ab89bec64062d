package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ProgressStatusBinding (3 views, 0 variables).
 */
public abstract class ProgressBinding2 extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textStatus;

    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressbar
            , LinearLayout container
            , TextView textStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
        this.container = container;
        this.textStatus = textStatus;
    }
}
