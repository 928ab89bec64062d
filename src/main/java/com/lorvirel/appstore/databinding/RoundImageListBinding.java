package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of AppItemBinding10 (8 views, 0 variables).
 */
public abstract class RoundImageListBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final RoundedImageView badgeImage;

    @NonNull
    public final RoundedImageView thumbImage;

    @NonNull
    public final ConstraintLayout layoutAppImg;

    @NonNull
    public final LinearLayout layoutAppMessage;

    @NonNull
    public final RoundDownLoadProgressBar downloadProgress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected RoundImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView coverImage
            , RoundedImageView badgeImage
            , RoundedImageView thumbImage
            , ConstraintLayout layoutAppImg
            , LinearLayout layoutAppMessage
            , RoundDownLoadProgressBar downloadProgress
            , TextView subtitleText
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.layoutAppImg = layoutAppImg;
        this.layoutAppMessage = layoutAppMessage;
        this.downloadProgress = downloadProgress;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
