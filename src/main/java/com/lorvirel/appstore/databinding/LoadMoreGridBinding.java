/*
 * Binds a layout whose root is itself a load-more grid view, so there is no id table and the array
 * from mapBindings has one slot. A SearchAppFragment set through setVariable is stored in the
 * superclass field gridItemModel. executeBindings only resets the dirty flags that invalidateAll
 * sets to 0x2.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadMoreGridBinding extends SimpleGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the root, held in slot 0, is the only view this binding maps.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;
    public LoadMoreGridBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, includes, viewsWithIds));
    }
    private LoadMoreGridBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.leanback.widget.VerticalLoadMoreGridView) bindings[0]
            );
        // Clears the binding tag on the root grid once it has been mapped.
        this.gridView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted id; any other id returns false.
        if (3 == variableId) {
            setPresenter((com.lorvirel.appstore.newUI.detail.SearchAppFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.lorvirel.appstore.newUI.detail.SearchAppFragment Presenter) {
        this.gridItemModel = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
