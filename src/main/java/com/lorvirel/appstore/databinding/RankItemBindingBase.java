package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of RankItemBinding (6 views, 0 variables).
 */
public abstract class RankItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivAppIcon;

    @NonNull
    public final ImageView ivPoster;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final RoundConstraintLayout layoutPoster;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRanking;

    protected RankItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView ivAppIcon
            , ImageView ivPoster
            , ImageView ivSelect
            , RoundConstraintLayout layoutPoster
            , TextView tvName
            , TextView tvRanking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppIcon = ivAppIcon;
        this.ivPoster = ivPoster;
        this.ivSelect = ivSelect;
        this.layoutPoster = layoutPoster;
        this.tvName = tvName;
        this.tvRanking = tvRanking;
    }
}
