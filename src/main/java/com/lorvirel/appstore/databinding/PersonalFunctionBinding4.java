/*
 * Holds a PersonalFunctionModel for a layout with a title header and a grid of functions. No view
 * reads the model, so binding only clears the dirty flags. The title and the grid are found by id
 * and passed to the superclass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;

import com.lorvirel.appstore.json.model.PersonalFunctionModel;
import com.lanbefen.appstore.R;
import com.owen.tvrecyclerview.widget.TvGridLayout;

public class PersonalFunctionBinding4 extends PersonalFunctionBinding3 {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        // text_title goes to slot 1 and function_view to slot 2; with the root at 0 that makes
        // three slots.
        sViewsWithIds.put(R.id.function_view, 2);
    }

    public PersonalFunctionBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              // Only variable id 5 is accepted; any other id returns false.
              if (5 == variableId) {
            setPersonalFunctionModel((PersonalFunctionModel) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setPersonalFunctionModel(@Nullable PersonalFunctionModel PersonalFunctionModel) {
        // Only stores the model in the inherited field. It sets no dirty bit and requests no
        // rebind, and executeBindings never reads the field.
        this.personalFunction = PersonalFunctionModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags just ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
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
                // Forces a rebind pass which, as above, only resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PersonalFunctionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TvGridLayout) bindings[2]
            , (RowHeaderView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
