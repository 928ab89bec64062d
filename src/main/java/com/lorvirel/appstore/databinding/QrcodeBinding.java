/*
 * Binds a LinearLayout root holding a tip text view and an image view, both found by id. There are
 * no variables or observed fields. The constructor casts the views from a three-slot array,
 * invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings only clears the flags.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class QrcodeBinding extends QrcodeBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // tvTip goes to slot 1 and iv_qrcode to slot 2; the base constructor takes the image view
        // first, so the argument order is the reverse of the slot order.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.tvTip, 1);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.iv_qrcode, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private  long dirtyFlags = -1;
    public QrcodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private QrcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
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
        // After this pass hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
