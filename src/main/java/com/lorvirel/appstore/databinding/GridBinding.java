/*
 * Binds a layout with a VerticalLoadMoreGridView inside a FrameLayout root, with no data
 * variables. The constructor chain maps the two views into a two-slot array and passes both to the
 * base class. It then clears the tag on the inherited gridContainer and schedules a first bind.
 * That bind only resets the dirty flag that hasPendingBindings reads.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lanbefen.appstore.R;

public class GridBinding extends GridBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The grid fills slot 1; the root fills slot 0 without an entry here.
        sViewsWithIds.put(R.id.verticalGridView, 1);
    }
    private long dirtyFlags = -1L;

    public GridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: root and grid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed first, cast to FrameLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (VerticalLoadMoreGridView) bindings[1]
            );
        // gridContainer is an inherited field; clearing its tag relies on the base constructor
        // having stored the root there.
        this.gridContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, with no effect.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind.
            this.dirtyFlags = 0;
        }
    }
}
