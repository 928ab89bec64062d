/*
 * Shows one EnvDevModel entry as a label/value pair of TextViews. setModel stores the model in
 * envDev, sets bit 0x1, notifies variable id 5 and requests a rebind; executeBindings then takes
 * and clears the flags, and when bit 0x1 or bit 0x2 is set it reads name and value and writes them
 * into labelText and valueText. A null model blanks both texts.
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

public class EnvDevBinding2 extends EnvDevBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public EnvDevBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setModel((EnvDevModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable EnvDevModel model) {
        // Stored before the flag is set, so the pass triggered by requestRebind reads the new
        // model.
        this.envDev = model;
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
            // Copying and clearing under the lock keeps a concurrent setModel from being lost
            // between read and reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.lorvirel.appstore.json.model.EnvDevModel model = this.envDev;
        java.lang.String modelValue = null;

        // 0x3 matches either a new model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps both strings null, which empties both text views.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Name goes to the label view and value to the value view.
            TextViewBindingAdapter.setText(this.labelText, modelName);
            TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; the 0x3 check still triggers a full refresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private EnvDevBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root layout; slots 1 and 2 went to super as the label and value views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        // Runs after all fields are set, leaving a full first pass pending.
        invalidateAll();
    }

    
}
