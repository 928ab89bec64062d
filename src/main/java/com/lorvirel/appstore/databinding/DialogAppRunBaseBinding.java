package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of DialogAppRunBinding (dialog_app_run). No variables.
 */
public abstract class DialogAppRunBaseBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonCancel;

    @NonNull
    public final FocusButton buttonRun;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final LinearLayout lySub;

    @NonNull
    public final TextView tvSysLabel;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final LinearLayout lyCheck;

    protected DialogAppRunBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonCancel
            , FocusButton buttonRun
            , ImageView ivChecked
            , LinearLayout lySub
            , TextView tvSysLabel
            , ImageView ivIcon
            , TextView tvAppName
            , LinearLayout lyCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonRun = buttonRun;
        this.ivChecked = ivChecked;
        this.lySub = lySub;
        this.tvSysLabel = tvSysLabel;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.lyCheck = lyCheck;
    }
}
