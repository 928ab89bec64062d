/*
 * Binds a layout that has no variables or observed data: it only locates a ConstraintLayout root,
 * two FocusButtons and a VerticalGridView and passes them to HomeButtonsBaseBinding. The
 * dirty-flag methods still follow the ViewDataBinding protocol, so one pending pass exists after
 * construction and executeBindings just clears it.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class HomeButtonsBinding extends HomeButtonsBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 of the bindings array come from these ids; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_install, 1);
        sViewsWithIds.put(R.id.button_home, 2);
        sViewsWithIds.put(R.id.verticalGridView, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public HomeButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count 0 reserves no observer slots, which is why onFieldChange has
        // nothing to handle. Slot 2 (button_home) is passed before slot 1 (button_install), so
        // this order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (FocusButton) bindings[2]
            , (FocusButton) bindings[1]
            , (VerticalGridView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag exists, so invalidation just marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Invalidate and rebind for observables and variables. Main thread only.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object changedObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Reports every id as accepted while storing nothing.
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
