/*
 * Wraps a layout that holds one BridgePlayer under a ConstraintLayout root and maps both into a
 * two-slot array. The layout has no variables, so binding only clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class VideoPlayerBinding3 extends VideoPlayerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The single id takes slot 1 and the root takes slot 0, which gives the array size 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
    }

    /**
     * Every bit is set at start, so the binding stays pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public VideoPlayerBinding3(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks the binding pending, and requestRebind defers the empty pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // The player in slot 1 goes to the base class. Only the root is held in a field here.
        super(bindingComponent, root, 0,
                (com.lorvirel.appstore.widget.video.BridgePlayer) obj[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // The binding is stored on the root view before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
