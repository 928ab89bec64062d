/*
 * Binds one credit property item: a FrameLayout container holding a title TextView, whose text
 * comes from a CreditPropertyModel. setProperty stores the model in the inherited creditProperty
 * field, sets flag 0 and schedules a rebind. executeBindings then copies the model's title into
 * the TextView. The layout has no id-only views, so mapBindings fills only the tagged root and
 * title slots.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CreditPropertyBinding2 extends com.lorvirel.appstore.databinding.CreditPropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CreditPropertyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, the slot count of 2 covers just the root in slot 0 and the
        // title TextView in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreditPropertyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is given to the base as container, while bindings[1] is the
        // title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means full invalidation, and it shares the 0x3 mask with the property
                // flag, so either one refreshes the title.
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
        // Id 5 is the same number that setProperty passes to notifyPropertyChanged.
        if (5 == variableId) {
            setProperty((com.lorvirel.appstore.json.model.credit.CreditPropertyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProperty(@Nullable com.lorvirel.appstore.json.model.credit.CreditPropertyModel Property) {
        // The model is stored before the dirty bit is set, so a pass triggered by this bit reads
        // the new model.
        this.creditProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.credit.CreditPropertyModel property = this.creditProperty;
        java.lang.String propertyTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null property leaves propertyTitle null, and null is passed to setText, so the
                // title is not left showing an earlier model's text.
                if (property != null) {
                    // read property.title
                    propertyTitle = property.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, setProperty(p) leaves 0x1, 0x1 & 0x3 is non-zero, and p.getTitle() is
            // written to titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, propertyTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
