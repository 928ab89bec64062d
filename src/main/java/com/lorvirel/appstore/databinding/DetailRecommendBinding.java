/*
 * Exposes the views of a recommended-asset card: rounded cover and avatar images, two constraint
 * layouts, a rounded constraint layout, a progress download button, a voice image view, a prepared
 * progress bar and two text views. It also keeps a DetailRecommendAssetModel in a protected field.
 * The constructor stores the views a subclass passes in. No setter is declared here, so filling in
 * the model is left to subclasses.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.detail.DetailRecommendAssetModel;

public abstract class DetailRecommendBinding extends ViewDataBinding {

    /**
     * Several parameters share a type: contentLayout and bottomLayout, coverImage and avatarImage,
     * and the two TextViews. Only the argument order tells each pair apart.
     */
    protected DetailRecommendBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.widget.round.RoundedImageView coverImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , com.lorvirel.widget.ProgressButton downloadButton
            , com.lorvirel.widget.round.RoundedImageView avatarImage
            , com.lorvirel.appstore.widget.video.VoiceImageView voiceImage
            , com.lorvirel.widget.round.RoundConstraintLayout roundLayout
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , com.lorvirel.appstore.widget.video.PreparedProgressBar preparedProgress
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            ) {
        // The base class records the root and the observer count before the eleven view fields are
        // assigned.
        super(bindingComponent, view, localFieldCount);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.downloadButton = downloadButton;
        this.avatarImage = avatarImage;
        this.voiceImage = voiceImage;
        this.roundLayout = roundLayout;
        this.bottomLayout = bottomLayout;
        this.preparedProgress = preparedProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // variables
    protected DetailRecommendAssetModel detailAsset;

        // views
        @NonNull
        public final com.lorvirel.widget.round.RoundedImageView coverImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.lorvirel.widget.ProgressButton downloadButton;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView avatarImage;
    @NonNull
    public final com.lorvirel.appstore.widget.video.VoiceImageView voiceImage;
    @NonNull
    public final com.lorvirel.widget.round.RoundConstraintLayout roundLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final com.lorvirel.appstore.widget.video.PreparedProgressBar preparedProgress;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
}
