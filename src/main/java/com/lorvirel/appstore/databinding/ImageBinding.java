/*
 * Holds the single image view of a layout as a public final, non-null field and declares no
 * bindable variables, so callers set the image on iconImage directly.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    protected ImageBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.ImageView iconImage
            ) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
    }

        // views
        @NonNull
        public final android.widget.ImageView iconImage;
}
