/*
 * Abstract data-binding base holding six view references: an action button, a container frame, an
 * icon, a progress bar, and name and status texts. It declares no variables. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view as
 * passed.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base class for DownloadButton binding classes.
 */
public abstract class DownloadButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FocusButton actionButton;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    /**
     * The argument order here differs from the field order. nameText and statusText are both
     * TextViews, so swapping them compiles and puts each text in the other's view.
     */
    protected DownloadButtonBinding(Object bindingComponent, View root, int localFieldCount
            , FocusButton actionButton
            , FrameLayout container
            , RoundedImageView iconImage
            , ProgressBar downloadProgress
            , TextView nameText
            , TextView statusText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.actionButton = actionButton;
        this.container = container;
        this.iconImage = iconImage;
        this.downloadProgress = downloadProgress;
        this.nameText = nameText;
        this.statusText = statusText;
    }

}
