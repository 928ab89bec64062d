/*
 * Exposes three FocusButtons and a tip TextView of one layout as final public fields; no variable
 * is declared, so a subclass only supplies the views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class FocusButtonsBinding2 extends ViewDataBinding {

    @NonNull
    public final FocusButton firstBtn;

    @NonNull
    public final FocusButton secondBtn;

    @NonNull
    public final FocusButton thirdBtn;

    @NonNull
    public final TextView tipTv;
    /**
     * The three buttons share a type, so their order here decides which view becomes first, second
     * or third.
     */
    protected FocusButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FocusButton firstBtn
        , FocusButton secondBtn
        , FocusButton thirdBtn
        , TextView tipTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBtn = firstBtn;
        this.secondBtn = secondBtn;
        this.thirdBtn = thirdBtn;
        this.tipTv = tipTv;
    }
}
