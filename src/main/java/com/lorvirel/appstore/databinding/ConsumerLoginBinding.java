/*
 * Binds a ConstraintLayout root holding an ImageView and a WrapHorizontalGridView to the parent
 * binding, and accepts a ConsumerLoginActivity as its one variable. The public constructor maps
 * the views by id into a three-slot array. The private one casts them for the parent, keeps the
 * root and requests a first rebind. dirtyFlags then records that a rebind is pending until
 * executeBindings clears it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.ConsumerLoginActivity;

public class ConsumerLoginBinding extends ConsumerLoginGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here index the array that mapBindings returns: img_bg lands in slot 1 and
        // horizontalGridView in slot 2, while the constructor reads slot 0 as the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.img_bg, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.horizontalGridView, 2);
    }
    /**
     * Starts at -1L, with all bits set, and is read and written only under this object's lock.
     * Zero means nothing is waiting to be bound.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConsumerLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers slot 0 plus the two slots named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsumerLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the grid before the image, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (com.lorvirel.appstore.widget.WrapHorizontalGridView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is in place before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked case: the constructor's call turns -1L into 0x2L, so hasPendingBindings
                // returns true until executeBindings sets the flags to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and its value is cast to ConsumerLoginActivity. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (9 == variableId) {
            setActivity((ConsumerLoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ConsumerLoginActivity Activity) {
        // Stores the value in the inherited activity field without touching dirtyFlags or
        // requesting a rebind.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated here.
            this.dirtyFlags = 0;
        }
    }
}
