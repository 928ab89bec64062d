/*
 * Binds an ad task layout whose root is an AdView and which includes a second layout, held as
 * layoutFocus. setTaskContent stores the model and marks bit 0x1. invalidateAll marks bit 0x2 and
 * passes the refresh on to the included binding. executeBindings uses those bits to push the
 * model's height span and content into the AdView through ImageLoader, then runs the included
 * binding. All dirty-bit reads and writes happen under the instance lock.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdTaskBinding7 extends AdViewBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Two binding slots: slot 0 is the root AdView and slot 1 receives the included layout's
        // binding.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
            new String[] {"layout_focus_view"},
            new int[] {1},
            new int[] {com.lanbefen.appstore.R.layout.layout_focus_view});
        viewsWithIds = null;
    }
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding layoutFocus;
    /**
     * Bit 0x1 means the task content changed and bit 0x2 means a full refresh; the constructor
     * replaces the initial -1 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public AdTaskBinding7(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, includes, viewsWithIds));
    }
    private AdTaskBinding7(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.lorvirel.appstore.ad.widget.AdView) bindings[0]
            );
        this.layoutFocus = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[1];
        setContainedBinding(this.layoutFocus);
        this.view.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately or it
        // would not redraw on a full refresh.
        layoutFocus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding has no dirty
        // bits.
        if (layoutFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id leaves state unchanged and returns false.
        if (5 == variableId) {
            setTaskContent((com.lorvirel.appstore.ad.model.AdTaskContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskContent(@Nullable com.lorvirel.appstore.ad.model.AdTaskContentModel TaskContent) {
        this.adTaskContent = TaskContent;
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
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.ad.model.AdTaskContentModel model = adTaskContent;
        int modelHeightSpan = 0;

        // Mask 0x3 covers both the content bit and the full-refresh bit. A null model keeps the
        // span at 0: after setTaskContent(null) the span is set to 0 and bindTaskContent receives
        // null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelHeightSpan = model.getHeightSpan();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lorvirel.appstore.binding.adapter.ImageLoader.setHeightSpan(this.view, modelHeightSpan);
            com.lorvirel.appstore.binding.adapter.ImageLoader.bindTaskContent(this.view, model);
        }
        // Runs after the local bindings on every pass, whether or not any local bit was set.
        executeBindingsOn(layoutFocus);
    }
}
