/*
 * Wires a delete-item layout into the view fields of DeleteBindingBase and tracks pending work in
 * a single dirty flag. The public constructor scans the root once with mapBindings into a
 * four-slot array, and the private constructor casts slot 0 to the root ConstraintLayout and slots
 * 1 to 3 to the frame, text and image views. With no variables or observed fields, a rebind only
 * clears the flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class DeleteItemBinding extends DeleteBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slot 0 is not listed; the private constructor reads it as the root layout, so these
        // indices must match its casts.
        VIEWS_WITH_IDS.put(R.id.layout_del, 1);
        VIEWS_WITH_IDS.put(R.id.tv_del, 2);
        VIEWS_WITH_IDS.put(R.id.iv_del, 3);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * Starts at -1, all bits set, so the binding reports pending work until executeBindings clears
     * it.
     */
    private long dirtyFlags = -1;
    public DeleteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private DeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
