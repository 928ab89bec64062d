/*
 * Binds a FrameLayout page holding a vertical grid, an empty-state panel with image and text, and
 * a progress bar, and hands every view to the superclass. The root itself becomes the superclass
 * field container. No variables or observed fields exist, so invalidateAll sets bit 0x1 and
 * executeBindings clears it without writing to any view.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyGridBinding2 extends GridPageBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 5; with the root in slot 0 that makes the six slots passed to
        // mapBindings.
        viewsWithIds.put(com.lanbefen.appstore.R.id.verticalGridView, 1);
        viewsWithIds.put(com.lanbefen.appstore.R.id.layout_empty, 2);
        viewsWithIds.put(com.lanbefen.appstore.R.id.iv_status_empty_img, 3);
        viewsWithIds.put(com.lanbefen.appstore.R.id.tv_status_empty_content, 4);
        viewsWithIds.put(com.lanbefen.appstore.R.id.procress, 5);
    }
    private long dirtyFlags = -1;
    public EmptyGridBinding2(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }
    private EmptyGridBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass takes container (0), image (3), empty layout (2), progress (5), text (4),
        // then grid (1), which is not slot order.
        super(_bindingComponent, _root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            );
        // Clearing the tag on container clears it on the root, since both are slot 0.
        this.container.setTag(null);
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
            // Returns true for every id while storing nothing.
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
