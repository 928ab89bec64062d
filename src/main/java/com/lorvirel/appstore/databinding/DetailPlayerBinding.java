/*
 * Holds one final DetailPlayer view for a data-bound layout, with a protected DownloadInfo field
 * that a concrete subclass sets and reads when binding the player.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.widget.video.DetailPlayer;

public abstract class DetailPlayerBinding extends ViewDataBinding {

    protected DownloadInfo downloadInfo;

    @NonNull
    public final DetailPlayer playerView;
    protected DetailPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DetailPlayer playerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
