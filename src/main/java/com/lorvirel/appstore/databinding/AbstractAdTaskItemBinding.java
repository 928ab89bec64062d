package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

/**
 * Base of AdTaskItemBinding3 (1 views, 1 variable).
 */
public abstract class AbstractAdTaskItemBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @Nullable
    protected AdTaskContentModel mModel;

    protected AbstractAdTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }

    @Nullable
    public AdTaskContentModel getModel() {
        return mModel;
    }
}
