/*
 * Binds a layout whose FrameLayout root holds one FrameLayout container, with no data variables.
 * The constructor chain maps those two views into a two-slot array, hands the container to the
 * base class and keeps the root locally. invalidateAll, hasPendingBindings and executeBindings
 * share the single dirty flag under the binding's lock.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.huan.iot.R;

public class ContainerBinding2 extends ContainerBinding2Base  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container id comes from the tv.huan.iot R class; it fills slot 1, with the root at
        // slot 0.
        sViewsWithIds.put(R.id.container, 1);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: root and container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        // Slot 0 is cast to FrameLayout, so the layout's root element must be a FrameLayout or
        // construction throws.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind so the binding starts out pending.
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
        // Accepts any id; there is no variable to set.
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
            // The bind only resets the flag, so hasPendingBindings turns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
