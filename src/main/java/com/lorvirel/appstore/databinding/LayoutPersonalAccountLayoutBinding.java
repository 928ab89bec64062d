package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

/**
 * Base of PersonalAccountLayoutBinding (layout_personal_account_layout). No variables.
 */
public abstract class LayoutPersonalAccountLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout accountRootView;

    @NonNull
    public final ConstraintLayout accountRootViewChild;

    @NonNull
    public final RoundConstraintLayout accountGlodRootView;

    @NonNull
    public final RoundConstraintLayout accountNodeRootView;

    @NonNull
    public final TextView creditCount;

    @NonNull
    public final TextView creditExpireTip;

    protected LayoutPersonalAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundConstraintLayout accountRootView
            , ConstraintLayout accountRootViewChild
            , RoundConstraintLayout accountGlodRootView
            , RoundConstraintLayout accountNodeRootView
            , TextView creditCount
            , TextView creditExpireTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRootView = accountRootView;
        this.accountRootViewChild = accountRootViewChild;
        this.accountGlodRootView = accountGlodRootView;
        this.accountNodeRootView = accountNodeRootView;
        this.creditCount = creditCount;
        this.creditExpireTip = creditExpireTip;
    }
}
