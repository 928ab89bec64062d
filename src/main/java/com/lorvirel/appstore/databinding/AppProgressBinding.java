/*
 * Holds the views of an app tile that shows download state: a rounded icon, a status icon, a
 * title, a RoundDownLoadProgressBar, a RoundConstraintLayout and a content ConstraintLayout. The
 * protected AppInfo field carries the model that a concrete subclass writes into these views when
 * it rebinds.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.AppInfo;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class AppProgressBinding extends ViewDataBinding {

    protected AppInfo appInfo;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final RoundConstraintLayout layoutRoundProgress;

    @NonNull
    public final RoundDownLoadProgressBar progressBar;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView title;
    /**
     * Parameter order differs from the field declaration order, starting with the two icons, so a
     * subclass must follow this signature rather than the field list.
     */
    protected AppProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView icon
        , ImageView statusIcon
        , ConstraintLayout clContent
        , RoundConstraintLayout layoutRoundProgress
        , RoundDownLoadProgressBar progressBar
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.clContent = clContent;
        this.layoutRoundProgress = layoutRoundProgress;
        this.progressBar = progressBar;
        this.title = title;
    }
}
