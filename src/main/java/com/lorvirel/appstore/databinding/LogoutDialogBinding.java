/*
 * Binds a ConstraintLayout root to the parent PrimaryCardBinding through two FocusButtons, a
 * RoundedImageView, three TextViews and a RoundConstraintLayout; it has no variables. Views are
 * found by id and placed in an eight-slot array, then passed to the parent out of slot order. A
 * first rebind is requested at the end of construction and stays marked in dirtyFlags until
 * executeBindings clears it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LogoutDialogBinding extends PrimaryCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids fill slots 1 to 7, and with the root in slot 0 that makes the eight slots
        // asked of mapBindings.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.view_logout, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_user, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_user_name, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_tip2, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_tip1, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_positive, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_negative, 7);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LogoutDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: btn_negative (7) before btn_positive (6), then the image from 2, TextViews
        // from 5, 4 and 3, and the round layout from 1. The two buttons share a type, as do the
        // three TextViews, so a swap here would not fail at runtime but would bind the wrong view.
        super(bindingComponent, root, 0
            , (com.lorvirel.appstore.widget.FocusButton) bindings[7]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[6]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
            );
        // Cast to ConstraintLayout, so a root of any other type would throw ClassCastException
        // here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L overwrites -1L, and hasPendingBindings stays true until executeBindings
                // sets the flags to zero.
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
            // With no variables, any id and value are accepted without effect.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state.
            this.dirtyFlags = 0;
        }
    }
}
