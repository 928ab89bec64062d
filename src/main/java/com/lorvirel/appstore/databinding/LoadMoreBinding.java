/*
 * Binds the load-more item: a LinearLayout root holding a RoundConstraintLayout, a background
 * image, an icon image and a label, handed to ImageTextItemBinding2 by their mapped positions. No
 * variables are bound. A rebind only clears the dirty flag set by invalidateAll, and the views are
 * set up through the public fields.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class LoadMoreBinding extends ImageTextItemBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at index 0 plus the four ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Sets flag 1 so hasPendingBindings returns true until executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matches the static block: item_loadmore at 1 is the rounded container, iv_bg
        // at 2 the background, iv_loadmore at 3 the icon and tv_loadmore at 4 the label.
        super(bindingComponent, root, 0, (RoundConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_loadmore, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_loadmore, 3);
        sViewsWithIds.put(R.id.tv_loadmore, 4);
    }
}
