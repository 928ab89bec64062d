/*
 * Loads an image into a rounded image view from the string returned by a DetailDescriptionModel's
 * getDescription, with an included focus layout around it. setDetailDescriptionModel sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 and also invalidates the focus
 * binding. executeBindings reloads the image when either bit is set, then runs the nested focus
 * binding. The model is not registered for observation, so later changes inside the model are not
 * picked up until it is set again or invalidateAll is called.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class DetailDescriptionItemBinding extends DetailDescriptionBinding3 {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0, the root layout, hosts the focus layout in slot 2; slot 1 is the image view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_focus_view"},
                new int[]{2},
                new int[]{R.layout.layout_focus_view});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final RoundedImageView mImageView;
    @Nullable
    private final ShimmerBinding mLayoutFocus;

    public DetailDescriptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailDescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the model is held as a plain reference.
        super(bindingComponent,  root, 0
                , (RoundConstraintLayout) bindings[0]
        );

        // finally
        this.rootLayout.setTag(null);
        this.mLayoutFocus = (ShimmerBinding) bindings[2];
        setContainedBinding(this.mLayoutFocus);
        this.mImageView = (RoundedImageView) bindings[1];
        this.mImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted and must be a DetailDescriptionModel.
            if (5 == variableId) {
                setDetailDescriptionModel((DetailDescriptionModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDetailDescriptionModel(@Nullable DetailDescriptionModel DetailDescriptionModel) {
        this.descriptionModel = DetailDescriptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mLayoutFocus.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter call during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionModelDescription = null;
        com.lorvirel.appstore.json.model.DetailDescriptionModel descriptionModel = this.descriptionModel;

        // With a null model the description stays null, and null is handed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            if (descriptionModel != null) {
                // read descriptionModel.description
                descriptionModelDescription = descriptionModel.getDescription();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The description string itself is used as the image source, and the final false
            // argument is passed through unchanged.
            ImageLoader.loadImage(this.mImageView,  descriptionModelDescription, false);
        }
        ViewDataBinding.executeBindingsOn(this.mLayoutFocus);
    }

}
