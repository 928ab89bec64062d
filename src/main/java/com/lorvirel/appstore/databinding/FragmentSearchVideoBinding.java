package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;
import com.lorvirel.appstore.newUI.detail.SearchVideoFragment;

/**
 * Base of LoadMoreGridBindingImpl (1 views, 1 variable).
 */
public abstract class FragmentSearchVideoBinding extends ViewDataBinding {

    @NonNull
    public final VerticalLoadMoreGridView gridView;

    @Nullable
    protected SearchVideoFragment mLoadMoreHandler;

    protected FragmentSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VerticalLoadMoreGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }

    @Nullable
    public SearchVideoFragment getLoadMoreHandler() {
        return mLoadMoreHandler;
    }
}
