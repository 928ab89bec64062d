/*
 * Binds a PlateDetail to a voice tile made of a root frame, an image, a prepared icon, a voice
 * image and an included focus-view layout. setModel stores the model, flags bit 0 and requests a
 * rebind. executeBindings gives the model and the root to ImageLoader.bindPlateDetail and then
 * runs the included ShimmerBinding. Dirty state is held in mDirtyFlags here and, for the included
 * layout, in its own binding; hasPendingBindings and invalidateAll both consult it.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateVoiceItemBinding extends PlateImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include of layout_focus_view inside the root fills slot 1, and slots 2
        // to 4 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_focus_view"},
            new int[] { 1 },
            new int[] { R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.ic_prepared, 3);
        sViewsWithIds.put(R.id.img_prepare, 4);
    }
    @Nullable
    private final ShimmerBinding mFocusView;

    public PlateVoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlateVoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root frame in slot 0 is passed up and reached afterwards as layoutRoot.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[2]
            , (VoiceImageView) bindings[4]
            );
        this.layoutRoot.setTag(null);
        this.mFocusView = (ShimmerBinding) bindings[1];
        // Registers the included binding as a child, so it is tied to this binding's lifecycle.
        setContainedBinding(this.mFocusView);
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
        // Only id 5 sets the model. The return value tells callers whether the variable was
        // applied.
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
        PlateDetail model = this.plateDetail;
        if ((dirtyFlags & 0x3L) != 0) {
                // Runs for a new model (0x1) or a full invalidate (0x2). A null model is passed
                // through as it is.
                ImageLoader.bindPlateDetail(this.layoutRoot, model);
        }
        // The included binding is executed on every pass, even when this binding's own flags were
        // clear.
        ViewDataBinding.executeBindingsOn(mFocusView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tile counts as pending while its included focus view still has work.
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
        // The child is invalidated too, so a full refresh covers the included layout as well.
        mFocusView.invalidateAll();
        requestRebind();
    }
}
