/*
 * Shows an HtmlTextModel's text as formatted HTML in a single TextView that is the layout root.
 * setItem stores the model in the inherited component field, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it parses the model's text with Html.fromHtml and pushes the
 * result to the view.
 */
package com.lorvirel.appstore.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public class HtmlTextBinding4 extends ComponentHolderBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final TextView textView;
    
    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public HtmlTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, the root TextView at index 0, because no inner ids are
        // registered.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable.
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
        // Notifies callbacks registered on this binding that variable 5 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the same lock. A setItem that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HtmlTextModel htmlTextModelObj = this.component;
        String componentString = null;
        CharSequence componentText = null;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. For example, after
        // setItem the flags are 1, and 1 & 3 = 1, so the text is parsed again.
        if (((dirtyFlags & 3) != 0)) {
            if (htmlTextModelObj != null) {
                componentString = htmlTextModelObj.getText();
            }
            // The string is parsed only on dirty passes, so an unchanged model is not parsed again
            // on each rebind.
            componentText = Html.fromHtml(componentString);
        }
        if (((dirtyFlags & 3) != 0)) {
            TextViewBindingAdapter.setText(this.textView, componentText);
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
    
    private HtmlTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        // The root view is itself the TextView, so it comes from index 0 rather than from an id
        // lookup.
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
