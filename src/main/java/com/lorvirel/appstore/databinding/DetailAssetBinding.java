package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.video.AssetModel;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of ItemDetailAssetBinding (4 views, 1 variable).
 */
public abstract class DetailAssetBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imageCover;

    @NonNull
    public final VoiceImageView videoView;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final RoundConstraintLayout layoutRoot;

    @Nullable
    protected AssetModel assetModel;

    protected DetailAssetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView imageCover
            , VoiceImageView videoView
            , ImageView imgVideo
            , RoundConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.videoView = videoView;
        this.imgVideo = imgVideo;
        this.layoutRoot = layoutRoot;
    }

    @Nullable
    public AssetModel getAssetModel() {
        return assetModel;
    }
}
