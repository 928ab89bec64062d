/*
 * Binds a dialog layout that holds a layer image, an icon, a title and two buttons to typed
 * fields, with no data expressions. The public constructor maps the view tree into an array, and
 * the private constructor passes the views to the base class in the base class's parameter order.
 * The dirty flag only records whether the empty bind pass has run.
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

public class ConfirmDialogBinding2 extends DialogAppDeleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the five ids take slots 1 to 5, which is why mapBindings is given a size of 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.button_positive, 4);
        sViewsWithIds.put(R.id.button_negative, 5);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag is the whole bind pass.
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
            // Any non-zero value counts as pending. requestRebind then schedules executeBindings
            // instead of running it here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root,
            Object[] obj) {
        // Slot 5, the negative button, is passed before slot 4, the positive button. The order
        // must match the base constructor's parameter order.
        super(bindingComponent, root, 0,
                (com.lorvirel.appstore.widget.FocusButton) obj[5],
                (com.lorvirel.appstore.widget.FocusButton) obj[4],
                (com.lorvirel.widget.round.RoundedImageView) obj[2],
                (com.lorvirel.widget.round.RoundedImageView) obj[1],
                (android.widget.TextView) obj[3]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        // invalidateAll then queues the first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because no field here holds a variable.
        return true;
    }
}
