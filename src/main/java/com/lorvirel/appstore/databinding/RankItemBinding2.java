/*
 * Holds the views of a ranking list item, a cover and an icon image, an item layout and a rank
 * layout, a rank text, a download count text and a name text, with a protected RankAppModel field
 * that a concrete subclass binds into them.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.RankAppModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public abstract class RankItemBinding2 extends ViewDataBinding {

    protected RankAppModel rankAppModel;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final RoundedImageView iconIv;

    @NonNull
    public final RoundConstraintLayout layoutItem;

    @NonNull
    public final RoundConstraintLayout layoutRank;

    @NonNull
    public final TextView rank;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvName;
    /**
     * Parameters follow the alphabetical, and declaration, order of the fields; cover and iconIv,
     * layoutItem and layoutRank, and the three texts share types, so a swap within a pair compiles
     * but wires the wrong view.
     */
    protected RankItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView cover
        , RoundedImageView iconIv
        , RoundConstraintLayout layoutItem
        , RoundConstraintLayout layoutRank
        , TextView rank
        , TextView tvDownloadCount
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.iconIv = iconIv;
        this.layoutItem = layoutItem;
        this.layoutRank = layoutRank;
        this.rank = rank;
        this.tvDownloadCount = tvDownloadCount;
        this.tvName = tvName;
    }
}
