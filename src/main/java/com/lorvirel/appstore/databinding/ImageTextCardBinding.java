/*
 * Holds typed references to a card with an image and a frame on each side and a title and subtitle
 * text. A concrete binding passes the views in through the constructor, which forwards the
 * component, root and field count to ViewDataBinding. There is no bind logic here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views are assigned purely by parameter position; a subclass passing left and right in the
     * wrong order would swap them with no error.
     */
    protected ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftImage, ImageView rightImage, FrameLayout leftFrame, FrameLayout rightFrame,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
