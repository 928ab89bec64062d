/*
 * Abstract data-binding base for a screen with a ConstraintLayout, a view stub, a TitleBar and a
 * ViewPager2, with no variables. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores the four views as passed.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirel.appstore.widget.TitleBar;

/**
 * Base class for TitleBarPager binding classes.
 */
public abstract class TitleBarPagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout layout;
    /**
     * The stub's view exists only after it is inflated, and until then this proxy is the only
     * handle to it.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy stub;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager2 viewPager;

    protected TitleBarPagerBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout layout
            , androidx.databinding.ViewStubProxy stub
            , TitleBar titleBar
            , ViewPager2 viewPager
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.layout = layout;
        this.stub = stub;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

}
