/*
 * Binds a video item whose root FrameLayout holds a video container, a PlayerView and a title
 * text, handed to PlayerBinding3 by their mapped positions. No variables are bound. invalidateAll
 * sets the dirty flag and requests a rebind, and executeBindings only clears that flag, so
 * playback and title are set through the public fields elsewhere.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlayerView;
import com.lanbefen.appstore.R;

public class VideoItemBinding3 extends PlayerBinding3 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public VideoItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at 0 plus video_container, video_view and text_asset_title at 1
        // to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private VideoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 becomes frameFirst. The title TextView at index 3 is passed before
        // the container (1) and the PlayerView (2) because of the superclass's parameter order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (TextView) bindings[3], (FrameLayout) bindings[1], (PlayerView) bindings[2]);
        
        // Clears the tag that mapBindings read from the root frame.
        this.frameFirst.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.text_asset_title, 3);
    }
}
