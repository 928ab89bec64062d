/*
 * Concrete binding for a status-loading layout with a linear root, a text view and a progress bar,
 * and no bindable variables. The static table maps the two child ids to slots 1 and 2 of the array
 * that mapBindings fills, and slot 0 holds the root. The private constructor hands those slots to
 * the parent. The dirty flag starts nonzero; invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it because no expressions are bound.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class StatusLoadingBinding extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot indices here must match the casts in the private constructor: text_status lands
        // in bindings[1] and progressbar in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_status, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
    }

    // dirtyFlag
    private long mDirtyFlags = -1L;

    public StatusLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at index 0 plus the two mapped ids. mapBindings looks up the views
        // once, and the resulting array feeds the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private StatusLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // The layout tag is cleared, and setRootTag then ties the root view to this binding so the
        // binding can later be found from the view.
        this.progressLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so that the first frame runs executeBindings at least once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so the pass only resets the flag, and hasPendingBindings
        // then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
