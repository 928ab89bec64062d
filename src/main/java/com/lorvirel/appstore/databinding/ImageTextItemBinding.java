/*
 * Binds a layout whose RoundConstraintLayout root holds an ImageView and a TextView, both passed
 * up to IconTextBinding. mapBindings fills a three-slot array: slot 0 is the root, slot 1 the view
 * with id img, and slot 2 the one with id tv. No variables are declared, so dirtyFlags only marks
 * a pending rebind: invalidateAll sets it to 1, and executeBindings clears it without updating any
 * view.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class ImageTextItemBinding extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    // views
    @NonNull
    private final RoundConstraintLayout rootLayout;

    // dirty flags
    private long dirtyFlags = -1;


    static {
        // These slot numbers must match the casts in the private constructor. Moving img to slot 2
        // would hand the TextView to the ImageView cast and throw ClassCastException.
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.tv, 2);
    }

    public ImageTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );

        // views
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        // Every id is reported as set even though nothing is stored.
        return true;
    }

}
