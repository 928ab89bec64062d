/*
 * Abstract data-binding base for an app item layout with an icon, a poster, a rounded container, a
 * progress bar, an action button and a name label. All views are final fields fixed at
 * construction. The protected App field is not assigned by this class, so it starts as null.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppItemBinding12 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final RoundedImageView posterImage;
    @NonNull
    public final RoundConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FocusButton actionButton;
    @NonNull
    public final TextView nameText;

    protected App app;

    /**
     * Icon and poster share the RoundedImageView type, so their order in the argument list is the
     * only thing that keeps them apart.
     */
    protected AppItemBinding12(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView iconImage, RoundedImageView posterImage, RoundConstraintLayout container, ProgressBar progressBar, FocusButton actionButton, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.posterImage = posterImage;
        this.container = container;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.nameText = nameText;
    }
}
