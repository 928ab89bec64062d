/*
 * Binds a layout with a FrameLayout root that holds a DetailPlayer, passes the player to the
 * superclass and clears the root's tag. A DownloadInfo can be set through setVariable and is kept
 * in the superclass field downloadInfo. executeBindings writes nothing to the views; it only
 * resets the dirty flags that invalidateAll sets to 0x2.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailPlayerBinding2 extends DetailPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The player lands in slot 1 of the two-slot array; slot 0 is the root.
        viewsWithIds.put(com.lanbefen.appstore.R.id.detail_player, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;
    public DetailPlayerBinding2(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, includes, viewsWithIds));
    }
    private DetailPlayerBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.lorvirel.appstore.widget.video.DetailPlayer) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
        // Id 5 is the only accepted id; any other id returns false with no change.
        if (5 == variableId) {
            setDownloadInfo((com.lorvirel.appstore.download.entity.DownloadInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadInfo(@Nullable com.lorvirel.appstore.download.entity.DownloadInfo downloadInfo) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.downloadInfo = downloadInfo;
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
