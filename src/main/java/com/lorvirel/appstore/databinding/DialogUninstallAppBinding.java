package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of UninstallDialogBindingImpl (dialog_uninstall_app; 8 views, variables dialog and clickHandler).
 */
public abstract class DialogUninstallAppBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnNegative;

    @NonNull
    public final FocusButton btnPositive;

    @NonNull
    public final RoundedImageView ivAppIcon;

    @NonNull
    public final RoundedImageView ivAppIconSmall;

    @NonNull
    public final ImageView ivUnisntallProgress;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvAppname;

    @NonNull
    public final TextView tvUninstallLoading;

    @Nullable
    protected UninstallAppDialog mDialog;

    @Nullable
    protected UninstallAppDialog mClickHandler;

    protected DialogUninstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnNegative
            , FocusButton btnPositive
            , RoundedImageView ivAppIcon
            , RoundedImageView ivAppIconSmall
            , ImageView ivUnisntallProgress
            , TextView textTitle
            , TextView tvAppname
            , TextView tvUninstallLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.ivAppIcon = ivAppIcon;
        this.ivAppIconSmall = ivAppIconSmall;
        this.ivUnisntallProgress = ivUnisntallProgress;
        this.textTitle = textTitle;
        this.tvAppname = tvAppname;
        this.tvUninstallLoading = tvUninstallLoading;
    }

    public abstract void setDialog(@Nullable UninstallAppDialog dialog);

    public abstract void setClickHandler(@Nullable UninstallAppDialog clickHandler);
}
