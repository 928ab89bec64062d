/*
 * Binds two ImageViews, a PlatePlayer and a TabVerticalGridView inside a FrameLayout root to the
 * parent PlatePlayerBinding, and takes a DetailViewModel as its one variable. Unlike the other
 * bindings here, it keeps no root field of its own: the root FrameLayout from slot 0 goes to the
 * parent constructor. dirtyFlags marks a pending rebind from construction until executeBindings
 * clears it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.viewmodel.DetailViewModel;

public class PlateBinding extends PlatePlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 4, and slot 0 is the root, hence the size 5 below.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.player_background, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_background, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_layer, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.verticalGridView, 4);
    }
    private long dirtyFlags = -1L;

    public PlateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: img_background from 2, img_layer from 3, the player from 1, the grid from 4, then
        // the root FrameLayout from 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lorvirel.appstore.widget.video.PlatePlayer) bindings[1]
            , (androidx.leanback.widget.TabVerticalGridView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Uses the inherited container field, which the parent constructor must already have set,
        // or this line throws NullPointerException.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L replaces -1L, so a rebind stays pending until executeBindings runs.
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
        // Only id 18 is accepted, and its value is cast to DetailViewModel; other ids return
        // false.
        if (18 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // Stores the value in the inherited viewModel field without changing dirtyFlags.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; no view is updated from viewModel here.
            this.dirtyFlags = 0;
        }
    }
}
