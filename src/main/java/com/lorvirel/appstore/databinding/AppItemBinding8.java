/*
 * Abstract data-binding base for an app-item layout, holding eight final view references and a
 * protected App variable for a subclass to bind. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each view exactly as passed.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base class for AppItem binding classes.
 */
public abstract class AppItemBinding8 extends ViewDataBinding {

    // variables
    protected App app;

    // views
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final RoundDownLoadProgressBar downloadBar;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RoundConstraintLayout rootLayout;
    @NonNull
    public final ImageView statusIcon;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must
     * follow this list, not the fields. Swapping the two RoundedImageView arguments or the two
     * ImageView arguments would compile and swap the views.
     */
    protected AppItemBinding8(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView coverImage
            , RoundedImageView iconImage
            , ImageView playIcon
            , ImageView statusIcon
            , ConstraintLayout infoLayout
            , RoundConstraintLayout rootLayout
            , RoundDownLoadProgressBar downloadBar
            , TextView actionText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.playIcon = playIcon;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.rootLayout = rootLayout;
        this.downloadBar = downloadBar;
        this.actionText = actionText;
    }

}
