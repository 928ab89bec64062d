/*
 * Abstract data-binding base for a detail-page menu entry with a rounded icon, a badge image, a
 * rounded container and a label. Each view is kept as a final reference set in the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.detail.DetailMenuModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class DetailMenuBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView icon;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RoundConstraintLayout container;
    @NonNull
    public final TextView labelText;

    /**
     * Menu model bound to the entry; it is not assigned by this class and starts as null.
     */
    protected DetailMenuModel menuModel;

    protected DetailMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView icon, ImageView badgeImage, RoundConstraintLayout container, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badgeImage = badgeImage;
        this.container = container;
        this.labelText = labelText;
    }
}
