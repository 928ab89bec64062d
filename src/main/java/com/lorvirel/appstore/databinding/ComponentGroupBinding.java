/*
 * Abstract data-binding base that wraps one ComponentGroupView. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores that view, and no variables
 * are declared.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.component.ComponentGroupView;

/**
 * Base class for ComponentGroup binding classes.
 */
public abstract class ComponentGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ComponentGroupView componentGroup;

    protected ComponentGroupBinding(Object bindingComponent, View root, int localFieldCount
            , ComponentGroupView componentGroup
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.componentGroup = componentGroup;
    }

}
