package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.RankHorizontalGridView;

/**
 * Base of HorizontalListBinding (1 views, 0 variables).
 */
public abstract class HorizontalListBindingBase extends ViewDataBinding {

    @NonNull
    public final RankHorizontalGridView horizontal;

    protected HorizontalListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RankHorizontalGridView horizontal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontal = horizontal;
    }
}
