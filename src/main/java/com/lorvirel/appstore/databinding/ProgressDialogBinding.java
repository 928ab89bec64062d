/*
 * Holds view references for a dialog layout with a title, a confirm button, a scroll view, a
 * message text and a progress bar, and binds no variables. invalidateAll sets the single dirty
 * flag and requests a rebind, and executeBindings only clears it. Content is set by callers on the
 * views exposed through the superclass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public class ProgressDialogBinding extends ScrollDetailBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map title, button, scroll view, message and progress bar to slots 1 to 5; slot 0 is
        // the root layout.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_title, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.btn_sure, 2);
        // This id comes from a different R class than the other entries.
        sViewsWithIds.put(tv.huan.iot.R.id.scrollView, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_message, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.procress, 5);
    }
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public ProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root, 0
                , (FocusButton) bindings[2]
                , (ProgressBar) bindings[5]
                , (ScrollView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );

        // finally
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success although nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No bindings to apply; the flag is reset so hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only between invalidateAll and the next executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
