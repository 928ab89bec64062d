package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.AssetModel;
import com.lorvirel.appstore.widget.video.VoiceImageView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of VideoPlayerItemBinding (4 views, variable model).
 */
public abstract class VideoPlayerItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final VoiceImageView playing;

    @NonNull
    public final RoundConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    protected AssetModel assetModel;

    protected VideoPlayerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView coverImage, VoiceImageView playing, RoundConstraintLayout rootLayout
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.playing = playing;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setModel(@Nullable AssetModel model);

    @Nullable
    public AssetModel getModel() {
        return assetModel;
    }
}
