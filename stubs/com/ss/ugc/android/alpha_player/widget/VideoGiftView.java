// Stand-in for the alpha-video player's gift view (player SDK, not served by any registry).
// No player exists here: the view stays empty and plays nothing.
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;

public class VideoGiftView extends FrameLayout {
    public VideoGiftView(Context context) {
        super(context);
    }

    public void load(Context context, IPlayerAction action, IMonitor monitor) {
    }

    public void stop() {
    }

    public void release() {
    }
}
