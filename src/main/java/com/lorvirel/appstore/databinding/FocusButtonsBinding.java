/*
 * Abstract data-binding base with two FocusButtons, two texts and a rounded panel, and no
 * variables. The constructor forwards the component, root and field count to ViewDataBinding and
 * stores the views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;

/**
 * Base class for FocusButtons binding classes.
 */
public abstract class FocusButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FocusButton primaryButton;
    @NonNull
    public final FocusButton secondaryButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RoundConstraintLayout buttonPanel;

    /**
     * Here the panel comes before the two texts, unlike the fields. The two buttons share a type
     * and so do the two texts, so a swap within either pair still compiles and only shows as the
     * wrong view reacting.
     */
    protected FocusButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , FocusButton primaryButton
            , FocusButton secondaryButton
            , RoundConstraintLayout buttonPanel
            , TextView detailText
            , TextView messageText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailText = detailText;
        this.messageText = messageText;
        this.buttonPanel = buttonPanel;
    }

}
