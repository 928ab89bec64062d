/*
 * Binds a community video asset item: a ConstraintLayout root holding a background image, a list
 * player inside a rounded frame, and three TextViews for the title, asset title and focus tip. All
 * of these go to CommunityAssetItemBinding2 once, at construction. A CommunityAssetModel can be
 * set and is stored in the inherited asset field, but executeBindings reads no variable. A binding
 * pass therefore only clears the full-invalidation flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class VideoAssetBinding extends com.lorvirel.appstore.databinding.CommunityAssetItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // The six id-mapped views take slots 1 to 6, with slot 0 kept for the root.
            sViewsWithIds.put(R.id.layer, 1);
            sViewsWithIds.put(R.id.text_title, 2);
            sViewsWithIds.put(R.id.play_container, 3);
            sViewsWithIds.put(R.id.listPlayerView, 4);
            sViewsWithIds.put(R.id.text_asset_title, 5);
            sViewsWithIds.put(R.id.text_focus_tip, 6);
        }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoAssetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoAssetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, which is why the slot
        // numbers are out of sequence; 0 observable slots are needed because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lorvirel.appstore.widget.video.list.ListPlayerView) bindings[4]
            , (com.lorvirel.widget.round.RoundFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root is kept in this class, and its binding tag is cleared so that setRootTag
        // can attach the binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is accepted as the asset, and any other id returns false.
        if (5 == variableId) {
            setAsset((com.lorvirel.appstore.json.model.video.CommunityAssetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAsset(@Nullable com.lorvirel.appstore.json.model.video.CommunityAssetModel Asset) {
        // The asset is only stored; no dirty bit is set and no rebind is requested, so views
        // change only through code that reads this field.
        this.asset = Asset;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or set here, so a pass only empties the flag word and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
