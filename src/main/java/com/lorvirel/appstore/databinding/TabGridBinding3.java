/*
 * Wraps a tab grid layout: a FrameLayout root and a TabVerticalGridView, both passed to
 * TabGridBinding2. It stores a DetailViewModel for variable id 18 but binds no expression from it,
 * so each pass only clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.TabVerticalGridView;

import com.lorvirel.appstore.viewmodel.DetailViewModel;
import com.lanbefen.appstore.R;

public class TabGridBinding3 extends TabGridBinding2{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the grid is found by id; the root FrameLayout fills slot 0 and becomes
        // contentContainer.
        sViewsWithIds.put(R.id.verticalGridView, 1);
    }

    private long mDirtyFlags = -1L;

    public TabGridBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabGridBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabVerticalGridView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // The root is both contentContainer and the view given to setRootTag.
        this.contentContainer.setTag(null);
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
        // 18 is the variable id of the tab model
        if (18 == variableId) {
            setTabModel((DetailViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout does not use
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabModel(@Nullable DetailViewModel TabModel) {
        // Only the field is set: there is no dirty bit, no notifyPropertyChanged and no rebind,
        // and executeBindings reads nothing from it.
        this.tabModel = TabModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
