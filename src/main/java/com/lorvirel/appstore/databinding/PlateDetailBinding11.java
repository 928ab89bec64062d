/*
 * Binds a PlateDetail to a frame that also holds an included focus-view layout and three view
 * stubs. The constructor registers the included ShimmerBinding as a child and makes this binding
 * the container of each stub proxy. setModel marks bit 0 and requests a rebind. executeBindings
 * hands the whole model to ImageLoader.bindPlateDetail on the root, then runs pending bindings of
 * the included layout and of every stub that has been inflated. invalidateAll and
 * hasPendingBindings also reach into the included binding.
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
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateDetailBinding11 extends PlateStubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The root (slot 0) includes layout_focus_view, whose binding goes in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_focus_view"},
            new int[] { 1 },
            new int[] { R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.stub_install, 3);
        sViewsWithIds.put(R.id.stub_subscript, 4);
        sViewsWithIds.put(R.id.stub_title, 5);
    }
    @NonNull
    private final FrameLayout mRootLayout;
    @Nullable
    private final ShimmerBinding mFocusView;

    public PlateDetailBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlateDetailBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each stub is wrapped in a ViewStubProxy, so a binding can be created for it when it is
        // inflated.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.mFocusView = (ShimmerBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mFocusView);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Each proxy is told its parent binding, which it uses when its stub is inflated.
        this.viewStub.setContainingBinding(this);
        this.viewStubSecond.setContainingBinding(this);
        this.viewStubThird.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((PlateDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PlateDetail model) {
        this.plateDetail = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlateDetail model = plateDetail;
        if ((dirtyFlags & 0x3L) != 0) {
                // All model reads are left to ImageLoader, which receives null when no model is
                // set.
                ImageLoader.bindPlateDetail(this.mRootLayout, model);
        }
        // also run the included layout and any inflated stubs
        ViewDataBinding.executeBindingsOn(mFocusView);
        // A stub that has not been inflated has no binding yet, so the null check skips it.
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
        if (viewStubSecond.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubSecond.getBinding());
        }
        if (viewStubThird.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStubThird.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts; inflated stubs are not checked here.
        if (mFocusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass refresh the whole included layout.
        mFocusView.invalidateAll();
        requestRebind();
    }
}
