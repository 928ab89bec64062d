/*
 * Binds an ad task model to an AdView and drives an included layout_focus_view, held as a
 * ShimmerBinding child. setModel stores the model, marks dirty bit 0x1 and schedules a rebind.
 * executeBindings then snapshots and clears the flags, hands the model to
 * ImageLoader.bindAdContent and runs the child's pending bindings. hasPendingBindings and
 * invalidateAll check or reset both this binding and the child.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lanbefen.appstore.R;

public class AdTaskItemBinding3 extends AbstractAdTaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the AdView, and slot 1 receives the layout_focus_view
        // include placed inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{1}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final ShimmerBinding mFocusView;

    /**
     * Bit 0x1 means a new model and 0x2 a full invalidate. Starting at -1 marks everything dirty
     * until a pass clears it.
     */
    private long mDirtyFlags = -1;

    public AdTaskItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is handled and any other id returns false. A value that is not an
        // AdTaskContentModel throws ClassCastException.
        if (5 == variableId) {
            setModel((AdTaskContentModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable AdTaskContentModel model) {
        mModel = model;
        // The bit is set under the same lock executeBindings uses, so a change that arrives
        // mid-pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.appstore.ad.model.AdTaskContentModel _model = mModel;

        // Mask 0x3 covers both a new model and invalidateAll. A null model is still passed on to
        // bindAdContent.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.bindAdContent(this.adView, _model);
        }
        // Runs on every pass, even when no bit of this binding was set, so the include's own
        // pending changes are flushed too.
        ViewDataBinding.executeBindingsOn(mFocusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFocusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        mFocusView.invalidateAll();
        requestRebind();
    }

    private AdTaskItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object bindings[]) {
        super(bindingComponent, root, 0
            , (AdView) bindings[0]
            );
        this.mFocusView = (ShimmerBinding) bindings[1];
        setContainedBinding(mFocusView);
        // Clears the binding tag the layout stored on the AdView.
        this.adView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, invalidates the include as well, and schedules the first full bind.
        invalidateAll();
    }

}
