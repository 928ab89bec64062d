/*
 * Shows an HtmlTextModel's text as plain text in a single TextView that is the layout root.
 * setItem stores the model in the inherited component field, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it reads getText() and passes the string to
 * TextViewBindingAdapter.setText unchanged, without HTML parsing.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public class TextItemBinding extends ComponentSlotBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final TextView textView;
    
    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root TextView is mapped, at index 0, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 5 maps to the item. Other ids return false.
        if (5 == variableId) {
            setItem((HtmlTextModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setItem(@Nullable HtmlTextModel Item) {
        this.component = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies callbacks registered on this binding of variable 5 before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step keeps a concurrent setItem from
        // losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays null when the model is null, and that null is what reaches setText.
        String htmlTextModelAString = null;
        HtmlTextModel htmlTextModelObj = this.component;
        // Mask 3 matches bit 1 from setItem or bit 2 from invalidateAll. After setItem the flags
        // are 1, and 1 & 3 = 1, so the text is read again.
        if (((dirtyFlags & 3) != 0)) {
            if (htmlTextModelObj != null) {
                htmlTextModelAString = htmlTextModelObj.getText();
            }
        }
        if (((dirtyFlags & 3) != 0)) {
            TextViewBindingAdapter.setText(this.textView, htmlTextModelAString);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        // The root view is itself the TextView, taken from index 0.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
