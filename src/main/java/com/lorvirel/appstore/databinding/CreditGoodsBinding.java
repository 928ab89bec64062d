/*
 * Exposes a credit goods card: a layout guideline, a rounded product image, a badge image, name,
 * price, count and description text, and a RoundConstraintLayout card. The constructor stores each
 * resolved view in a final field and hands the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CreditGoodsModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class CreditGoodsBinding extends ViewDataBinding {
    /**
     * A Guideline only positions other views inside the ConstraintLayout and is never drawn, so
     * changing it moves the views constrained to it.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RoundConstraintLayout cardLayout;
    /**
     * The CreditGoodsModel being displayed. Nothing in this class assigns it, so it is null until
     * a subclass sets it.
     */
    protected CreditGoodsModel goods;

    protected CreditGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, RoundedImageView imageView, ImageView badgeImage, TextView nameText, TextView priceText, TextView countText, TextView descText, RoundConstraintLayout cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.descText = descText;
        this.cardLayout = cardLayout;
    }

}
