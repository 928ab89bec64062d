/*
 * Binds an ad item layout whose root FrameLayout holds a rounded image and three ViewStub
 * placeholders, passing them to ImageStubBinding in the order its constructor expects. No data
 * variables are bound, so the dirty flag only records that a rebind is pending. Each rebind clears
 * that flag and forwards to any stub that has been inflated and carries its own binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AdItemBinding2 extends ImageStubBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, with every bit set, so the binding reports pending work from the moment it
     * exists, before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    
    public AdItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the mapped-view array: the root at index 0 plus the four ids
        // registered in the static block.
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
        // A stub has a binding only after it has been inflated; until then getBinding() is null
        // and the stub is skipped.
        if (this.stubFirst.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubFirst.getBinding());
        }
        if (this.stubSecond.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubSecond.getBinding());
        }
        if (this.stubThird.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubThird.getBinding());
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private AdItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[4]), (FrameLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[1]));
        
        // Tying each stub to this binding lets the layout it inflates later receive its own
        // binding from the same component.
        this.stubFirst.setContainingBinding(this);
        this.stubSecond.setContainingBinding(this);
        // Clears the tag that mapBindings read from the root frame, leaving the tag free for other
        // use.
        this.frameContainer.setTag(null);
        this.stubThird.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        // These indexes place views in the mapped array: video_view_stub at 1 becomes the third
        // stub, ad_img_view at 2 the image, countdown_view_stub at 3 the first stub and
        // flag_view_stub at 4 the second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view_stub, 1);
        sViewsWithIds.put(R.id.ad_img_view, 2);
        sViewsWithIds.put(R.id.countdown_view_stub, 3);
        sViewsWithIds.put(R.id.flag_view_stub, 4);
    }
}
