/*
 * Exposes the views of an app info card: top and bottom RoundConstraintLayouts, a plain icon
 * image, a rounded cover image, and title and subtitle text. The constructor keeps each resolved
 * view in a final field and forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.AppInfoModule;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundConstraintLayout topLayout;
    @NonNull
    public final RoundConstraintLayout bottomLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Holds the AppInfoModule the layout binds. Nothing in this class assigns it, so it is null
     * until a subclass sets it.
     */
    protected AppInfoModule appInfo;

    protected AppInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, RoundConstraintLayout topLayout, RoundConstraintLayout bottomLayout, ImageView iconImage, RoundedImageView coverImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
