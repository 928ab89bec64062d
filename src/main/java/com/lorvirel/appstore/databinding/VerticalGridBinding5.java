/*
 * Binds a layout whose root is a leanback VerticalGridView. The grid view is held in the single
 * slot that mapBindings allocates and is passed to the superclass as gridView. No data is bound:
 * setVariable returns true for every id, and executeBindings only clears the dirty bits.
 * invalidateAll sets bit 1, which keeps hasPendingBindings true until that pass runs.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

public class VerticalGridBinding5 extends VerticalGridBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // variables
    private long mDirtyFlags = -1L;

    public VerticalGridBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both maps are null, so the one slot is filled from the root's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the bits under the lock, so hasPendingBindings returns false after
            // the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    private VerticalGridBinding5(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (VerticalGridView) bindings[0]
        );
        // Clears the root's binding tag, after which setRootTag stores this binding on the root.
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
