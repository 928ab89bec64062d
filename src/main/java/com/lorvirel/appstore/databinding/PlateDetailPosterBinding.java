/*
 * Binds a PlateDetail to a poster tile whose only data step is passing the detail to
 * ImageLoader.bindItem for the root. An included focus layout supplies a ShimmerBinding, and the
 * stub_subscript ViewStub is wrapped as extraContent. Each binding pass runs the focus binding
 * and, once the stub has been inflated, the stub's binding. setDetail sets bit 0x1 and requests a
 * rebind.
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
import com.lanbefen.appstore.R;

public class PlateDetailPosterBinding extends PlateDetailBinding8  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 4 slots; the root at 0 includes layout_focus_view, whose binding lands at index 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {1}, new int[] {R.layout.layout_focus_view});
        viewsWithIds = new SparseIntArray();
        // The image at index 2 and the stub at index 3 are found by id.
        viewsWithIds.put(R.id.imageView, 2);
        viewsWithIds.put(R.id.stub_subscript, 3);
    }
    private long dirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusView;

    public PlateDetailPosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setDetail((PlateDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDetail(@Nullable PlateDetail detail) {
        // Stored before marking dirty so the scheduled pass uses the new detail.
        this.plateDetail = detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.contentPage.PlateDetail detail = plateDetail;

        // Runs for a new detail (0x1) or a full invalidation (0x2), with null passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.bindItem(this.root, detail);
        }
        // The focus include is executed on every pass, whatever this binding's flags are.
        ViewDataBinding.executeBindingsOn(this.focusView);
        // extraContent has no binding until its stub is inflated, so this step is skipped until
        // then.
        if ((this.extraContent.getBinding()) != null) {
            ViewDataBinding.executeBindingsOn(this.extraContent.getBinding());
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The focus include's pending state counts, but the stub's binding is not checked.
        if (this.focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the include too so both refresh fully together.
        focusView.invalidateAll();
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlateDetailPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 2 the image, and slot 3 the ViewStub wrapped in a proxy.
        super(bindingComponent, root, 0
            , (RoundConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.root.setTag(null);
        this.focusView = (ShimmerBinding) bindings[1];
        setContainedBinding(this.focusView);
        // Makes this binding the container of the stub proxy before any inflation.
        extraContent.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    
}
