package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base of ItemCreditCouponBinding (item_credit_coupon). No variables.
 */
public abstract class ItemCreditCouponBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView primeBadge;

    @NonNull
    public final FocusButton prizeView;

    @NonNull
    public final FocusButton redirectView;

    protected ItemCreditCouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView primeBadge
            , FocusButton prizeView
            , FocusButton redirectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primeBadge = primeBadge;
        this.prizeView = prizeView;
        this.redirectView = redirectView;
    }
}
