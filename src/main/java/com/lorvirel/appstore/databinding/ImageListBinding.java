/*
 * Holds public final references to a rounded cover image and a RecyclerView for concrete bindings
 * to extend. Both are set once in the constructor, and the local field count is passed unchanged
 * to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.widget.round.RoundedImageView;

public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final RecyclerView recyclerView;

    protected ImageListBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, RoundedImageView coverImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
    }
}
