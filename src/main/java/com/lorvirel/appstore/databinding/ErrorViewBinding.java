/*
 * Binds an error layout: a FrameLayout root holding an image view and a button, both located by
 * id. There are no variables or observed fields, so the class only tracks a single refresh bit.
 * The constructor casts the views from a three-slot array, and invalidateAll marks and schedules a
 * pass that just clears that bit.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ErrorViewBinding extends ErrorViewBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // exo_error_message goes to slot 1 and exo_error_button to slot 2. The base constructor
        // takes the button first, so the argument order differs from the slot order.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.exo_error_message, 1);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.exo_error_button, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    // dirty flag
    private  long dirtyFlags = -1;
    public ErrorViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ErrorViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept in this class and its binding tag is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag, which leaves hasPendingBindings false until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
