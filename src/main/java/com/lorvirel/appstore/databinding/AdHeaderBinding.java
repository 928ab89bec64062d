/*
 * Binds a layout whose FrameLayout root holds a single AdComponentGroupView. The public
 * constructor has mapBindings collect the root and the view with id view_ad_header into an array.
 * The private constructor passes that view up to AdGroupBinding and keeps the root itself. No
 * variables exist, so dirtyFlags only records a pending rebind: invalidateAll sets it to 1, and
 * executeBindings resets it to 0 without touching any view.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.AdComponentGroupView;
import com.lanbefen.appstore.R;

public class AdHeaderBinding extends AdGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout rootLayout;

    // dirty flags
    private long dirtyFlags = -1;


    static {
        // Slot 1 of the mapped array is the one the private constructor casts to
        // AdComponentGroupView.
        viewIds.put(R.id.view_ad_header, 1);
    }

    public AdHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 for the root and slot 1 for the mapped ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private AdHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdComponentGroupView) bindings[1]
            );

        // views
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The root's own tag is cleared first, then setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although nothing is stored, so callers never see a variable
        // rejected.
        return true;
    }

}
