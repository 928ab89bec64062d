/*
 * Wraps a layout that holds one RankHorizontalGridView under a ConstraintLayout root and maps both
 * into a two-slot array. The layout has no variables, so binding only clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.R;

public class HorizontalListBinding extends HorizontalListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These ids come from com.lorvirel.widget.R, not from the R class used by the other bindings,
     * so the horizontal id must be defined in that resource set.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal, 1);
    }

    /**
     * All bits are set at start and cleared by executeBindings, so hasPendingBindings is true
     * until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public HorizontalListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, and the pass is deferred through requestRebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private HorizontalListBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Slot 1 is the grid view found by id and goes to the base class. Slot 0 is the root and
        // is kept here.
        super(bindingComponent, root, 0,
                (com.lorvirel.appstore.widget.RankHorizontalGridView) obj[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // The binding is registered on the root view before the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it.
        return true;
    }
}
