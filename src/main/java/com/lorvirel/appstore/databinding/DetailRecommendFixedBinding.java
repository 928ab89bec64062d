/*
 * Binds a DetailRecommendFixedModel to a rounded card: the poster goes to ImageLoader.loadImage on
 * the image view, the model itself to ImageLoader.setItemData on the root, and the title to
 * titleText, after which an included focus layout is rebound. setRecommendModel and invalidateAll
 * set bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears the bits under the
 * lock and touches the views only when one of them was set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.detail.DetailRecommendFixedModel;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class DetailRecommendFixedBinding extends DetailRecommendFixedBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundConstraintLayout mRoot;
    @Nullable
    private final ShimmerBinding mIncludeFocus;

    /**
     * 0x1 marks a new model and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five view slots; the layout_focus_view include sits inside the view at slot 1, and its
        // binding fills slot 4.
        sIncludes.setIncludes(1, new String[]{"layout_focus_view"}, new int[]{4}, new int[]{R.layout.layout_focus_view});
        // No views are looked up by id alone, so mapBindings fills the slots from tags and the
        // include.
        sViewsWithIds = null;
    }

    public DetailRecommendFixedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailRecommendFixedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, kept privately as mRoot; the base class receives the image from
        // slot 2, the container from slot 1 and the title from slot 3.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (RoundConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.image.setTag(null);
        this.container.setTag(null);
        mRoot = (RoundConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view; executeBindings
        // later hands this root view to setItemData.
        mRoot.setTag(null);
        mIncludeFocus = (ShimmerBinding) bindings[4];
        setContainedBinding(mIncludeFocus);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setRecommendModel((DetailRecommendFixedModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendModel(@Nullable DetailRecommendFixedModel RecommendModel) {
        this.recommendModel = RecommendModel;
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
        java.lang.String recommendModelTitle = null;
        java.lang.String recommendModelPoster = null;
        com.lorvirel.appstore.json.model.detail.DetailRecommendFixedModel recommendModel = this.recommendModel;

        // With a null model both strings stay null, so loadImage gets a null poster and the title
        // is set to null, while setItemData still receives the null model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (recommendModel != null) {
                    // read recommendModel.title
                    recommendModelTitle = recommendModel.getTitle();
                    // read recommendModel.poster
                    recommendModelPoster = recommendModel.getPoster();
                }
        }
        // All three views are updated together on either a model change (0x1) or a full rebind
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImage(this.image, recommendModelPoster, false);
            ImageLoader.setItemData(this.mRoot, recommendModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recommendModelTitle);
        }
        // The focus layout is rebound on every pass, even when no flag was set.
        ViewDataBinding.executeBindingsOn(mIncludeFocus);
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
        mIncludeFocus.invalidateAll();
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
