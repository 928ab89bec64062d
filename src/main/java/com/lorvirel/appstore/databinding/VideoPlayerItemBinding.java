/*
 * Binds one video tile from an AssetModel. It shows a cover image, a playing indicator that is
 * shown and updated according to the play state, and a title that switches to a formatted variant
 * while the asset is playing. The model is observed in local field 0. setModel and whole-model
 * changes set 0x1, field 14 sets 0x2, and invalidateAll sets 0x4. executeBindings copies and
 * clears these bits, adds branch bits for the playing and not-playing cases, and uses them to
 * choose which model fields to read and which views to update.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.widget.video.AssetModel;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class VideoPlayerItemBinding extends VideoPlayerItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public VideoPlayerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the cover, the title and the playing indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onChangeModel(AssetModel model, int fieldId) {
        // 0 marks a change of the whole model, 14 a change of its playing state
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((AssetModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; it is the same id setModel announces.
        if (5 == variableId) {
            setModel((AssetModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AssetModel Model) {
        // Registering first moves the observer from any previous model to this one, so later
        // changes on the old model no longer mark this tile dirty.
        updateRegistration(0, Model);
        this.assetModel = Model;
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
        AssetModel model = assetModel;
        boolean modelPlaying = false;
        int playingViewVISIBLEGONE = 0;
        String modelCover = null;
        String modelAssetName = null;
        String asset2Name = null;
        String titleTextValue = null;

        // A field-14 change (0x2) alone reruns the play-state work but skips the cover reload,
        // which needs 0x1 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            // read model.playing
            if (model != null) {
                // A null model reads as not playing, which hides the indicator and leaves the
                // title null.
                modelPlaying = model.getPlaying();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // mark which title variant has to be read below
                if (modelPlaying) {
                    // Playing sets 0x10, which makes the block below format asset2Name. Not
                    // playing sets 0x8, which reads only the plain assetName. Either bit passes
                    // the 0x18 test.
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            playingViewVISIBLEGONE = modelPlaying
                    ? View.VISIBLE
                    : View.GONE;
            // read model.cover
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                modelCover = model.getCover();
            }
        }
        // For example, if the model is playing and assetName is "Movie", 0x10 is set and the title
        // becomes player_asset2_name formatted with "Movie". If it is not playing, only 0x8 is set
        // and the title is "Movie" itself.
        if ((dirtyFlags & 0x18L) != 0) {
            // read model.assetName
            if (model != null) {
                modelAssetName = model.getAssetName();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                asset2Name = this.titleText.getResources().getString(R.string.player_asset2_name, modelAssetName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Chooses between the two values prepared above. Only the branch matching the current
            // play state was filled, and the other stays null.
            titleTextValue = modelPlaying
                    ? asset2Name
                    : modelAssetName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Reloads the cover only on a whole-model change or a full invalidation.
            ImageLoader.loadImage(this.coverImage, modelCover, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.playing.setVisibility(playingViewVISIBLEGONE);
            // The same play state also goes to VoiceImageView.handlerStatus for the indicator,
            // after its visibility is set.
            VoiceImageView.handlerStatus(this.playing, modelPlaying);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private VideoPlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[1]
                , (VoiceImageView) bindings[3]
                , (RoundConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Each view carried a binding tag for the mapping, and the tag is cleared once the view is
        // captured in its field.
        this.coverImage.setTag(null);
        this.playing.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, which runs every branch guarded by 0x7.
        invalidateAll();
    }

}
