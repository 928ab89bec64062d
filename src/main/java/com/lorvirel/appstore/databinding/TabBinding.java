/*
 * Abstract data-binding base for a tab entry with a rounded icon, a badge image, the enclosing
 * TabLayout and a label. Each view is held as a final reference set once in the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.TabLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView labelText;

    protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView iconImage, ImageView badgeImage, TabLayout tabLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.tabLayout = tabLayout;
        this.labelText = labelText;
    }
}
