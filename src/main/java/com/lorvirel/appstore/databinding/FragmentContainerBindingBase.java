package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FragmentContainerBinding (1 views, 0 variables).
 */
public abstract class FragmentContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContent;

    protected FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
    }
}
