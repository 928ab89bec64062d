/*
 * Binds a LinearLayout root holding one ImageView to the parent ImageBinding2, with no variables.
 * The ImageView is found by id and placed in slot 1 of a two-slot array, with the root in slot 0.
 * Construction ends by requesting a rebind, which dirtyFlags tracks until executeBindings clears
 * it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class QrCodeBinding2 extends ImageBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Uses the R class imported from com.lanbefen.appstore, the same class that the other
        // bindings write out in full.
        sViewsWithIds.put(R.id.img_qr, 1);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QrCodeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QrCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The root is cast to LinearLayout, its tag is cleared, and setRootTag links this binding
        // to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces -1L, which keeps hasPendingBindings true until the next
                // executeBindings.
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
            // Every id is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
