package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ContentLayoutBinding (2 views, 0 variables).
 */
public abstract class FragmentPluginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout layoutContent;

    protected FragmentPluginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.layoutContent = layoutContent;
    }
}
