package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.SpecialActivity;

/**
 * Base of SpecialBinding (1 views, 1 variable).
 */
public abstract class SpecialBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContent;

    @Nullable
    protected SpecialActivity activity;

    protected SpecialBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
    }

    public abstract void setActivity(@Nullable SpecialActivity activity);

    @Nullable
    public SpecialActivity getActivity() {
        return activity;
    }
}
