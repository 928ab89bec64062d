/*
 * Shows an EnvDevModel's name in a text view inside a constraint-layout root. setModel stores the
 * model, sets dirty bit 1, notifies property 5 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings takes a snapshot of the bits and clears them. If either bit is set, it writes
 * the name, or null when the model is null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.json.model.EnvDevModel;

public class EnvDevItemBinding extends EnvDevBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, both views are found through binding tags in the layout and fill the two
     * slots that mapBindings allocates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameView;
    // variables
    private long mDirtyFlags = -1L;

    public EnvDevItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((EnvDevModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EnvDevModel model) {
        // The model is stored on the inherited envModel field, which executeBindings reads.
        this.envModel = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private EnvDevItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 is the name view; each view's tag is cleared once it has
        // been mapped.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and resets the bits under the lock, so a setModel from another thread
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnvDevModel envModel = this.envModel;
        String androidDevicesNameEnvModel = null;
        // Mask 0x3 covers both a model change and a full refresh; when neither bit is set, the
        // text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (envModel != null) {
                    // read envModel.name
                    androidDevicesNameEnvModel = envModel.getName();
                }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a model named "dev" shows dev, and a null model clears the text.
            TextViewBindingAdapter.setText(this.nameView, androidDevicesNameEnvModel);
        }
    }
}
