/*
 * Holds view references for a layout with a player, an image, title and description texts, and a
 * horizontal grid, with nothing to bind. Only one dirty flag exists: invalidateAll sets it and
 * requests a rebind, and executeBindings just clears it. Callers reach the views through the
 * superclass fields and fill them in their own code.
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
import androidx.leanback.widget.HorizontalGridView;

import com.lorvirel.appstore.widget.video.StandardPlayer;

public class PlayerItemBinding extends PlayerGridBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map the five views to slots 1 to 5, with the root in slot 0. They are passed to the
        // superclass in grid, image, player, title, description order.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.player, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_description, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.horizontalGridView, 5);
    }
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public PlayerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root, 0
                , (HorizontalGridView) bindings[5]
                , (ImageView) bindings[2]
                , (StandardPlayer) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        // finally
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for every id, even though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only clears the flag.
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
        // Pending only between invalidateAll and the next executeBindings.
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
