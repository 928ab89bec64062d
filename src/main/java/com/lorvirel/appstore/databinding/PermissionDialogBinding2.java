/*
 * Gives typed access to the two buttons of a permission dialog layout without binding any data.
 * The constructor finds both buttons by id in a three-slot array, hands them to TwoButtonBinding
 * and keeps the root itself. It ends with invalidateAll, so one rebind pass runs and clears the
 * flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class PermissionDialogBinding2 extends TwoButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the buttons; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_more, 1);
        sViewsWithIds.put(R.id.btn_permission, 2);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PermissionDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PermissionDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FocusButton) bindings[1]
            , (FocusButton) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks it as belonging to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions
        synchronized(this) {
            // Resetting to 0 is all a pass does. Afterwards hasPendingBindings reports false.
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
            // Setting the flag and requesting a rebind schedules one pass, which only clears it
            // again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
