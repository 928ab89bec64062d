/*
 * Gives typed access to a single PlayerView. The constructor stores it and forwards the other
 * arguments.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView playerView;

    protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

}
