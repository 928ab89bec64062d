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

    protected DialogAppRunBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonCancel
            , FocusButton buttonRun
            , ImageView ivChecked
            , LinearLayout lySub
            , TextView tvSysLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonRun = buttonRun;
        this.ivChecked = ivChecked;
        this.lySub = lySub;
        this.tvSysLabel = tvSysLabel;
    }
}
