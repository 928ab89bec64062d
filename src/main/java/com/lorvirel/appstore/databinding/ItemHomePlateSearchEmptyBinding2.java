/*
 * Binds a search-empty row: a LinearLayout root holding an ad view, with a focus layout included
 * inside that ad view. setModel stores the PlateSearchEmpty model on the superclass field, and no
 * binding expression reads it. Each pass clears the flags and then runs the child focus binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class ItemHomePlateSearchEmptyBinding2 extends ItemHomePlateSearchEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ShimmerBinding focusBinding;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The focus layout is included inside the view at slot 1, which is the ad view, not inside
        // the root, and it is bound at slot 2. Slot 3 is the id-only search-empty layout.
        sIncludes.setIncludes(1, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_search_empty, 3);
    }

    public ItemHomePlateSearchEmptyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only accepted id; any other id returns false.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty Model) {
        this.plateSearchEmpty = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child focus binding runs on every pass of this binding.
        ViewDataBinding.executeBindingsOn(this.focusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus layout also counts as pending for this row.
        if (focusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, and the child focus layout is invalidated with it.
            mDirtyFlags = 0x2L;
        }
        focusBinding.invalidateAll();
        requestRebind();
    }
    private ItemHomePlateSearchEmptyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to AdView; it is also the parent of the included focus layout.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.lorvirel.appstore.ad.widget.AdView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.focusBinding = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[2];
        setContainedBinding(this.focusBinding);
        // The ad view's layout tag is cleared, like the root's, now that mapBindings has located
        // it.
        this.adView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
