/*
 * Binds a recommended commodity item: a SaleCommodityModel supplies the cover image, and an
 * included focus layout is bound as a child. The model is never registered for property changes.
 * The cover therefore reloads only when setModel or invalidateAll sets a bit in mask 0x3 and
 * requests a rebind. The layer, title, volume and two price views are only found by id and passed
 * to the superclass, and no binding expression writes to them.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class ItemDetailRecommendCommodityBinding extends DetailRecommendCommodityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.lorvirel.widget.round.RoundConstraintLayout rootLayout;
    @Nullable
    private final ShimmerBinding focusBinding;

    static {
        // There are eight slots: the root at 0, the cover at 1, the focus layout at 2, and five
        // id-only views at 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_volume, 5);
        sViewsWithIds.put(R.id.text_commodity_price, 6);
        sViewsWithIds.put(R.id.text_discount_price, 7);
    }

    public ItemDetailRecommendCommodityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable, nothing is routed here, so every field change is refused.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only accepted id.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.SaleCommodityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.SaleCommodityModel Model) {
        // The model is stored without updateRegistration. Changes made inside it later are not
        // seen until setModel or invalidateAll runs again.
        this.commodityModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so bits set by a concurrent call
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCommodityModelCover = null;
        com.lorvirel.appstore.json.model.SaleCommodityModel commodityModel = this.commodityModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the cover null, and the image loader receives that null.
                if (commodityModel != null) {
                    // read model.cover
                    androidxDatabindingViewDataBindingSafeUnboxCommodityModelCover = commodityModel.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.imageCover, androidxDatabindingViewDataBindingSafeUnboxCommodityModelCover, false);
        }
        ViewDataBinding.executeBindingsOn(this.focusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (focusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 0x3, so the next pass reloads the cover. The child focus layout
            // is invalidated as well.
            mDirtyFlags = 0x2L;
        }
        focusBinding.invalidateAll();
        requestRebind();
    }
    private ItemDetailRecommendCommodityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which matches setModel not registering the model.
        super(bindingComponent, root, 0
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (android.view.View) bindings[3]
                , (com.lorvirel.widget.PriceTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.lorvirel.widget.ExpandableTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        this.imageCover.setTag(null);
        this.rootLayout = (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.focusBinding = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[2];
        // Makes the focus layout a child of this binding so it is bound along with this item.
        setContainedBinding(this.focusBinding);
        setRootTag(root);
        invalidateAll();
    }
}
