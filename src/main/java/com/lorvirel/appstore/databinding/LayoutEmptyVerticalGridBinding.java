/*
 * Binds a FrameLayout that holds a leanback VerticalGridView, an empty-state panel (image, text
 * and FocusButton) and a ProgressBar, and it has no data variables. The id table sends these six
 * views to slots 1 to 6, and the private constructor passes them to the base in the base's own
 * argument order. The root FrameLayout in slot 0 is kept locally. Only a dirty flag is tracked:
 * invalidateAll sets it and executeBindings clears it.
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
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class LayoutEmptyVerticalGridBinding extends FragmentCreditRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers don't follow the base argument order. The button in slot 5 is passed first
        // and the grid in slot 1 last, so any change here must be matched in the constructor
        // casts.
        sViewsWithIds.put(R.id.verticalGridView, 1);
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.iv_status_empty_img, 3);
        sViewsWithIds.put(R.id.tv_status_empty_content, 4);
        sViewsWithIds.put(R.id.btn_empty_click, 5);
        sViewsWithIds.put(R.id.procress, 6);
    }

    @NonNull
    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public LayoutEmptyVerticalGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings tests no bits.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    private LayoutEmptyVerticalGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FocusButton) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[4]
                , (VerticalGridView) bindings[1]
        );
        // The root in slot 0 is kept here, because the base constructor takes only the six child
        // views.
        mRootLayout = (FrameLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
