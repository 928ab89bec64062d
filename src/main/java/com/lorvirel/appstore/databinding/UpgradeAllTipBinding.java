package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment;

/**
 * Base of DialogConfirmBinding (dialog_upgrade_all_tip; 3 views, variables positiveHandler and negativeHandler).
 */
public abstract class UpgradeAllTipBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton btnNegative;

    @NonNull
    public final FocusButton btnPositive;

    @NonNull
    public final TextView textTip;

    @Nullable
    protected BaseBindingDialogFragment positiveHandler;

    @Nullable
    protected BaseBindingDialogFragment negativeHandler;

    protected UpgradeAllTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton btnNegative
            , FocusButton btnPositive
            , TextView textTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.textTip = textTip;
    }
}
