/*
 * Binds a ConstraintLayout root to the parent ButtonPanelBinding through a Button, an ImageView,
 * two inner ConstraintLayouts and five TextViews; there are no variables. The public constructor
 * maps the nine ids into a ten-slot array. The private one casts and passes them in the parent's
 * order, keeps the root, and requests a first rebind, which dirtyFlags records until
 * executeBindings clears it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PushLogBinding extends ButtonPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow this list, and slot 0 holds the root.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.layout_qrcode, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title_question, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_code, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.layout_report, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title_question2, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_device_num, 7);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_version, 8);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_push_log, 9);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PushLogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PushLogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: button 9, image 4, layouts 2 and 5, then TextViews 7, 1, 3, 6 and 8. The
        // two layouts share a type, as do the five TextViews, so a swapped index would still run
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The outer root stays private to this class; only its inner views reach the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked case: the flags hold -1L at construction and become 0x1L here, so
                // hasPendingBindings returns true until executeBindings brings them to 0.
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
            // With no variables, every id is reported as set and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
}
