/*
 * Binds a layout whose root is itself a ShimmerView. mapBindings returns a one-element array, and
 * slot 0 is passed to the base as the shimmer view. With no variables, executeBindings only clears
 * the flag that invalidateAll sets.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerBinding2 extends ShimmerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set so hasPendingBindings reports true. The constructor's invalidateAll
     * then replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;

    public ShimmerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShimmerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.round.ShimmerView) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate the root.
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass. hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
