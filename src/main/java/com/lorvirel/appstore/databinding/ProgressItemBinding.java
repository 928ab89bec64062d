/*
 * Abstract data-binding base for a progress item holding twelve views: two rounded images, three
 * constraint layouts, a progress bar and six texts. It declares no variables. The constructor
 * forwards the component, root and field count to ViewDataBinding and stores each view, taking
 * arguments in the same order as the fields.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base class for ProgressItem binding classes.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RoundedImageView coverImage;
    /**
     * contentLayout, infoLayout and actionLayout are all ConstraintLayouts, told apart only by
     * which argument position the subclass fills.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * Six TextView arguments sit side by side, so a misordered size, status, subtitle, tag, title
     * or price text still compiles. It only shows up as text landing in the wrong view, and the
     * three ConstraintLayouts carry the same risk.
     */
    protected ProgressItemBinding(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView avatarImage
            , RoundedImageView coverImage
            , ConstraintLayout contentLayout
            , ConstraintLayout infoLayout
            , ConstraintLayout actionLayout
            , ProgressBar progressBar
            , TextView sizeText
            , TextView statusText
            , TextView subtitleText
            , TextView tagText
            , TextView titleText
            , TextView priceText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.priceText = priceText;
    }

}
