/*
 * Finds eight views under a rounded root layout for a download item card, passes them to
 * AppCardBinding2, and tracks pending work with a dirty flag. The class declares no variables, so
 * executeBindings does nothing but clear that flag, and onFieldChange observes nothing.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public class DownloadItemBinding extends AppCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_icon, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.progressbar, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_add_error, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_add_tip, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_progress, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.view_error, 7);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_positive, 8);
    }
    // views
    @NonNull
    private final RoundConstraintLayout mRootLayout;

    public DownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 9 slots: slot 0 for the root and slots 1 to 8 for the ids listed in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the casts jump
        // around: slot 8 (btn_positive) goes first as a Button and slot 7 (view_error) last as a
        // ConstraintLayout. Moving an id to another slot means changing the matching cast here.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (RoundedImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[7]
        );
        this.mRootLayout = (RoundConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the dirty flag's field initializer, so the flag ends at 0x1 and
        // hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
