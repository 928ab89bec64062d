/*
 * Collects the twenty-one views of a consumer screen layout: three focus buttons, two linear
 * containers, four plain image views, a rounded avatar, two constraint-layout cards and nine text
 * views. A subclass resolves the views and passes them to the constructor, which copies each into
 * a public final field. The screen's activity is held in the protected consumerActivity variable,
 * and this class declares no setter for it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.ConsumerActivity;

/**
 * Abstract, so it cannot be inflated directly. A concrete subclass supplies the view lookups and
 * the binding logic.
 */
public abstract class ConsumerBinding extends ViewDataBinding {

    /**
     * Several parameters share a type, such as the nine TextViews and the four plain ImageViews.
     * Order alone decides, for example, which view becomes titleText and which becomes footerText.
     */
    protected ConsumerBinding(Object bindingComponent, View view, int localFieldCount
            , com.lorvirel.appstore.widget.FocusButton primaryButton
            , com.lorvirel.appstore.widget.FocusButton secondaryButton
            , android.widget.LinearLayout leftContainer
            , android.widget.LinearLayout rightContainer
            , com.lorvirel.appstore.widget.FocusButton actionButton
            , android.widget.ImageView iconImage
            , com.lorvirel.widget.round.RoundedImageView avatarImage
            , android.widget.ImageView badgeImage
            , android.widget.ImageView ribbonImage
            , android.widget.ImageView cornerImage
            , androidx.constraintlayout.widget.ConstraintLayout topCard
            , androidx.constraintlayout.widget.ConstraintLayout bottomCard
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView nameText
            , android.widget.TextView scoreText
            , android.widget.TextView countText
            , android.widget.TextView priceText
            , android.widget.TextView descriptionText
            , android.widget.TextView tagText
            , android.widget.TextView footerText
            ) {
        // The base class records the root view and sizes its observer table from localFieldCount
        // before any view field is set.
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.ribbonImage = ribbonImage;
        this.cornerImage = cornerImage;
        // topCard and bottomCard are the only ConstraintLayout handles, so the upper and lower
        // groups can be shown, hidden or focused as whole units.
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.countText = countText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    // variables
    protected ConsumerActivity consumerActivity;

        // views
        @NonNull
        public final com.lorvirel.appstore.widget.FocusButton primaryButton;
    /**
     * Every view field is final and non-null, so the references never change after construction
     * and need no null checks.
     */
    @NonNull
    public final com.lorvirel.appstore.widget.FocusButton secondaryButton;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.LinearLayout rightContainer;
    @NonNull
    public final com.lorvirel.appstore.widget.FocusButton actionButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.lorvirel.widget.round.RoundedImageView avatarImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.ImageView ribbonImage;
    @NonNull
    public final android.widget.ImageView cornerImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCard;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView footerText;
}
