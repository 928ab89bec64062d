/*
 * Holds a placeholder layout's FrameLayout and its placeholder view in public final fields, set
 * once by the protected constructor from views that a subclass maps.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final View placeholderView;
    
    /**
     * The frame argument is stored in frameLayout and the holder argument in placeholderView.
     */
    protected PlaceholderBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, View holder) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frame;
        this.placeholderView = holder;
    }
}
