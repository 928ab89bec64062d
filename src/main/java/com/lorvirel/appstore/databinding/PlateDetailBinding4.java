/*
 * Binds a PlateDetail to a rounded tile by handing the whole model and the root view to
 * ImageLoader.bindPlate. It also forwards pending work to a focus overlay that lives in a
 * ViewStub. setPlateDetail sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings calls
 * bindPlate when either bit is set. The overlay's binding exists only once the stub is inflated,
 * so it is run only after that.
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

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateDetailBinding4 extends PlateDetailBinding3 {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RoundConstraintLayout mRootView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        // imageView goes to slot 1 and focus_stub to slot 2. The constructor wraps the stub in a
        // ViewStubProxy.
        sViewsWithIds.put(R.id.focus_stub, 2);
    }

    public PlateDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              // Only variable id 5 is accepted; any other id returns false.
              if (5 == variableId) {
            setPlateDetail((PlateDetail) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setPlateDetail(@Nullable PlateDetail PlateDetail) {
        this.plateDetail = PlateDetail;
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
        // field / fields
        final PlateDetail plateDetail = this.plateDetail;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The model itself, which may be null, goes to bindPlate. No field is read here, so
            // bindPlate decides what is shown.
            ImageLoader.bindPlate(this.mRootView, plateDetail);
        }
        // getBinding is null until the stub has been inflated with a bound layout. Before that
        // there is nothing to run.
        if (this.stubOverlay.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubOverlay.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own flags. Work pending in the inflated overlay is not
        // counted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PlateDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[2])
            , (RoundedImageView) bindings[1]
            );
        // Lets the proxy attach the overlay's binding to this one when the stub inflates.
        this.stubOverlay.setContainingBinding(this);
        this.mRootView = (RoundConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
