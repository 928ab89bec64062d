/*
 * Abstract data-binding base for a community asset item that pairs a cover image with a list
 * player inside a rounded frame, plus title, subtitle and duration labels. Every view reference is
 * final and set once by the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.video.CommunityAssetModel;
import com.lorvirel.appstore.widget.video.list.ListPlayerView;
import com.lorvirel.widget.round.RoundFrameLayout;

public abstract class CommunityAssetItemBinding2 extends ViewDataBinding {
    /**
     * Bound asset model; the constructor does not set it, so it is null until a subclass assigns
     * it.
     */
    protected CommunityAssetModel asset;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ListPlayerView player;
    @NonNull
    public final RoundFrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;

    protected CommunityAssetItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, ListPlayerView player, RoundFrameLayout container, TextView titleText, TextView subtitleText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.player = player;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }
}
