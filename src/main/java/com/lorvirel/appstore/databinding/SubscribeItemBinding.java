/*
 * Holds the views of a subscription card: rounded cover, icon and avatar images, badge and arrow
 * images, a RoundConstraintLayout card, and title, subtitle, detail and status text. It keeps the
 * bound SubscribeModel in a protected field. The constructor stores each view in a final field and
 * passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.subscribe.SubscribeModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class SubscribeItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RoundConstraintLayout cardLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    protected SubscribeModel subscribe;

    /**
     * Ten views arrive in a fixed order, with three RoundedImageViews, two ImageViews and four
     * TextViews grouped by type. A swap within a group compiles but binds the wrong view.
     */
    protected SubscribeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView coverImage, RoundedImageView iconImage, RoundedImageView avatarImage, ImageView badgeImage, ImageView arrowImage, RoundConstraintLayout cardLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

}
