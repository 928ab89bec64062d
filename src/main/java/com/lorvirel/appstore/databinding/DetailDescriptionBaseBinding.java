package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.DetailDescriptionModel;

/**
 * Base of DetailDescriptionBinding (0 views, 1 variable).
 */
public abstract class DetailDescriptionBaseBinding extends ViewDataBinding {


    @Nullable
    protected DetailDescriptionModel descriptionModel;

    protected DetailDescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public DetailDescriptionModel getDescriptionModel() {
        return descriptionModel;
    }
}
