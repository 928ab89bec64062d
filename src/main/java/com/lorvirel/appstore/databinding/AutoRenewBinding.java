/*
 * Binds an auto-renew layout with two FocusButtons inside a FrameLayout content area, and has no
 * data variables. The public constructor maps the root and three id-tagged views into four slots.
 * The private constructor casts them for the base class and schedules a first bind, which only
 * clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

import tv.huan.iot.R;

public class AutoRenewBinding extends AutoRenewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content id comes from the tv.huan.iot R class while the two button ids come from
        // com.lanbefen.appstore.R; each view must carry the id from its own class to be found.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_auto_renew, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_secret_free, 3);
    }
    /**
     * Starts with every bit set so the binding counts as pending from construction until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AutoRenewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AutoRenewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the two buttons and slot 1 is the content frame; the order here is the
        // base constructor's, not the slot order.
        super(bindingComponent, root, 0
            , (FocusButton) bindings[2]
            , (FocusButton) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No variables exist, so any id returns true without effect.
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
            // Binding has nothing to write, so clearing the flag under the lock is all it does.
            this.dirtyFlags = 0;
        }
    }
}
