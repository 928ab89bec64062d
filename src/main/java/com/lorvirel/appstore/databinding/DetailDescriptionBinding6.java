package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.DetailDescriptionModel;

/**
 * Base of DetailDescriptionBindingImpl (0 views, 1 variable).
 */
public abstract class DetailDescriptionBinding6 extends ViewDataBinding {


    @Nullable
    protected DetailDescriptionModel mModel;

    protected DetailDescriptionBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public DetailDescriptionModel getModel() {
        return mModel;
    }
}
