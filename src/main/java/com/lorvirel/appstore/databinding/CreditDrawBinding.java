/*
 * Abstract data-binding base for a layout rooted in a RoundConstraintLayout, holding a protected
 * CreditDrawModel for a subclass to bind. The constructor forwards the component, root and local
 * field count to ViewDataBinding and keeps the layout reference.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CreditDrawModel;
import com.lorvirel.widget.round.RoundConstraintLayout;

/**
 * Base class for CreditDraw binding classes.
 */
public abstract class CreditDrawBinding extends ViewDataBinding {

    // variables
    protected CreditDrawModel creditDraw;

    // views
    @NonNull
    public final RoundConstraintLayout rootLayout;

    protected CreditDrawBinding(Object bindingComponent, View root, int localFieldCount
            , RoundConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.rootLayout = rootLayout;
    }

}
