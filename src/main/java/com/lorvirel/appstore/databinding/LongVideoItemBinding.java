/*
 * Binds a LongVideoAppModel to a long-video card: the vertical cover goes to thumbnail2,
 * updateInfo to subtitleText, assetName to ratingText, and the model itself to
 * ImageLoader.bindItem for the root. The other views of the 15-slot array, such as the mark, play,
 * shadow, line, actor and tag views, are only handed to super and receive no data here. setModel
 * sets bit 0x1 and requests a rebind, and executeBindings acts when bit 0x1 or bit 0x2 is set. The
 * included focus layout's ShimmerBinding is executed, invalidated and checked for pending work
 * together with this binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class LongVideoItemBinding extends LongVideoAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 15 slots; the root at 0 includes layout_focus_view, whose binding is stored at index 4.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[] {"layout_focus_view"}, new int[] {4}, new int[] {R.layout.layout_focus_view});
        viewsWithIds = new SparseIntArray();
        // Indices 5 to 14 are found by id; indices 1 to 3 come from binding tags and are the three
        // views written to by executeBindings.
        viewsWithIds.put(R.id.iv_bg, 5);
        viewsWithIds.put(R.id.lin_mark, 6);
        viewsWithIds.put(R.id.iv_mark, 7);
        viewsWithIds.put(R.id.text_mark, 8);
        viewsWithIds.put(R.id.iv_play, 9);
        viewsWithIds.put(R.id.iv_shadow, 10);
        viewsWithIds.put(R.id.iv_line, 11);
        viewsWithIds.put(R.id.text_actor, 12);
        viewsWithIds.put(R.id.tv_tag_left, 13);
        viewsWithIds.put(R.id.tv_tag_right, 14);
    }
    private long dirtyFlags = -1L;
    @Nullable
    private final ShimmerBinding focusView;

    public LongVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setModel((LongVideoAppModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable LongVideoAppModel model) {
        // Stored before the dirty bit, so the scheduled pass sees the new model.
        this.videoApp = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so a model set during the pass triggers a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel model = videoApp;
        java.lang.String modelCoverV = null;
        boolean modelCoverVIsEmpty = false;

        java.lang.String modelAssetName = null;

        java.lang.String modelUpdateInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null.
                if (model != null) {
                    // read model.coverV
                    modelCoverV = model.getCoverV();
                    // read model.updateInfo
                    modelUpdateInfo = model.getUpdateInfo();
                    // read model.assetName
                    modelAssetName = model.getAssetName();
                }


                // Example: cover "" gives (cover "", empty true); a null cover gives (null,
                // false), because the empty check runs only on non-null text.
                if (modelCoverV != null) {
                    // read model.coverV.isEmpty()
                    modelCoverVIsEmpty = modelCoverV.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The empty flag is passed separately, so loadImage gets both the URL and whether it
            // is an empty string.
            ImageLoader.loadImage(this.thumbnail2, modelCoverV, modelCoverVIsEmpty);
            ImageLoader.bindItem(this.root, model);
            TextViewBindingAdapter.setText(this.subtitleText, modelUpdateInfo);
            TextViewBindingAdapter.setText(this.ratingText, modelAssetName);
        }
        // Executed on every pass, independent of this binding's own flags.
        ViewDataBinding.executeBindingsOn(this.focusView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The focus include's pending state counts toward this binding's.
        if (this.focusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the include as well so both bindings refresh fully on the next pass.
        focusView.invalidateAll();
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LongVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index matches the static tables; only the views written to by executeBindings
        // and the root get their tags cleared below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (RoundConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.thumbnail2.setTag(null);
        this.root.setTag(null);
        this.focusView = (ShimmerBinding) bindings[4];
        // Links the include to this binding as a child.
        setContainedBinding(this.focusView);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);

        setRootTag(root);
        // Last step, since executeBindings uses focusView and the views assigned above.
        invalidateAll();
    }

    
}
