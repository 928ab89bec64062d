package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.widget.clean.ClearLayerView;

/**
 * Base of ClearLayerBinding (1 views, 0 variables).
 */
public abstract class ClearLayerBindingBase extends ViewDataBinding {

    @NonNull
    public final ClearLayerView clearView;

    protected ClearLayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ClearLayerView clearView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearView = clearView;
    }
}
