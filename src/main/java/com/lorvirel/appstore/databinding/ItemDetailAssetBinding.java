/*
 * Binds an asset item whose cover image comes from an AssetModel, with an included focus layout
 * bound as a child. setModel registers the model for property changes and sets bit 1, and
 * invalidateAll sets bit 2. Either bit within mask 0x3 makes executeBindings reload the cover,
 * after which the child binding always runs. The preview and video image views are only located by
 * id and handed to the superclass; no expression writes to them.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class ItemDetailAssetBinding extends DetailAssetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusBinding;

    static {
        // There are five slots: the root at 0, the cover at 1, the focus layout at 2, and the
        // id-only views at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_prepare, 3);
        sViewsWithIds.put(R.id.img_video, 4);
    }

    public ItemDetailAssetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((com.lorvirel.appstore.widget.video.AssetModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(com.lorvirel.appstore.widget.video.AssetModel Model, int fieldId) {
        // Only field id 0 marks the item dirty. Any other property change on the model returns
        // false and leaves the cover as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only accepted id; any other id returns false.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.widget.video.AssetModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.lorvirel.appstore.widget.video.AssetModel Model) {
        // Local field id 0 links the model's change notifications to onFieldChange.
        updateRegistration(0, Model);
        this.assetModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change made during the
        // pass sets new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAssetModelCover = null;
        com.lorvirel.appstore.widget.video.AssetModel assetModel = this.assetModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the cover null, and that null is passed to the image loader
                // as it is.
                if (assetModel != null) {
                    // read model.cover
                    androidxDatabindingViewDataBindingSafeUnboxAssetModelCover = assetModel.getCover();
                }
        }
        // For example, setModel on a clean binding leaves the flags at 1; 1 & 0x3 is nonzero, so
        // the cover reloads.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadImage(this.imageCover, androidxDatabindingViewDataBindingSafeUnboxAssetModelCover, false);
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
            // Bit 2 lies in mask 0x3, so a full invalidation also reloads the cover. The child is
            // invalidated as well, so it is bound again too.
            mDirtyFlags = 0x2L;
        }
        focusBinding.invalidateAll();
        requestRebind();
    }
    private ItemDetailAssetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used by the model registration in setModel.
        super(bindingComponent, root, 1
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (com.lorvirel.appstore.widget.video.VoiceImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
                );
        this.imageCover.setTag(null);
        this.layoutRoot.setTag(null);
        this.focusBinding = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[2];
        // Makes the focus layout a child of this binding so it is bound along with this item.
        setContainedBinding(this.focusBinding);
        setRootTag(root);
        invalidateAll();
    }
}
