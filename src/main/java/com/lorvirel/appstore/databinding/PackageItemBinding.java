/*
 * Abstract data-binding base for a package item with six views and a protected HPackageInfo
 * variable. The views are a rounded item layout, icon and banner images, a badge image, an info
 * layout and a name text. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores each view as given.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

import tv.huan.cloud.entity.HPackageInfo;

/**
 * Base class for PackageItem binding classes.
 */
public abstract class PackageItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RoundConstraintLayout itemLayout;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final RoundedImageView bannerImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView badgeImage;

    // variables
    protected HPackageInfo packageInfo;

    /**
     * Parameters follow a different order from the fields. The two RoundedImageViews are adjacent
     * here, so swapping icon and banner would compile and show each image in the other's place.
     */
    protected PackageItemBinding(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView iconImage
            , RoundedImageView bannerImage
            , ImageView badgeImage
            , ConstraintLayout infoLayout
            , RoundConstraintLayout itemLayout
            , TextView nameText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.bannerImage = bannerImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
    }

}
