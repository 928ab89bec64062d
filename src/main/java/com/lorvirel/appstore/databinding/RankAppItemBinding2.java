/*
 * Binds a ranked app item to a RankAppModel. setModel stores the model, sets bit 0x1 and requests
 * a rebind, and invalidateAll sets bit 0x2 and also invalidates the included shimmer binding. Each
 * pass clears the bits under the lock, hands the model to the item adapter on the rank layout,
 * writes the model's title into the download-count text view, then rebinds the shimmer child.
 * hasPendingBindings reports pending work from either binding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.RankAppModel;
import com.lanbefen.appstore.R;

public class RankAppItemBinding2 extends RankItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The focus layout included in slot 1 (the rank layout) gets its binding in slot 3 of the
        // 8-slot array.
        includes.setIncludes(1, new String[] {"layout_focus_view"}, new int[] {3}, new int[] {R.layout.layout_focus_view});
    }
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 4 to 7 are views found by id with no bound expressions; they are only passed up to
        // the parent class.
        viewIdMap.put(R.id.iv_app, 4);
        viewIdMap.put(R.id.iv_app_icon, 5);
        viewIdMap.put(R.id.subscriptTextView, 6);
        viewIdMap.put(R.id.tv_num, 7);
    }
    // views
    @Nullable
    public final com.lorvirel.appstore.databinding.ShimmerBinding includedLayout;

    public RankAppItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private RankAppItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.round.RoundedImageView) bindings[4]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[5]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0, 1 and 2 were located by tag, so their tags are reset; the id-mapped views keep
        // theirs.
        this.layoutItem.setTag(null);
        this.layoutRank.setTag(null);
        this.includedLayout = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[3];
        setContainedBinding(this.includedLayout);
        this.tvDownloadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        // Invalidating the child here keeps the shimmer in step with a full rebind of this item.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setModel((RankAppModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RankAppModel Model) {
        this.rankAppModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setModel during this pass leaves bit 0x1 set for
            // the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.lorvirel.appstore.json.model.RankAppModel model = this.rankAppModel;

        long dirtyFlagsR = dirtyFlags & 0x3L;
        if (dirtyFlagsR != 0) {

                    // A null model leaves modelTitle null, so the text is cleared while bindItem
                    // still receives the null model.
                    if(model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
        }
        if ((dirtyFlags&0x3L) != 0) {

            com.lorvirel.appstore.binding.adapter.ImageLoader.bindItem(this.layoutRank, model);
            // The model title goes into tvDownloadCount, the text view from slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadCount, modelTitle);
        }
        // The shimmer child is rebound on every pass, even when no bit of this binding was set.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flags: 0x1L model changed, 0x2L full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
