/*
 * Binds a single ImageView, which is the layout root, to a DetailDescriptionModel by loading the
 * model's description string through ImageLoader.loadImage. setModel stores the model, marks bit
 * 0x1 and schedules a rebind, while invalidateAll marks 0x2. Either bit makes executeBindings read
 * the description and load it. The model is not observed, so only replacing it or invalidating
 * refreshes the image.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;

public class DetailDescriptionBindingImpl extends DetailDescriptionBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    static {
        // Nothing is included and no view is found by ID, so the root is the only slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DetailDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.DetailDescriptionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask that executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    private DetailDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a concurrent setModel triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.DetailDescriptionModel Model = mModel;
        java.lang.String modelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the description null, and that null is still passed to the
                // loader.
                if (Model != null) {
                    // read Model.description
                    modelDescription = Model.getDescription();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.mboundView0, modelDescription, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is accepted. A value of another type fails the cast.
            case 5 :
                setModel((com.lorvirel.appstore.json.model.DetailDescriptionModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
