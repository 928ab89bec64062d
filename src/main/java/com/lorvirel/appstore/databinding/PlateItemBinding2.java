/*
 * Binds a PlateData to a plate card: the app name goes to titleText, the recommend content to
 * subtitleText, and the whole item to ImageLoader.setItemData on the root. Each pass then rebinds
 * the included focus layout and, once it is inflated, the indicator stub. setPlateData and
 * invalidateAll set bits 0x1 and 0x2 and request a rebind; executeBindings reads and clears those
 * bits under the lock and updates the views only when one was set. The sort, "more" group and
 * "more" image views are only located and passed to the base class.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateItemBinding2 extends PlateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundConstraintLayout mRoot;
    @Nullable
    private final ShimmerBinding mIncludeFocus;

    /**
     * 0x1 marks new plate data and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: root 0, two tagged text views at 1 and 2, the focus include at 3 attached
        // under the root, and six id-only views at 4 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{3}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.stub_subscript, 5);
        sViewsWithIds.put(R.id.text_sort, 6);
        sViewsWithIds.put(R.id.group_more, 7);
        sViewsWithIds.put(R.id.img_more, 8);
        sViewsWithIds.put(R.id.text_more, 9);
    }

    public PlateItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlateItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stub_subscript in slot 5 is wrapped in a ViewStubProxy, which the base class holds as
        // indicator.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (RoundedImageView) bindings[4], (ImageView) bindings[8], new ViewStubProxy((ViewStub) bindings[5]), (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[6]);
        mRoot = (RoundConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mIncludeFocus = (ShimmerBinding) bindings[3];
        setContainedBinding(mIncludeFocus);
        // Linking the stub proxy to this binding lets the binding of its inflated layout be
        // reached later through getBinding.
        this.indicator.setContainingBinding(this);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setPlateData((com.lorvirel.appstore.json.model.contentPage.PlateData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlateData(@Nullable PlateData PlateData) {
        this.plateData = PlateData;
        // The lock keeps this update from racing with executeBindings copying and clearing the
        // flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String plateDataRecommendContent = null;
        java.lang.String plateDataAppname = null;
        com.lorvirel.appstore.json.model.contentPage.PlateData plateData = this.plateData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null plateData both texts become null, while setItemData still receives the
                // null item.
                if (plateData != null) {
                    // read plateData.recommendContent
                    plateDataRecommendContent = plateData.getRecommendContent();
                    // read plateData.appname
                    plateDataAppname = plateData.getAppname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: calling setPlateData on a fresh binding before its first pass leaves flags
            // 0x3 (0x2 from the constructor plus 0x1), and a single pass handles both.
            ImageLoader.setItemData(this.mRoot, plateData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, plateDataAppname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, plateDataRecommendContent);
        }
        // The focus layout is rebound on every pass, even when no flag was set.
        ViewDataBinding.executeBindingsOn(mIncludeFocus);
        // An uninflated indicator stub has no binding and is skipped.
        if (this.indicator.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.indicator.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus binding also counts as pending here.
        if (mIncludeFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings rebind fully on the next pass.
        mIncludeFocus.invalidateAll();
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
