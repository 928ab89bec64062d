package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.video.BridgePlayer;

/**
 * Base of VideoPlayerBinding3 (one player view, no variables).
 */
public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    @NonNull
    public final BridgePlayer videoPlayer;

    protected VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            BridgePlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
