/*
 * Keeps a DetailDescriptionModel in description for a layout with a title TextView and a more
 * button, while executeBindings writes nothing to the views and only clears dirtyFlags. setModel
 * stores the model without marking flags or requesting a rebind, so the displayed content depends
 * only on the layout and on whatever other code sets on these views directly.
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

import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.appstore.widget.FocusButton;

import tv.huan.iot.R;

public class DetailDescriptionBinding5 extends DetailDescriptionBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Index 1 holds the title and index 2 the button, each found by id; index 0 is the root.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.lanbefen.appstore.R.id.btn_more, 2);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DetailDescriptionBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: root layout, title and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setModel((DetailDescriptionModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable DetailDescriptionModel model) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.description = model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false
            // until invalidateAll runs again.
            dirtyFlags = 0;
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DetailDescriptionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FocusButton) bindings[2]
            , (TextView) bindings[1]
            );
        // The root ConstraintLayout comes from slot 0; its binding tag is cleared once it has been
        // found.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 0x2 so the first pass is pending, even though that pass only clears
        // it.
        invalidateAll();
    }

    
}
