/*
 * Wraps a layout whose root is a VerticalLoadMoreGridView and accepts a SearchVideoFragment as its
 * load-more handler variable. The setter only stores the reference and executeBindings only clears
 * the dirty flags, so this binding serves purely as a view lookup for the grid.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadMoreGridBindingImpl extends FragmentSearchVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The grid is the root, so no view needs an ID mapping and the array has one slot.
        sViewsWithIds = null;
    }

    public LoadMoreGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // setters
    public void setLoadMoreHandler(@Nullable com.lorvirel.appstore.newUI.detail.SearchVideoFragment LoadMoreHandler) {
        // No dirty bit is set and no rebind is requested, because nothing in executeBindings reads
        // the handler.
        this.mLoadMoreHandler = LoadMoreHandler;
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    private LoadMoreGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.leanback.widget.VerticalLoadMoreGridView) bindings[0]
                );
        // Clears the binding tag from the grid after mapping.
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole pass. It turns hasPendingBindings false after
                // the rebind that invalidateAll scheduled.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3 is the handler. Other ids return false, and a value that is not a
            // SearchVideoFragment fails the cast.
            case 3 :
                setLoadMoreHandler((com.lorvirel.appstore.newUI.detail.SearchVideoFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
