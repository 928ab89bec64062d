/*
 * Holds public final references to a layout's left and right FrameLayout containers and its title
 * and subtitle TextViews, for concrete bindings to extend.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses pass views already located in the inflated layout; each is stored once, and the
     * local field count goes straight to ViewDataBinding.
     */
    protected DualPanelBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, FrameLayout layoutContainerLeft, FrameLayout layoutContainerRight,
                               TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = layoutContainerLeft;
        this.rightContainer = layoutContainerRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
