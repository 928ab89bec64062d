package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.ad.TopFloorView;

/**
 * Base of TopFloorBinding (1 views, 0 variables).
 */
public abstract class FloorBindingBase extends ViewDataBinding {

    @NonNull
    public final TopFloorView topFloorView;

    protected FloorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TopFloorView topFloorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFloorView = topFloorView;
    }
}
