/*
 * Exposes a player screen: cover and background images, a PlatePlayer, a TabVerticalGridView of
 * tabs, and a FrameLayout container. It keeps a DetailViewModel in a protected field. The
 * constructor stores the five views, and the abstract setViewModel leaves recording the model and
 * scheduling a rebind to the concrete subclass.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.TabVerticalGridView;

import com.lorvirel.appstore.widget.video.PlatePlayer;

public abstract class PlatePlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final PlatePlayer player;
    @NonNull
    public final TabVerticalGridView tabGrid;
    @NonNull
    public final FrameLayout container;
    protected com.lorvirel.appstore.viewmodel.DetailViewModel viewModel;

    protected PlatePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView backgroundImage, PlatePlayer player, TabVerticalGridView tabGrid, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.player = player;
        this.tabGrid = tabGrid;
        this.container = container;
    }

    /**
     * Accepts null; the effect of a null model on the views depends on the subclass's bindings.
     */
    public abstract void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.DetailViewModel viewModel);

}
