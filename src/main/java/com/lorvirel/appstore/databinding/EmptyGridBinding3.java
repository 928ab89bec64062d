/*
 * Binds a grid screen layout: a VerticalLoadMoreGridView, an empty-state block with an image and a
 * text, and a progress bar, all under a FrameLayout root. It has no data variables. The root is
 * not kept in a local field; every view, the root included, goes to the base class, and the
 * constructor then clears the tag on the inherited rootFrame. As in the other bindings, a single
 * dirty flag under the binding's lock is all the state.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lanbefen.appstore.R;

public class EmptyGridBinding3 extends EmptyGridBinding3Base  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5; the root takes slot 0 and is passed to the base class like the others.
        sViewsWithIds.put(R.id.verticalGridView, 1);
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.iv_status_empty_img, 3);
        sViewsWithIds.put(R.id.tv_status_empty_content, 4);
        sViewsWithIds.put(R.id.procress, 5);
    }
    private long dirtyFlags = -1L;

    public EmptyGridBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyGridBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed third as the FrameLayout argument, so the root element must
        // be a FrameLayout or the cast throws.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            , (VerticalLoadMoreGridView) bindings[1]
            );
        // Uses the inherited rootFrame field, so this line depends on the base constructor having
        // stored the root there.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs last so the first requested bind sees every view in place.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; none of the views are written.
            this.dirtyFlags = 0;
        }
    }
}
