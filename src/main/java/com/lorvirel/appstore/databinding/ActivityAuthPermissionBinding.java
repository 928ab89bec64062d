package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of ActivityAuthPermissionBinding2 (activity_auth_permission). No variables.
 */
public abstract class ActivityAuthPermissionBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnNegative;

    @NonNull
    public final FocusButton btnPositive;

    @NonNull
    public final FocusButton btnUnreadPermission;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    protected ActivityAuthPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnNegative
            , FocusButton btnPositive
            , FocusButton btnUnreadPermission
            , ScrollView scrollView
            , TextView tvContent
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnUnreadPermission = btnUnreadPermission;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
