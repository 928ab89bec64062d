/*
 * Binds an app-progress item: a ConstraintLayout root holding an app image, a ProgressTextView and
 * four text views, which are handed to ProgressItemBinding2 by their mapped positions. No
 * variables are bound, so executeBindings only clears the dirty flag, and the views get their
 * content from code that uses the public fields. The public constructor maps seven views. The
 * private one casts them, keeps the root and queues an initial rebind.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.progress.ProgressTextView;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.span.SpanTextView;

public class AppProgressItemBinding2 extends ProgressItemBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root is held here because the superclass receives only the child views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1 so a new binding reports pending bindings until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    
    public AppProgressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at index 0 plus the six ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Between this call and the next executeBindings, hasPendingBindings returns true
            // because the flag is 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private AppProgressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the index order: for example, bindings[3]
        // (progressTextView) is passed second, bindings[6] (text_back) third and bindings[2]
        // (text_title) last.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (ProgressTextView) bindings[3], (SpanTextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_app, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.progressTextView, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_progress, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_down_tip, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_back, 6);
    }
}
