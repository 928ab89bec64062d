/*
 * Holds the views of a category card: rounded icon and cover images, top and bottom
 * RoundConstraintLayouts, and title and subtitle text. The constructor stores each view in a final
 * field and passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.CategoryModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final RoundConstraintLayout topLayout;
    @NonNull
    public final RoundConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The CategoryModel this card displays. Nothing in this class sets it, so it stays null until
     * a subclass assigns it.
     */
    protected CategoryModel category;

    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView iconImage, RoundedImageView coverImage, RoundConstraintLayout topLayout, RoundConstraintLayout bottomLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
