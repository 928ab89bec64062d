/*
 * Binds an uninstall dialog layout: eight views found by ID under a ConstraintLayout root are
 * passed to the base class. Two UninstallAppDialog references are accepted, one as the dialog and
 * one as the click handler. Both setters only store their argument, and executeBindings only
 * clears the dirty flags, so no view is written here.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.dialog.UninstallAppDialog;
import com.lanbefen.appstore.R;

public class UninstallDialogBindingImpl extends DialogUninstallAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 to 8 come from IDs and slot 0 is the root, giving nine slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.iv_app_icon_small, 2);
        sViewsWithIds.put(R.id.tv_appname, 3);
        sViewsWithIds.put(R.id.iv_unisntall_progress, 4);
        sViewsWithIds.put(R.id.tv_uninstall_loading, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
        sViewsWithIds.put(R.id.btn_negative, 8);
    }

    public UninstallDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 sets the dialog and id 9 sets the click handler. Both casts expect
            // UninstallAppDialog, so another type throws ClassCastException, and other ids return
            // false.
            case 17 :
                setDialog((UninstallAppDialog) variable);
                break;
            case 9 :
                setClickHandler((UninstallAppDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable UninstallAppDialog clickHandler) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.mClickHandler = clickHandler;
    }

    public void setDialog(@Nullable UninstallAppDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    private UninstallDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes views in its own order, starting with the negative button from slot
        // 8 and then the positive button from slot 7.
        super(bindingComponent, root, 0
                , (com.lorvirel.appstore.widget.FocusButton) bindings[8]
                , (com.lorvirel.appstore.widget.FocusButton) bindings[7]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        // The root is held here rather than in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // 0x4 is the only bit this binding uses, and the pass that follows just clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
