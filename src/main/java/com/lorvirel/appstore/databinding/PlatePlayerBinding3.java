/*
 * Binds a layout whose root view is itself a PlatePlayer, so mapBindings needs only one slot and
 * the player sits in slot 0. No data is bound: setVariable returns true for any id, and
 * executeBindings only clears the dirty bits. invalidateAll sets bit 1, so hasPendingBindings
 * stays true until that pass has run.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlatePlayer;

public class PlatePlayerBinding3 extends PlatePlayerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // variables
    private long mDirtyFlags = -1L;

    public PlatePlayerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both maps are null, and the single slot is filled from the root's binding tag.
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
        synchronized (this) {
            // Reads and resets the bits under the lock, so hasPendingBindings returns false after
            // the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    private PlatePlayerBinding3(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (PlatePlayer) bindings[0]
        );
        // Clears the root's binding tag before setRootTag stores this binding on the root.
        this.player.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
