package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ContainerBinding2 (1 views, 0 variables).
 */
public abstract class ContainerBinding2Base extends ViewDataBinding {

    @NonNull
    public final FrameLayout slotContainer;

    protected ContainerBinding2Base(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout slotContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slotContainer = slotContainer;
    }
}
