/*
 * Binds a CommunityAssetModel onto a list item. The constructor maps the inflated views into a
 * 12-slot array, hands them to ListItemBinding and marks everything dirty. setModel stores the
 * model, sets a dirty bit and requests a rebind. executeBindings later clears the flags under the
 * lock and writes icon, category, size with download count, and app name into four views.
 * mDirtyFlags is the state every method shares, guarded by synchronized(this); the model is not
 * observed for field changes, so only setModel or invalidateAll trigger a refresh.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.video.CommunityAssetModel;
import com.lorvirel.appstore.widget.video.list.ListPlayerView;
import com.lorvirel.widget.ExpandableTextView;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundFrameLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class CommunityAssetItemBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 4 have no entry here; they
        // are the views whose tags the constructor resets to null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_container, 5);
        sViewsWithIds.put(R.id.listPlayerView, 6);
        sViewsWithIds.put(R.id.text_asset_title, 7);
        sViewsWithIds.put(R.id.text_focus_tip, 8);
        sViewsWithIds.put(R.id.layer, 9);
        sViewsWithIds.put(R.id.text_description, 10);
        sViewsWithIds.put(R.id.btn_download, 11);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    public CommunityAssetItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index used (11).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommunityAssetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the superclass in its parameter order, not slot order. The 0 is the
        // number of observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ProgressButton) bindings[11]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ListPlayerView) bindings[6]
            , (RoundFrameLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ExpandableTextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // Only the tagged views get their tags cleared. setRootTag then marks the root for this
        // binding.
        this.imageCover.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTime.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first executeBindings fills every view even before a model is set.
        invalidateAll();
    }
    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is no change notification to handle.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (5 == variableId) {
            setModel((CommunityAssetModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CommunityAssetModel model) {
        this.communityAsset = model;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot drop it.
            // requestRebind then schedules the actual view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so changes that arrive during the
            // update set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityAssetModel model = this.communityAsset;
        int modelDownloadcnt = 0;
        String modelAppcategory = null;
        String modelAppname = null;
        String modelAppicon = null;
        int modelSize = 0;

        // Mask 0x3 covers both the model bit and the invalidate-all bit. With a null model, the
        // defaults null and 0 are passed on, so the views are reset rather than left stale.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.size
                    modelSize = model.getSize();
                    // read model.appcategory
                    modelAppcategory = model.getAppcategory();
                    // read model.downloadcnt
                    modelDownloadcnt = model.getDownloadcnt();
                    // read model.appname
                    modelAppname = model.getAppname();
                    // read model.appicon
                    modelAppicon = model.getAppicon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ImageLoader.loadAppIcon(this.imageCover, modelAppicon);
                TextViewBindingAdapter.setText(this.textSubtitle, modelAppcategory);
                // Size and download count go to one view together, and ImageLoader formats them.
                ImageLoader.setSizeAndDownloadCount(this.textTime, modelSize, modelDownloadcnt);
                TextViewBindingAdapter.setText(this.textStatus, modelAppname);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, for example from setModel (0x1) until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
