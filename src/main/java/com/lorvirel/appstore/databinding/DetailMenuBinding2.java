/*
 * Binds a detail menu item made of a RoundConstraintLayout container with a rounded background
 * image, an icon and a name TextView, all passed to DetailMenuBinding. A DetailMenuModel can be
 * given through setVariable or setMenu and is kept in the inherited menuModel field.
 * executeBindings reads no variables, so no view content is set by this class; the only dirty
 * state is the full-invalidation flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class DetailMenuBinding2 extends com.lorvirel.appstore.databinding.DetailMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.img_background, 1);
            sViewsWithIds.put(R.id.img_icon, 2);
            sViewsWithIds.put(R.id.text_name, 3);
        }

    public DetailMenuBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root container plus the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root is passed to the base as container, and its binding tag is cleared through that
        // field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is accepted as the menu model, and any other id returns false.
        if (5 == variableId) {
            setMenu((com.lorvirel.appstore.json.model.detail.DetailMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable com.lorvirel.appstore.json.model.detail.DetailMenuModel Menu) {
        // Only the inherited field is assigned here; no dirty bit is set, no property change is
        // notified and no rebind is requested.
        this.menuModel = Menu;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound views are updated, so a pass only resets the flag word, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
