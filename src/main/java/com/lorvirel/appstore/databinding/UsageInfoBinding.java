/*
 * Binds a LinearLayout root holding five TextViews to the parent BaseUsageInfoBinding, with no
 * variables. The five ids map to slots 1 to 5 of a six-slot array and the root takes slot 0. The
 * views go to the parent out of slot order, and the constructor ends by requesting a first rebind
 * that dirtyFlags tracks.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UsageInfoBinding extends BaseUsageInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow this list; slot 0 is the root.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_name, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_usetime, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_usedesc, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_userang, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_num, 5);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UsageInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UsageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: tv_name from 1, tv_num from 5, tv_usedesc from 3, tv_userang from 4, then
        // tv_usetime from 2. All five are TextViews, so a wrong index would still run but bind the
        // wrong view to a parent field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to LinearLayout, and its tag is cleared before setRootTag attaches this
        // binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L overwrites -1L, and hasPendingBindings stays true until executeBindings
                // runs.
                dirtyFlags = 0x1L;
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
            // With no variables, any id is reported as set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole binding step.
            this.dirtyFlags = 0;
        }
    }
}
