/*
 * Binds a ConstraintLayout page holding a contact text view and a load-more grid, and passes both
 * views to the superclass. A PayOrderViewModel arrives through setVariable and is kept in the
 * superclass field gridViewModel. invalidateAll sets bit 0x2, and executeBindings only resets the
 * flags; no view value is written from the model here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContactOrderBinding extends GridLoadMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Three slots are mapped: 0 is the root, 1 the contact text and 2 the order grid. The
        // superclass receives them in the order grid, then text.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.lanbefen.appstore.R.id.tv_contact, 1);
        viewsWithIds.put(com.lanbefen.appstore.R.id.recycler_order, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public ContactOrderBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
    }
    private ContactOrderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.leanback.widget.VerticalLoadMoreGridView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 18 is accepted; for any other id the method returns false and nothing changes.
        if (18 == variableId) {
            setViewModel((com.lorvirel.appstore.viewmodel.PayOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.PayOrderViewModel ViewModel) {
        // Only the reference is stored here; no dirty bit is set and no rebind is requested.
        this.gridViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so hasPendingBindings reports false after
        // this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
