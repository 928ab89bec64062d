/*
 * Holds the two FocusButtons and the VerticalGridView of a focus-grid layout as public final
 * fields, set once by the protected constructor from views that a subclass maps.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.widget.FocusButton;

public abstract class FocusGridBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton firstButton;
    @NonNull
    public final FocusButton secondButton;
    @NonNull
    public final VerticalGridView gridView;

    /**
     * Button order matters: the first FocusButton argument becomes firstButton and the second
     * becomes secondButton.
     */
    protected FocusGridBinding(Object component, View view, int localFieldCount,
                               FocusButton firstButton, FocusButton secondButton, VerticalGridView gridView) {
        super(component, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.gridView = gridView;
    }
}
