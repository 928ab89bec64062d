/*
 * Abstract data-binding base for a user profile header with background, badge and avatar images,
 * an info block of name, level, id and VIP labels, two dividers, a content layout and a rounded
 * VIP panel. All view fields are final and set in the constructor, and the user model is left for
 * subclasses.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class UserProfileBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RoundConstraintLayout vipLayout;

    /**
     * User response bound to the header; this class never assigns it, so it is null until a
     * subclass sets it.
     */
    protected ResponseUser user;

    /**
     * Twelve views are stored in argument order; the three pairs sharing a type (ImageViews,
     * ConstraintLayouts, dividers) are told apart only by their position.
     */
    protected UserProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, ImageView badgeImage, RoundedImageView avatarImage, ConstraintLayout infoLayout, TextView nameText, TextView levelText, TextView idText, TextView vipText, View dividerTop, View dividerBottom, ConstraintLayout contentLayout, RoundConstraintLayout vipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.idText = idText;
        this.vipText = vipText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.vipLayout = vipLayout;
    }
}
