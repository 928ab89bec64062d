/*
 * Binds a layout whose only mapped view is its root RoundConstraintLayout, which is passed to
 * RoundLayoutBinding as roundLayout. No variables are stored. A rebind only clears the flag that
 * invalidateAll set, so the flag serves purely as the pending marker for hasPendingBindings.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;

public class RoundLayoutBinding2 extends RoundLayoutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1 so the binding is pending from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public RoundLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: the root is at index 0, and sViewsWithIds is null because no inner
        // ids are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until executeBindings resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private RoundLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is cast and passed as the superclass's roundLayout.
        super(bindingComponent, root, 0, (RoundConstraintLayout) bindings[0]);
        
        // Clears the tag that mapBindings read from the root.
        this.roundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
