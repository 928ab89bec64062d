/*
 * Gives direct handles to the rounded icon and to the name, size and description text views of an
 * app list item, and keeps an App model in a protected field. No setter or getter for the model is
 * declared here, so any binding of the model to the views lives in a subclass.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;

public abstract class AppItemBinding3 extends ViewDataBinding {

    /**
     * Each view reference is stored once and is never reassigned, because the fields are final.
     */
    protected AppItemBinding3(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.widget.round.RoundedImageView iconImage
            , android.widget.TextView nameText
            , android.widget.TextView sizeText
            , android.widget.TextView descriptionText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.descriptionText = descriptionText;
    }

    // variables
    protected App app;

        // views
        @NonNull
        public final com.lorvirel.widget.round.RoundedImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.TextView descriptionText;
}
