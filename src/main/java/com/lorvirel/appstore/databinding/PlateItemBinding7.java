/*
 * Binds a plate item whose root is a RoundConstraintLayout holding a rounded image and three stub
 * placeholders. setDetail stores the PlateDetail, sets bit 1 and requests a rebind.
 * executeBindings passes the root and the detail to ImageLoader.bindPlate when bit 1 or 2 is set,
 * then runs the binding of each stub that has been inflated. The constructor links the stubs to
 * this binding and calls invalidateAll, so the first pass always reaches bindPlate.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public class PlateItemBinding7 extends PlateDetailBinding7 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public PlateItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 plus the four ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled. Any other id returns false.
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
            // Sets bit 1 without clearing bit 2, so a pending full invalidation stays recorded.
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
        // Mask 3 is true for bit 1 (setDetail) or bit 2 (invalidateAll). A fresh binding has flags
        // 2, and 2 & 3 = 2, so bindPlate runs once even if no detail has been set yet.
        if (((dirtyFlags & 3) != 0)) {
            ImageLoader.bindPlate(this.roundLayout, plateDetailObj);
        }
        // A stub's binding is null until the stub is inflated, so stubs that have not been
        // inflated are skipped.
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private PlateItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] is also the roundLayout field. focus_stub (index 4) is passed
        // before the image (index 1), and the plate-title stub (2) and subscript stub (3) follow
        // it.
        super(bindingComponent, root, 0, (RoundConstraintLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[4]), (RoundedImageView) bindings[1], new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[3]));
        
        // Clears the tag that mapBindings read from the root.
        this.roundLayout.setTag(null);
        // Linking each stub here lets the layout it inflates later get a binding tied to this one.
        this.stubFirst.setContainingBinding(this);
        this.stubSecond.setContainingBinding(this);
        this.stubThird.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.imageView, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_plate_title, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_subscript, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.focus_stub, 4);
    }
}
