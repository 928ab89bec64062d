package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of PosterDialogBindingImpl (8 views, 0 variables).
 */
public abstract class PosterDialogBinding extends ViewDataBinding {

    @NonNull
    public final FocusButton buttonNegative;

    @NonNull
    public final FocusButton buttonPositive;

    @NonNull
    public final RoundedImageView ivPoster;

    @NonNull
    public final LinearLayout linActive;

    @NonNull
    public final LinearLayout linApp;

    @NonNull
    public final LinearLayout linBg;

    @NonNull
    public final TextView textTip;

    @NonNull
    public final TextView textTitle;

    protected PosterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FocusButton buttonNegative
            , FocusButton buttonPositive
            , RoundedImageView ivPoster
            , LinearLayout linActive
            , LinearLayout linApp
            , LinearLayout linBg
            , TextView textTip
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.ivPoster = ivPoster;
        this.linActive = linActive;
        this.linApp = linApp;
        this.linBg = linBg;
        this.textTip = textTip;
        this.textTitle = textTitle;
    }
}
