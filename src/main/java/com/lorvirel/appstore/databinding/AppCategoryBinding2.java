/*
 * Binds one AppCategoryModel to a layout whose only written view is nameText, which shows the
 * model's name. setAppCategoryModel stores the model, sets a dirty bit and requests a rebind. That
 * rebind runs executeBindings, which takes and clears the bits and writes the text. The checkbox
 * and container views are found by id and handed to the superclass, but nothing here writes to
 * them. Dirty bit 0x1 marks a new model and 0x2 marks invalidateAll, and both are tested together
 * through the mask 0x3.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.json.model.subscribe.AppCategoryModel;

import tv.huan.iot.R;

public class AppCategoryBinding2 extends AppCategoryBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it. Every access is guarded by the lock on this.
     */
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
        // Maps the ids of views that have no binding expression to their slots in the array that
        // mapBindings fills: checkbox goes to 2 and container to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public AppCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, nameText at 1, then the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              // Only variable id 5 is recognized; any other id returns false, so the caller learns
              // the variable does not belong to this layout.
              if (5 == variableId) {
            setAppCategoryModel((AppCategoryModel) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setAppCategoryModel(@Nullable AppCategoryModel AppCategoryModel) {
        this.appCategory = AppCategoryModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field in its
            // own synchronized block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a model set while the views
            // are being written leaves a new pending bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field / fields
        String appCategoryModelName = null;
        final AppCategoryModel appCategoryModel = this.appCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, and the null is still written below, so no
                // old name stays on screen.
                if (appCategoryModel != null) {
                    // read appCategoryModel.name
                    appCategoryModelName = appCategoryModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, appCategoryModelName);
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
                // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x2 bit alone still
                // passes the 0x3 mask, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AppCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mRootView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
