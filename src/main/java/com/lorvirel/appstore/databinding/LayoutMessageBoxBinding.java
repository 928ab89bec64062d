package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.lanbefen.appstore.R;
import com.lorvirel.appstore.widget.FocusButton;

/**
 * Binds layout_message_box (MessageBoxActivity): the read-all and setting buttons, the message grid
 * and the clickListener variable, which both buttons get.
 */
public class LayoutMessageBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_all, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.message_grid, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final FocusButton readAll;
    @NonNull
    public final FocusButton setting;
    @NonNull
    public final VerticalGridView verticalGridView;
    // variables
    @Nullable
    protected View.OnClickListener mClickListener;

    private long mDirtyFlags = -1;

    public LayoutMessageBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMessageBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readAll = (FocusButton) bindings[1];
        this.setting = (FocusButton) bindings[2];
        this.verticalGridView = (VerticalGridView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.readAll.setOnClickListener(mClickListener);
            this.setting.setOnClickListener(mClickListener);
        }
    }
}
