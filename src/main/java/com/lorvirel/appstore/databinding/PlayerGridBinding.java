/*
 * Abstract data-binding base for a player screen with a horizontal grid, a poster image, a
 * StandardPlayer, and title and time texts, with no variables. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores the five views in the same order
 * as the fields.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.lorvirel.appstore.widget.video.StandardPlayer;

/**
 * Base class for PlayerGrid binding classes.
 */
public abstract class PlayerGridBinding extends ViewDataBinding {

    // views
    @NonNull
    public final HorizontalGridView gridView;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final StandardPlayer videoPlayer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;

    /**
     * titleText and timeText share a type, so the argument order is the only thing tying each to
     * its view.
     */
    protected PlayerGridBinding(Object bindingComponent, View root, int localFieldCount
            , HorizontalGridView gridView
            , ImageView posterImage
            , StandardPlayer videoPlayer
            , TextView titleText
            , TextView timeText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.gridView = gridView;
        this.posterImage = posterImage;
        this.videoPlayer = videoPlayer;
        this.titleText = titleText;
        this.timeText = timeText;
    }

}
