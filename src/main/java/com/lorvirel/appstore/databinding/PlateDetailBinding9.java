/*
 * Binds a plate detail card: a poster image loaded from a PlateDetailConfig, plate styling applied
 * to the rounded root, and an included focus-view layout held as a nested binding. setConfig
 * stores the config and sets bit 1 of mDirtyFlags, and invalidateAll sets bit 2. executeBindings
 * acts when either bit is set, then always runs the nested binding's own pending work. Pending
 * state and invalidation both reach the nested binding, so it refreshes together with its parent.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateDetailBinding9 extends PlateConfigBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ShimmerBinding mFocusView;

    @NonNull
    private final RoundedImageView mPosterView;
    private long mDirtyFlags = -1;

    static {
        IncludedLayouts includes = new IncludedLayouts(3);
        sIncludes = includes;
        // Inside the view at slot 0, the layout_focus_view include becomes a nested binding stored
        // at slot 2. Slot 1 (the poster) has no id entry and is found during mapping by its
        // binding tag instead.
        includes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String poster = null;
        PlateDetailConfig plateDetailConfig = this.config;
        // Mask 3 covers bit 1 (setConfig) and bit 2 (invalidateAll). Right after construction the
        // flags are 2, and 2 & 3 = 2, so the poster and styling are applied even with a null
        // config, which gives a null poster value.
        long configDirtyFlags = 3 & dirtyFlags;
        if (configDirtyFlags != 0 && plateDetailConfig != null) {
            poster = plateDetailConfig.getPoster();
        }
        if (configDirtyFlags != 0) {
            ImageLoader.loadImage(this.mPosterView, poster, false);
            ImageLoader.applyPlateConfig(this.root, plateDetailConfig);
        }
        // Runs even when this binding had nothing dirty, so the nested focus view still flushes
        // its own changes.
        ViewDataBinding.executeBindingsOn(this.mFocusView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the nested focus binding has any.
        if (!this.mFocusView.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the nested binding too, so both refresh on the next pass.
        this.mFocusView.invalidateAll();
        requestRebind();
    }

    public PlateDetailBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlateDetailBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundConstraintLayout) bindings[0]);
        this.mFocusView = (ShimmerBinding) bindings[2];
        setContainedBinding(this.mFocusView);
        this.mPosterView = (RoundedImageView) bindings[1];
        this.mPosterView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setConfig(@Nullable PlateDetailConfig config) {
        this.config = config;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 5 is the same id that setVariable accepts below, so observers of that property learn
        // about the new config.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted. A value of another type passed with that id fails the cast.
        if (5 != variableId) {
            return false;
        }
        setConfig((PlateDetailConfig) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
