/*
 * Binds a dialog layout with a layer image, a title, a vertical grid and two buttons to typed
 * fields, with no data expressions. The public constructor maps the views, the private one passes
 * them to the base class, and the dirty flag only records whether the empty bind pass has run.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class DialogListBinding extends DialogSubscribeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root and the five ids take slots 1 to 5, which is why mapBindings is given a
     * size of 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.verticalGridView, 3);
        sViewsWithIds.put(R.id.button_positive, 4);
        sViewsWithIds.put(R.id.button_negative, 5);
    }

    /**
     * -1 sets every bit, so the binding is pending from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public DialogListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero flag counts as pending. requestRebind defers the pass instead of
            // running it here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogListBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // The arguments follow the base constructor's order: negative button (slot 5), positive
        // button (slot 4), layer, title, then grid.
        super(bindingComponent, root, 0,
                (com.lorvirel.appstore.widget.FocusButton) obj[5],
                (com.lorvirel.appstore.widget.FocusButton) obj[4],
                (android.widget.ImageView) obj[1],
                (android.widget.TextView) obj[2],
                (androidx.leanback.widget.VerticalGridView) obj[3]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // The binding is stored on the root view before the first pass is queued, so it can be
        // found from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because no field stores a variable.
        return true;
    }
}
