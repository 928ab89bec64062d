/*
 * Binds a QR code dialog with a title, a code image and one button, exposing them as parent
 * fields. No variables are bound, so executeBindings only resets the dirty flags after
 * construction schedules the first pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class QrCodeDialogBinding extends ActionImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * -1 marks everything as pending on a new instance. invalidateAll in the constructor then sets
     * the single bit 1.
     */
    private long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public QrCodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then text_title at 1, img_code at 2 and btn_negative at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QrCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order (button, image, title) to match the parent's parameters.
        super(bindingComponent, root, 0, (FocusButton) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on root, where it can later be
        // looked up from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.img_code, 2);
        sViewsWithIds.put(R.id.btn_negative, 3);
    }
}
