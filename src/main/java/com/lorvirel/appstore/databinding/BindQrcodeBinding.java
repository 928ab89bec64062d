/*
 * Holds typed references to the views of a QR-code bind card and binds no data. There is no bound
 * variable, and a pass only clears the dirty flag. The four child views are found by id through
 * sViewsWithIds and handed to RoundCardBinding, while the LinearLayout root is kept here.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class BindQrcodeBinding extends RoundCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 1 to 4; mapBindings puts the root in slot 0, so the array
        // has five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bind, 1);
        sViewsWithIds.put(R.id.text_bind_title, 2);
        sViewsWithIds.put(R.id.iv_qrcode_bind, 3);
        sViewsWithIds.put(R.id.text_bind_bottom_tip, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BindQrcodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BindQrcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RoundConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag mapBindings used to locate this view is no longer needed once the reference is
        // stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because only a full invalidation can mark this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no bound expressions, a pass only resets the flag so that hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
