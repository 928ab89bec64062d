/*
 * Binds a recommendation tile by loading the model's poster string into a rounded image through
 * ImageLoader, with an included layout_focus_view held as a child binding. setModel marks bit 0x1
 * and invalidateAll marks 0x2. executeBindings reloads the poster when either bit is set and
 * always runs the child's pending bindings afterwards. The model is held without observation, so
 * property changes inside it do not refresh the image.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lanbefen.appstore.R;

public class DetailRecommendBindingImpl extends DetailRecommendBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.lorvirel.widget.round.RoundConstraintLayout mboundView0;
    @NonNull
    private final com.lorvirel.widget.round.RoundedImageView mboundView1;
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView2;

    static {
        // Three slots: the root at 0, the image at 1 and the included layout's binding at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"layout_focus_view"}
                , new int[]{2}
                , new int[]{R.layout.layout_focus_view});
        // There are no ID-only views, because both the root and the image are tagged views.
        sViewsWithIds = null;
    }

    public DetailRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.detail.DetailRecommendFixed2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    private DetailRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // The root is kept in a field of its own because the base constructor receives no views.
        this.mboundView0 = (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[2];
        // Registers the included binding as part of this one, which lets the chained calls below
        // reach it.
        this.setContainedBinding(mboundView2);
        this.mboundView1 = (com.lorvirel.widget.round.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.detail.DetailRecommendFixed2Model Model = mModel;
        java.lang.String modelPoster = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the poster stays null, and the loader is called with null.
                if (Model != null) {
                    // read Model.poster
                    modelPoster = Model.getPoster();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.mboundView1, modelPoster, false);
        }
        // Runs on every pass, so the focus layout catches up even when this pass had no local
        // changes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to mark this binding as pending.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also forces the child to rebind fully.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 5 routes to setModel. Other ids return false.
            case 5 :
                setModel((com.lorvirel.appstore.json.model.detail.DetailRecommendFixed2Model) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

}
