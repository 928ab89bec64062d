/*
 * Abstract data-binding base for a layout with a confirm button, two rounded images, and code and
 * phone rows. It holds a ConsumerAuthModel and an AuthorizeRelieveActivity as protected variables.
 * The constructor forwards the component, root and field count to ViewDataBinding and stores the
 * seven views as passed, and subclasses supply setConsumerAuth.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.ConsumerAuthModel;
import com.lorvirel.appstore.newUI.AuthorizeRelieveActivity;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base class for AuthorizeRelieve binding classes.
 */
public abstract class AuthorizeRelieveBinding extends ViewDataBinding {

    // variables
    protected ConsumerAuthModel consumerAuth;
    /**
     * Only consumerAuth has an abstract setter declared here, so this field is left for the
     * subclass to fill.
     */
    protected AuthorizeRelieveActivity activity;

    // views
    @NonNull
    public final FocusButton confirmButton;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RoundedImageView logoImage;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final TextView phoneText;

    /**
     * Both layouts come before both texts here, unlike the field order. Each pair shares a type,
     * so a swapped argument still compiles.
     */
    protected AuthorizeRelieveBinding(Object bindingComponent, View root, int localFieldCount
            , FocusButton confirmButton
            , RoundedImageView avatarImage
            , RoundedImageView logoImage
            , LinearLayout codeLayout
            , LinearLayout phoneLayout
            , TextView codeText
            , TextView phoneText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.confirmButton = confirmButton;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
    }

    public abstract void setConsumerAuth(@Nullable ConsumerAuthModel consumerAuth);

}
