/*
 * Fills a recommended-asset card on a detail page from a DetailRecommendAssetModel: an avatar
 * icon, a cover image and three texts. Most views in the layout are found by id and only
 * referenced. The bound views are the avatar, two TextViews held by the base class and the two
 * views kept here. Bit 0x1 marks a new model and 0x2 a full invalidation, and either bit makes
 * executeBindings read the model's getters and rewrite all five views at once.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.detail.DetailRecommendAssetModel;
import com.lorvirel.appstore.widget.video.PreparedProgressBar;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class RecommendAssetBinding extends DetailRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 12 hold views without expressions, slots 1 to 5 hold views with expressions,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.layout_app, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.layout_player, 9);
        sViewsWithIds.put(R.id.bottom_focus, 10);
        sViewsWithIds.put(R.id.img_voice, 11);
        sViewsWithIds.put(R.id.prepared_progressbar, 12);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView textPostRecommend;
    @NonNull
    private final ImageView imageView;

    private long mDirtyFlags = -1L;

    public RecommendAssetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecommendAssetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ProgressButton) bindings[8]
            , (RoundedImageView) bindings[1]
            , (VoiceImageView) bindings[11]
            , (RoundConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (PreparedProgressBar) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The recommendation text and the cover image are not base-class fields, so this class
        // keeps its own references to them.
        this.textPostRecommend = (TextView) bindings[3];
        this.textPostRecommend.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2, and that bit alone is enough to make the pass read
                // the model again.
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
        // 5 is the variable id of the recommended asset
        if (5 == variableId) {
            setRecommendAsset((DetailRecommendAssetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendAsset(@Nullable DetailRecommendAssetModel RecommendAsset) {
        this.detailAsset = RecommendAsset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, so a null model, or a pass with no dirty bits, leaves them
        // null.
        String modelPostrecomd = null;
        String modelImage = null;
        String modelName = null;
        String modelAppname = null;
        String modelIcon = null;
        DetailRecommendAssetModel model = this.detailAsset;
        // The getters run only when something is dirty and a model exists; otherwise the nulls
        // above are kept.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
                    modelImage = model.getImage();
                    modelPostrecomd = model.getPostrecomd();
                    modelName = model.getName();
                    modelAppname = model.getAppname();
                    modelIcon = model.getIcon();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every call gets null, which clears the texts and gives the
                // image loaders null paths.
                ImageLoader.loadIcon(this.avatarImage, modelIcon);
                TextViewBindingAdapter.setText(this.textPostRecommend, modelPostrecomd);
                ImageLoader.loadImage(this.imageView, modelImage, false);
                // The name goes to titleText and the app name to subtitleText.
                TextViewBindingAdapter.setText(this.titleText, modelName);
                TextViewBindingAdapter.setText(this.subtitleText, modelAppname);
        }
    }
}
