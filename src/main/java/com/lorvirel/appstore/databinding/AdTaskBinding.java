/*
 * Binds an AdTaskContentModel to an AdView through ImageLoader.bindAdTask, and carries one
 * included child binding whose rebinds follow this one. The constructor resolves the views,
 * registers the child and calls invalidateAll, so the first pass always binds. Setters and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes the flags, applies the model when bit 0x1 or 0x2 is set, and
 * afterwards runs the child's pending bindings.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lanbefen.appstore.R;

public class AdTaskBinding extends AdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the AdView root, and the include inside it fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_focus_view"},
            new int[] {1},
            new int[] {R.layout.layout_focus_view});
        sViewsWithIds = null;
    }
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView1;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdTaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[0]
            );
        this.adView.setTag(null);
        this.mboundView1 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[1];
        setContainedBinding(this.mboundView1);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending here as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of the model
        if (5 == variableId) {
            setModel((AdTaskContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AdTaskContentModel Model) {
        this.adTaskContent = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a model set before the first bind still gets the
            // full pass.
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
            // Reading and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdTaskContentModel model = adTaskContent;

        if ((dirtyFlags & 0x3L) != 0) {
                // Also runs with a null model, for example after invalidateAll when no model has
                // been set.
                ImageLoader.bindAdTask(this.adView, model);
        }
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
