/*
 * Holds two focus buttons, a rounded cover image and a label text view of one layout, and declares
 * no variables, so callers drive the views themselves. The constructor copies the resolved views
 * into final fields.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {

    /**
     * The two FocusButton parameters come first and share a type. Swapping primaryButton and
     * secondaryButton would compile and silently exchange the handles.
     */
    protected ImageButtonBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.appstore.widget.FocusButton primaryButton
            , com.lorvirel.appstore.widget.FocusButton secondaryButton
            , com.lorvirel.widget.round.RoundedImageView coverImage
            , android.widget.TextView labelText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coverImage = coverImage;
        this.labelText = labelText;
    }

        // views
        @NonNull
        public final com.lorvirel.appstore.widget.FocusButton primaryButton;
    @NonNull
    public final com.lorvirel.appstore.widget.FocusButton secondaryButton;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView coverImage;
    @NonNull
    public final android.widget.TextView labelText;
}
