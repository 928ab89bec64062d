/*
 * Exposes a user profile panel: icon and badge images, a rounded avatar, name, level, points and
 * date text, top and bottom divider views, and top, left and right ConstraintLayouts. It keeps the
 * bound ResponseUser in a protected field. The constructor stores each resolved view and forwards
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView dateText;
    /**
     * The dividers are typed as plain View, so only generic View methods are available on them.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    protected ResponseUser user;

    /**
     * Twelve parameters, several of the same type (four TextViews, three ConstraintLayouts, two
     * Views), must be passed in exactly this order or fields get the wrong views.
     */
    protected UserProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ImageView badgeImage, RoundedImageView avatarImage, ConstraintLayout topLayout, TextView nameText, TextView levelText, TextView pointsText, TextView dateText, View dividerTop, View dividerBottom, ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.topLayout = topLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

}
