/*
 * Binds a ConstraintLayout layout with a title text and three focus buttons, maps each to its
 * superclass field and clears the root's tag. No variables or observed fields are declared. The
 * only dirty state is bit 0x1 from invalidateAll, which executeBindings clears without writing to
 * any view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadButtonsBinding extends FocusButtonsBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold title, download, run and negative; with the root in slot 0 that makes
        // the five slots passed to mapBindings.
        viewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 1);
        viewsWithIds.put(com.lanbefen.appstore.R.id.button_download, 2);
        viewsWithIds.put(com.lanbefen.appstore.R.id.button_run, 3);
        viewsWithIds.put(com.lanbefen.appstore.R.id.button_negative, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public DownloadButtonsBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includes, viewsWithIds));
    }
    private DownloadButtonsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass takes the views in a different order than their slots: download (2),
        // negative (4), run (3), then title (1). Swapping indices here would hand a button to the
        // wrong field.
        super(_bindingComponent, _root, 0
            , (com.lorvirel.appstore.widget.FocusButton) bindings[2]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[4]
            , (com.lorvirel.appstore.widget.FocusButton) bindings[3]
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
        boolean variableSet = true;
            // Reports true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
