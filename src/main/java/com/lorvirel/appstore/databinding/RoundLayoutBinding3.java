/*
 * Exposes a RoundConstraintLayout and a tip TextView of one layout as final public fields, passed
 * in that order through the protected constructor; no bindable variable is declared.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public abstract class RoundLayoutBinding3 extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout layout;

    @NonNull
    public final TextView tipTv;
    protected RoundLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RoundConstraintLayout layout
        , TextView tipTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tipTv = tipTv;
    }
}
