/*
 * Binds a plate item whose FrameLayout root holds a gif image, three stub placeholders and an
 * included focus-view layout with its own binding. setDetail stores the PlateDetail, marks bit 1
 * and requests a rebind. executeBindings hands the root and the detail to ImageLoader.bindPlate
 * when bit 1 or 2 is set. It then runs the focus binding and each stub binding that exists.
 * invalidateAll and hasPendingBindings also cover the focus binding, so parent and child rebind
 * together.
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

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundGifImageView;

public class PlateGifItemBinding extends PlateDetailBinding6 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Binding of the included layout_focus_view, read from index 1 of the mapped array. The rebind
     * methods use it without a null check.
     */
    @Nullable
    private final ShimmerBaseBinding focusView;
    
    @NonNull
    private final FrameLayout rootLayout;
    
    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public PlateGifItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0, the included focus view at 1 and the four ids at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 5 is handled. Other ids return false.
        if (5 == variableId) {
            setDetail((PlateDetail) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setDetail(@Nullable PlateDetail Detail) {
        this.plateDetail = Detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlateDetail plateDetailObj = this.plateDetail;
        // Mask 3 matches setDetail (bit 1) or invalidateAll (bit 2). The constructor's
        // invalidateAll sets 2, and 2 & 3 = 2, so bindPlate runs on the first pass even before any
        // detail is set.
        if (((dirtyFlags & 3) != 0)) {
            ImageLoader.bindPlate(this.rootLayout, plateDetailObj);
        }
        // The focus binding is run on every pass, whatever this binding's own flags say, so its
        // own pending changes are flushed with the parent.
        ViewDataBinding.executeBindingsOn(this.focusView);
        if (this.headerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.headerStub.getBinding());
        }
        if (this.bodyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.bodyStub.getBinding());
        }
        if (this.footerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.footerStub.getBinding());
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending work in the included focus binding makes
        // the whole item pending.
        if (this.focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the parent also invalidates the included binding, so both refresh
        // completely on the next pass.
        this.focusView.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private PlateGifItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from index 2 (imgContent). The stubs at 3, 4 and 5 (stub_install,
        // stub_subscript, stub_title) are passed in that order to the superclass constructor.
        super(bindingComponent, root, 0, (RoundGifImageView) bindings[2], new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[5]));
        
        this.focusView = (ShimmerBaseBinding) bindings[1];
        // Registering the focus binding as a contained child makes its rebind requests go through
        // this binding.
        setContainedBinding(this.focusView);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerStub.setContainingBinding(this);
        this.bodyStub.setContainingBinding(this);
        this.footerStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        // Sized for the six mapped views. The entry for index 0 says the root includes
        // layout_focus_view, whose binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {1}, new int[] {com.lanbefen.appstore.R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.imgContent, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_install, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_subscript, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_title, 5);
    }
}
