package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.detail.DetailRecommendFixed2Model;

/**
 * Base of DetailRecommendBindingImpl (0 views, 1 variable).
 */
public abstract class DetailRecommendBinding2 extends ViewDataBinding {


    @Nullable
    protected DetailRecommendFixed2Model mModel;

    protected DetailRecommendBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public DetailRecommendFixed2Model getModel() {
        return mModel;
    }
}
